package com.ZenneLix.Mod;

import android.content.Intent;

import androidx.startup.InitializationProvider;

import com.ZenneLix.Mod.activities.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start: StartApp on the served config, under Robolectric as the host. It prints each
 * screen a user reaches, then taps the texts that -Dtaps names (comma-separated, "back" for Back);
 * -Dnetwork names one ad network for all four ad kinds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class Start {
    @Test
    public void run() throws Exception {
        Host host = new Host();
        String network = System.getProperty("network", "");
        if (!network.isEmpty()) {
            for (String kind : new String[]{"Banner", "Interstitial", "Native", "Rewarded"}) {
                host.config.addProperty(kind, network);
            }
        }
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ZenneLix.Mod.androidx-startup");
        host.start(new Intent(host.app, StartApp.class));
        host.run(5000);
        print(host, "start");
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.trim().isEmpty()) continue;
            try {
                if (tap.trim().equals("back")) host.back();
                else host.tap(tap.trim());
            } catch (AssertionError e) {
                System.out.println(e.getMessage());
            }
            host.run(16000);
            print(host, tap.trim());
        }
    }

    private static void print(Host host, String step) {
        System.out.println("\n> " + step + "\n== " + host.top().getClass().getSimpleName());
        for (String text : host.texts()) System.out.println("   " + text.replace('\n', ' '));
        for (String ad : host.adsShown()) System.out.println("   [ad] " + ad);
        for (Intent intent : host.external) System.out.println("   [opens] " + intent.getData());
        host.external.clear();
    }
}
