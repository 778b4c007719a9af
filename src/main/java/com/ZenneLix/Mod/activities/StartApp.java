/*
 * Launch screen that downloads the JSON configuration with Volley and parses it with Gson into the
 * shared Utils.data. It then sets up push notifications, and it initializes the ad SDKs unless the
 * configuration marks the app suspended. It merges the stored unlock states into the guide list
 * and adds placeholder rows. Welcome opens 700 ms later. With no network or on a request error,
 * the progress bar gives way to a try-again button and an error dialog. The button repeats the
 * same check and request.
 */
package com.ZenneLix.Mod.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Data;
import com.ZenneLix.Mod.configs.SharedData;
import com.ZenneLix.Mod.configs.Utils;
import com.ZenneLix.Mod.configs.WifiChecker;
import com.ZenneLix.Mod.items.Item;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.gfx.adPromote.AppPromote;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.unity3d.ads.UnityAds;

public class StartApp extends AppCompatActivity {
    private ProgressBar progressBar;
    private WifiChecker wifiChecker;
    private Button tryAgainButton;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_start_app);
        tryAgainButton = findViewById(R.id.try_again_button);
        progressBar = findViewById(R.id.animationView);

        AppPromote.initializeAppPromote(this,
                "https://drive.google.com/uc?export=download&id=PROMO_FILE_ID");

        wifiChecker = new WifiChecker(this);
        // The network is checked before any request. Offline, the retry button and the error
        // dialog are shown at once.
        if (wifiChecker.isNetworkAvailable()) loadData();
        else {
            visibilityHandler(true);
            wifiChecker.showErrorDialog();
        }
        tryAgainButton.setOnClickListener(view -> {
            // The spinner comes back while the new attempt runs.
            visibilityHandler(false);
            if (wifiChecker.isNetworkAvailable()) loadData();
            else {
                visibilityHandler(true);
                wifiChecker.showErrorDialog();
            }
        });
    }

    private void loadData() {
        // A "config.url" system property overrides the default download address.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                System.getProperty("config.url",
                        "https://drive.google.com/uc?export=download&id=CONFIG_FILE_ID"),
                null,
                response -> {
                    // The JSONObject is turned back into text so that Gson can map it onto Data.
                    // Every other screen reads Utils.data afterward.
                    Utils.data = new Gson().fromJson(String.valueOf(response), Data.class);
                    // Verbose logcat output, and no on-screen log alerts.
                    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                    OneSignal.initWithContext(StartApp.this);
                    OneSignal.setAppId(Utils.data.onesignal_id);
                    OneSignal.promptForPushNotifications();
                    // Stores the configured app-open ad id under the key "admob open app" for
                    // later use.
                    new SharedData(StartApp.this).setString("admob open app", Utils.data.admob_open_app);
                    // done() only schedules Welcome for 700 ms later. The two list passes below
                    // run first, on this same thread.
                    done();
                    putLockedItems();
                    putNativeItems();
                }, error -> {
            // A failed request uses the same recovery path as an offline start.
            visibilityHandler(true);
            wifiChecker.showErrorDialog();
        });
        // One queue serves every attempt, so a retry starts no new worker threads.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonRequest);
        requestQueue.getCache().clear();
    }

    private void visibilityHandler(boolean showTryAgain) {
        // true shows the retry button and hides the progress bar; false does the reverse.
        if (showTryAgain) {
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            tryAgainButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void done() {
        // A suspended app skips every ad SDK setup but still moves on to Welcome.
        if (!Utils.data.app_suspended) {
            AppLovinSdk.getInstance(this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(this, configuration -> {});
            UnityAds.initialize(getApplicationContext(),
                    Utils.data.unity_app_id, Utils.data.is_unity_test_mode);
            StartAppSDK.init(this, Utils.data.startapp_id, false);
        }

        new Handler().postDelayed(() -> {
            startActivity(new Intent(StartApp.this, Welcome.class));
            finish();
        }, 700);
    }

    /**
     * The stored flag decides which guides keep the locked value from the configuration. A guide
     * whose id reads as locked keeps it, and every other guide is forced unlocked, which includes
     * those ListGuides unlocked through a reward.
     */
    private void putLockedItems() {
        int i = 0;
        SharedData sharedData = new SharedData(this);
        while (i < Utils.data.guides.size()) {
            Item item = Utils.data.guides.get(i);
            if (sharedData.getLocked(item.getId())) {
                item.setLocked(item.isLocked());
            } else item.setLocked(false);
            i++;
        }
    }

    /**
     * Placeholder rows have id -1. With 2 or 3 guides one is appended at the end, and with 4
     * guides one goes in at index 2. Larger lists use native_rate; for example, 5 guides with rate
     * 2 get a single placeholder at index 2, because the loop stops once i reaches the new size of
     * 6.
     */
    private void putNativeItems() {
        if (Utils.data.guides.size() == 2)
            Utils.data.guides.add(new Item(-1, null, null, null, null, false, true));
        else if (Utils.data.guides.size() == 3)
            Utils.data.guides.add(new Item(-1, null, null, null, null, false, true));
        else if (Utils.data.guides.size() == 4)
            Utils.data.guides.add(2, new Item(-1, null, null, null, null, false, true));
        else {
            int native_rate = Utils.data.native_rate;
            // The list grows inside the loop, so size() is re-read on every pass. With 6 guides
            // and native_rate 2, inserts land at index 2 (i=3) and index 5 (i=6). The result is g0
            // g1 P g2 g3 P g4 g5. Lists of 0 or 1 guides, and a native_rate of 0, get no
            // placeholder.
            for (int i = 0; i < Utils.data.guides.size(); i++) {
                if (native_rate > 0 && i % (native_rate + 1) == 0 && i != 0)
                    Utils.data.guides.add(i - 1,
                            new Item(-1, null, null, null, null, false, true));
            }
        }
    }
}
