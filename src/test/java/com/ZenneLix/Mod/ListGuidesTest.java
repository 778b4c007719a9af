/*
 * Checks the guide list screen after a full StartApp launch: row titles, lock icons, native ad
 * rows, the Rate link, how often interstitials come, unlocking by a rewarded ad, and the Guide
 * screen. launch() builds a fresh Host, may override one config key, waits for Welcome, starts
 * ListGuides, runs the host for 500 and drains host.adsShown(), so each test counts only the ads
 * its own taps cause. row() and open() find rows by adapter position and confirm which position
 * Guide was started with.
 */
package com.ZenneLix.Mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZenneLix.Mod.activities.Guide;
import com.ZenneLix.Mod.activities.ListGuides;
import com.ZenneLix.Mod.activities.StartApp;
import com.ZenneLix.Mod.activities.Welcome;
import com.ZenneLix.Mod.configs.SharedData;
import com.ZenneLix.Mod.configs.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** The guide list, unlocking by a rewarded ad, and a guide. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ListGuidesTest {
    private Host host;

    private void launch(String key, String value) throws Exception {
        host = new Host();
        // The value goes in as a JSON string even for a number, so clicks_to_show_inter arrives as
        // "0" or "1".
        if (key != null) host.config.addProperty(key, value);
        host.start(new Intent(host.app, StartApp.class));
        host.until(() -> host.top() instanceof Welcome);
        host.start(new Intent(host.app, ListGuides.class));
        host.run(500);
        // Its result is thrown away on purpose: later adsShown() calls then list only ads shown
        // after this point.
        host.adsShown();
    }

    private View row(int position) {
        RecyclerView list = host.top().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a row not laid out, so every position
        // used must fit on the w360dp-h1200dp screen or this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void open(String title, int position) {
        host.tap(title);
        host.until(() -> host.top() instanceof Guide);
        // The position counts placeholder rows: Multiplayer is the fifth guide but arrives as
        // position 6.
        assertEquals(position, host.top().getIntent().getIntExtra("position", -1));
    }

    @Test
    public void rowsShowTitlesLocksAndNativeAds() throws Exception {
        launch(null, null);
        // null marks the native ad rows at positions 2 and 5; their locked flags are never read.
        String[] titles = {"Getting started", "Build your first base", null, "Rare items",
                "Boss strategies", null, "Multiplayer", "Secret levels"};
        boolean[] locked = {false, false, false, true, true, false, false, true};
        for (int i = 0; i < titles.length; i++) {
            // For an ad row this lookup finds no title view, which is why title is used only after
            // the null check.
            TextView title = row(i).findViewById(R.id.title);
            if (titles[i] == null) {
                assertEquals("AdMob native", ((TextView) ((ViewGroup) row(i)).getChildAt(0)).getText());
                continue;
            }
            assertEquals(titles[i], title.getText());
            assertEquals(locked[i], row(i).findViewById(R.id.lock).getVisibility() == View.VISIBLE);
        }
        host.tap("Rate");
        // Rate opens the store page for the app's own package id.
        assertEquals("market://details?id=com.ZenneLix.Mod", host.external.get(0).getData().toString());
    }

    @Test
    public void unlockedGuidesOpenWithAnInterstitialOnEverySecondTap() throws Exception {
        launch(null, null);
        open("Getting started", 0);
        assertEquals(Collections.emptyList(), host.adsShown());
        host.back();
        open("Build your first base", 1);
        assertEquals(Collections.singletonList("AdMob interstitial shown"), host.adsShown());
        host.back();
        // The third open shows no ad, so the ad comes on every second open, not on every open from
        // the second on.
        open("Multiplayer", 6);
        assertEquals(Collections.emptyList(), host.adsShown());
    }

    @Test
    public void thresholdZeroNeverShowsAnInterstitialAndOneAlwaysDoes() throws Exception {
        // Threshold 0 gives no ad on either open; threshold 1 gives one on each, two in total.
        for (int threshold = 0; threshold <= 1; threshold++) {
            launch("clicks_to_show_inter", String.valueOf(threshold));
            open("Getting started", 0);
            host.back();
            open("Build your first base", 1);
            assertEquals(threshold == 0 ? Collections.emptyList()
                    : Arrays.asList("AdMob interstitial shown", "AdMob interstitial shown"), host.adsShown());
        }
    }

    @Test
    public void rewardedAdUnlocksAGuideForGood() throws Exception {
        launch(null, null);
        host.tap("Rare items");
        host.run(1800);
        assertTrue(host.texts().contains("Watch an ad to unlock this guide."));
        host.tap("Watch ad");
        host.run(2500);
        assertEquals(Collections.singletonList("AdMob rewarded shown"), host.adsShown());
        // The unlock prompt has closed by itself after the reward.
        assertTrue(host.dialogs().isEmpty());
        // The lock icon of row 3 hides at once, without reopening the list.
        assertEquals(View.GONE, row(3).findViewById(R.id.lock).getVisibility());
        assertFalse(new SharedData(host.app).getLocked(3));
        // Relaunching StartApp loads Utils.data again, so these asserts show the unlock survives a
        // fresh load; guide 4 stays locked as a control.
        host.start(new Intent(host.app, StartApp.class));
        host.until(() -> host.top() instanceof Welcome);
        assertFalse(Utils.data.guides.get(3).isLocked());
        assertTrue(Utils.data.guides.get(4).isLocked());
    }

    @Test
    public void promptSaysWhenNoAdIsAvailableAndAGuideVisitReloadsTheAd() throws Exception {
        // An empty rewarded ad unit id leaves no rewarded ad to show.
        launch("admob_rewarded", "");
        host.tap("Secret levels");
        host.run(1800);
        host.tap("Watch ad");
        host.run(3000);
        assertTrue(host.texts().contains("No ad is available now. Try again later."));
        // The no-ad prompt drops the Watch ad button, leaving only Close.
        assertFalse(host.texts().contains("Watch ad"));
        host.tap("Close");
        assertTrue(host.dialogs().isEmpty());
        assertEquals(View.VISIBLE, row(7).findViewById(R.id.lock).getVisibility());
        // Set straight in Utils.data without a relaunch; the second try succeeds only after a
        // guide has been opened and left, which reloads the rewarded ad.
        Utils.data.admob_rewarded = "ca-app-pub-0000000000000000/1000000009";
        open("Getting started", 0);
        host.back();
        host.tap("Secret levels");
        host.run(1800);
        host.tap("Watch ad");
        host.run(2500);
        assertEquals(Collections.singletonList("AdMob rewarded shown"), host.adsShown());
    }

    @Test
    public void guideShowsItsContentAndCpaButton() throws Exception {
        launch(null, null);
        open("Getting started", 0);
        assertTrue(host.texts().containsAll(Arrays.asList("Getting started",
                "Welcome. Open the menu and pick a level.", "Tip: save often.", "Download now")));
        // The image is checked only once the loading animation has gone.
        host.until(() -> host.top().findViewById(R.id.animationView).getVisibility() == View.GONE);
        assertNotNull(((android.widget.ImageView) host.top().findViewById(R.id.image)).getDrawable());
        host.tap("Download now");
        assertEquals("https://example.com/download", host.external.get(0).getData().toString());
        Utils.data.cpa_btn_url = "com.example.app";
        host.tap("Download now");
        assertEquals("market://details?id=com.example.app", host.external.get(1).getData().toString());
        // Kept before Back, since top() no longer returns it afterwards; its result intent carries
        // result 1.
        Guide guide = (Guide) host.top();
        host.back();
        assertEquals(1, shadowOf(guide).getResultIntent().getIntExtra("result", -1));
    }
}
