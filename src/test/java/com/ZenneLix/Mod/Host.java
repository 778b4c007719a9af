package com.ZenneLix.Mod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the device's part under Robolectric: serves stubs/www on 127.0.0.1 (config.json from
 * {@link #config}, its 127.0.0.1:8765 links pointed at this server), launches each activity that the
 * app starts, ends finished ones, and runs the main looper on the app's clock.
 */
public class Host {
    public final Application app = RuntimeEnvironment.getApplication();
    public final JsonObject config;
    /** Intents for other apps: the store, the browser. */
    public final List<Intent> external = new ArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final String address;
    private final ConnectivityManager connectivity =
            (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    private final NetworkInfo network = connectivity.getActiveNetworkInfo();

    public Host() throws IOException {
        config = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/www/config.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        address = "127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            byte[] body = name.equals("config.json")
                    ? config.toString().replace("127.0.0.1:8765", address).getBytes(StandardCharsets.UTF_8)
                    : Files.readAllBytes(Paths.get("stubs/www", name));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("config.url", "http://" + address + "/config.json");
    }

    public void online(boolean online) {
        shadowOf(connectivity).setActiveNetworkInfo(online ? network : null);
    }

    public Activity start(Intent intent) {
        app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        run(0);
        return top();
    }

    public Activity top() {
        return stack.peek().get();
    }

    /** Runs ms of the app's clock, step by step, with real pauses for network threads. */
    public void run(long ms) {
        for (long t = 0; t <= ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            dispatch();
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs until the condition holds, for 20 s of the app's clock at most. */
    public void until(BooleanSupplier condition) {
        for (int t = 0; t < 400 && !condition.getAsBoolean(); t++) run(0);
        if (!condition.getAsBoolean()) throw new AssertionError("timed out on " + top() + ": " + texts());
    }

    /** The user leaves the app and, a second later, comes back to it. */
    public void leaveAndReturn() {
        stack.peek().pause().stop();
        run(1000);
        stack.peek().restart().resume();
        run(100);
    }

    /** Back closes the newest dialog that shows, or else goes back on the screen. */
    public void back() {
        if (dialogs().isEmpty()) top().onBackPressed();
        else dialogs().get(0).onBackPressed();
        run(100);
    }

    private void dispatch() {
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() == null) {
                external.add(next);
                continue;
            }
            try {
                Class<? extends Activity> type =
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                if (!stack.isEmpty()) stack.peek().pause().stop();
                stack.push(Robolectric.buildActivity(type, next).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        stack.removeIf(below -> below != stack.peek() && below.get().isFinishing() && below.destroy() != null);
        while (stack.size() > 1 && top().isFinishing()) {
            Activity done = stack.pop().pause().stop().destroy().get();
            if (shadowOf(done).getResultIntent() != null) shadowOf(top()).receiveResult(done.getIntent(),
                    shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            stack.peek().restart().resume();
        }
    }

    /** The dialogs that show over the top screen, newest first. */
    public List<Dialog> dialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && owner == top() && !shown.contains(dialog)) shown.add(0, dialog);
        }
        return shown;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : dialogs()) roots.add(dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The texts a user sees, the dialogs' then the screen's; [a mark] for a described image. */
    public List<String> texts() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) collect(root, views);
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            texts.add(view instanceof TextView ? ((TextView) view).getText().toString()
                    : "[" + view.getContentDescription() + "]");
        }
        return texts;
    }

    /** Taps what shows the text, on the newest dialog that has it or else on the screen. */
    public void tap(String text) {
        for (View root : roots()) {
            List<View> views = new ArrayList<>();
            collect(root, views);
            for (View view : views) {
                if (!(view instanceof TextView) || !((TextView) view).getText().toString().equals(text)) continue;
                while (!view.isClickable()) view = (View) view.getParent();
                view.performClick();
                run(0);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + texts());
    }

    /** What the stand-in ads reported shown, since the last call. */
    public List<String> adsShown() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StandIn")) {
            shown.add(item.msg);
        }
        ShadowLog.clear();
        return shown;
    }

    private static void collect(View view, List<View> into) {
        if (!view.isShown()) return;
        if (view instanceof TextView ? ((TextView) view).getText().length() > 0
                : view.getContentDescription() != null) into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }
}
