// Stand-in: the shared core of the ad SDK stand-ins in stubs/ (no network, no real ads).
package standin;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in: the shared core of the ad SDK stand-ins in stubs/. No network and no real ads: a load
 * succeeds on the main thread when the ad unit id has text and fails when it is empty or missing; a
 * full-screen ad reports shown, then its reward, then closed; banners and natives are a solid
 * colour with the network's name.
 */
public final class StandIn {
    public static final String TAG = "StandIn";

    private StandIn() {}

    public static void load(String id, Runnable loaded, Runnable failed) {
        post(id == null || id.trim().isEmpty() ? failed : loaded);
    }

    /** Reports shown, then the reward (null for none), then closed, each on the main thread. */
    public static void show(String name, Runnable shown, Runnable reward, Runnable closed) {
        Log.i(TAG, name + " shown");
        post(() -> {
            shown.run();
            if (reward != null) reward.run();
            closed.run();
        });
    }

    public static void paint(TextView view, String name, int color) {
        view.setText(name);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(150);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
