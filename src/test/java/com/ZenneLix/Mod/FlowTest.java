/*
 * Drives the app through Host from StartApp across several paths: the start interstitial, a
 * suspended config, the selection screens with an offline step, forced rating and the fake error.
 * launch flips named boolean flags in the served config before starting, then waits for Welcome
 * and its two-second cover, so each test begins on the usable welcome screen. go taps a label and
 * waits for the given activity type to be on top.
 */
package com.ZenneLix.Mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ZenneLix.Mod.activities.Age;
import com.ZenneLix.Mod.activities.GenderSelect;
import com.ZenneLix.Mod.activities.GoToList;
import com.ZenneLix.Mod.activities.ListGuides;
import com.ZenneLix.Mod.activities.OSSelect;
import com.ZenneLix.Mod.activities.StartApp;
import com.ZenneLix.Mod.activities.Welcome;
import com.ZenneLix.Mod.configs.SharedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Welcome, the selection screens and GoToList, from StartApp. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {
    private Host host;

    /** StartApp on the served config with these flags, on to the screen after the cover. */
    private void launch(String... flags) throws Exception {
        host = new Host();
        // Each named flag is negated from its value in the config file, so the key must exist and
        // hold a boolean; for example, false there becomes true here.
        for (String flag : flags) host.config.addProperty(flag, !host.config.get(flag).getAsBoolean());
        host.start(new Intent(host.app, StartApp.class));
        host.until(() -> host.top() instanceof Welcome);
        host.run(2000);
    }

    private void go(String tap, Class<?> next) {
        host.tap(tap);
        host.until(() -> next.isInstance(host.top()));
        // The extra two seconds let the new screen's timed cover dialogs and delays finish.
        host.run(2000);
    }

    @Test
    public void welcomeLeadsToAgeThroughTheInterstitial() throws Exception {
        launch();
        // Discards startup ad reports, so only the tap's interstitial is counted.
        host.adsShown();
        go("Start", Age.class);
        assertEquals(Collections.singletonList("AdMob interstitial shown"), host.adsShown());
    }

    @Test
    public void suspendedAppShowsOnlyTheSuspensionDialog() throws Exception {
        launch("app_suspended");
        assertTrue(host.texts().containsAll(Arrays.asList("App moved",
                "This app is no longer served. Get the new one from the store.")));
        // Back leaves the non-cancelable dialog in place, so exactly one dialog is still shown.
        host.back();
        assertEquals(1, host.dialogs().size());
        host.tap("OK");
        // OK sends the configured URL out as an intent for another app, which the host records.
        assertEquals(host.config.get("suspended_URL").getAsString(),
                host.external.get(0).getData().toString());
    }

    @Test
    public void selectionScreensLeadToGoToListAndStayOffline() throws Exception {
        launch("age_inter");
        go("Start", Age.class);
        go("Young", GenderSelect.class);
        go("Female", OSSelect.class);
        // While offline, tapping iOS must keep OSSelect on top and show the no-internet text; Back
        // closes that dialog before going online again.
        host.online(false);
        host.tap("iOS");
        host.run(2500);
        assertTrue(host.top() instanceof OSSelect);
        assertTrue(host.texts().contains("No internet connection"));
        host.back();
        host.online(true);
        go("Android", GoToList.class);
    }

    @Test
    public void forcedRatingOpensTheStoreThenGoesOn() throws Exception {
        launch("fore_user_to_rate_app");
        host.start(new Intent(host.app, GoToList.class));
        host.tap("Rate");
        assertEquals("market://details?id=com.ZenneLix.Mod", host.external.get(0).getData().toString());
        // The rated flag is still false after 12 s and true after a further 3.5 s, so it is set
        // between those two points.
        host.run(12000);
        assertFalse(new SharedData(host.app).getIsRated(host.app));
        host.run(3500);
        assertTrue(new SharedData(host.app).getIsRated(host.app));
        go("Continue", ListGuides.class);
    }

    @Test
    public void fakeErrorShowsForTheFirstTapsThenGoesOn() throws Exception {
        launch("show_error");
        // Each of the first two visits shows the connecting text, then the error, and raises
        // errorMSG to the visit number, 1 and then 2.
        for (int visit = 1; visit <= 2; visit++) {
            host.start(new Intent(host.app, GoToList.class));
            host.run(2000);
            host.tap("Continue");
            assertTrue(host.texts().contains("Connecting to the server"));
            host.run(5000);
            assertTrue(host.texts().contains("Could not reach the server. Check your connection."));
            assertEquals(visit, new SharedData(host.app).getInt("errorMSG", 0));
        }
        host.start(new Intent(host.app, GoToList.class));
        host.run(2000);
        host.adsShown();
        // On the third visit Continue reaches ListGuides, and exactly one interstitial is
        // reported.
        go("Continue", ListGuides.class);
        assertEquals(Collections.singletonList("AdMob interstitial shown"), host.adsShown());
    }
}
