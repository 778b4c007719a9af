/*
 * Drives the launch activity StartApp under Robolectric through a Host helper and checks what it
 * leaves in the static Utils.data and in SharedData. Each test first shapes its setting (a stored
 * lock flag, the host's online switch, the config.url system property or the host's config JSON),
 * then calls launch() and waits with host.until for Welcome or for the Try again button. ids()
 * turns the loaded guide list into one string, so a whole order, placeholders included, is checked
 * in a single assertion.
 */
package com.ZenneLix.Mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ZenneLix.Mod.activities.StartApp;
import com.ZenneLix.Mod.activities.Welcome;
import com.ZenneLix.Mod.configs.SharedData;
import com.ZenneLix.Mod.configs.Utils;
import com.ZenneLix.Mod.items.Item;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** StartApp loads the served config and opens Welcome, or offers Try again. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Shared by the launches of one test; launch() creates it only if the test has not built one,
     * so a test that changes settings first creates its own.
     */
    private Host host;

    private void launch() throws Exception {
        if (host == null) host = new Host();
        host.start(new Intent(host.app, StartApp.class));
    }

    /** The ids of Utils.data.guides, -1 for a native placeholder. */
    private static String ids() {
        StringBuilder ids = new StringBuilder();
        // An empty guide list gives an empty string once trimmed.
        for (Item item : Utils.data.guides) ids.append(item.getId()).append(' ');
        return ids.toString().trim();
    }

    @Test
    public void launchLoadsConfigRestoresUnlocksAndOpensWelcome() throws Exception {
        // Stores guide 3 as unlocked before launch; the asserts below show this stored flag
        // overrides the config for index 3, while index 4 stays locked.
        new SharedData(org.robolectric.RuntimeEnvironment.getApplication()).setLocked(3, false);
        launch();
        host.until(() -> host.top() instanceof Welcome);
        assertEquals("admob", Utils.data.Banner);
        assertEquals("ca-app-pub-0000000000000000/1000000005",
                new SharedData(host.app).getString("admob open app"));
        assertEquals("1 2 -1 3 4 -1 5 6", ids());
        assertFalse(Utils.data.guides.get(3).isLocked());
        assertTrue(Utils.data.guides.get(4).isLocked());
        assertFalse(Utils.data.guides.get(0).isLocked());
    }

    @Test
    public void offlineShowsTryAgainAndErrorDialogThenRetries() throws Exception {
        host = new Host();
        host.online(false);
        launch();
        // No until here: the button must already show when launch() returns with the host offline.
        View tryAgain = host.top().findViewById(R.id.try_again_button);
        assertEquals(View.VISIBLE, tryAgain.getVisibility());
        assertTrue(host.texts().contains("The server could not be reached. Try again."));
        // Back comes before going online again, and Try again must then retry and reach Welcome.
        host.back();
        host.online(true);
        host.tap("Try again");
        host.until(() -> host.top() instanceof Welcome);
    }

    @Test
    public void failedRequestShowsTryAgain() throws Exception {
        host = new Host();
        // Swaps config.json for missing.json in the URL, so the server is reached but the request
        // fails, unlike the offline case.
        System.setProperty("config.url", System.getProperty("config.url").replace("config.json", "missing.json"));
        launch();
        host.until(() -> host.top().findViewById(R.id.try_again_button).getVisibility() == View.VISIBLE);
        assertTrue(host.texts().contains("Error"));
    }

    @Test
    public void placeholdersFollowTheGuideCount() throws Exception {
        host = new Host();
        // Each pass replaces "guides" in the same config with the first count entries of this full
        // array before relaunching.
        JsonArray all = host.config.getAsJsonArray("guides");
        // expected[count / 2 - 1] picks the order: count 2 reads index 0, 4 reads 1, 6 reads 2.
        String[] expected = {"1 2 -1", "1 2 -1 3 4", "1 2 -1 3 4 -1 5 6"};
        for (int count = 2; count <= 6; count += 2) {
            JsonArray some = new JsonArray();
            for (int i = 0; i < count; i++) some.add(all.get(i));
            host.config.add("guides", some);
            launch();
            host.until(() -> host.top() instanceof Welcome);
            assertEquals(expected[count / 2 - 1], ids());
        }
        // The six guides from the last pass stay; native_rate 0 drops every placeholder.
        host.config.addProperty("native_rate", 0);
        launch();
        host.until(() -> host.top() instanceof Welcome);
        assertEquals("1 2 3 4 5 6", ids());
    }
}
