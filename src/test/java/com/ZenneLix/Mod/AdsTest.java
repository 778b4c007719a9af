/*
 * Parameterized Robolectric tests that run once per row of networks(), checking each ad format end
 * to end through Host. Each row gives a network name for the config's ad keys, the max flag, the
 * expected ad texts and log messages, and the config keys that hold the interstitial and rewarded
 * ids. launch assigns the chosen ad kinds to that network, can blank one id key, starts StartApp,
 * waits for Welcome and its two-second cover, and then clears the ad log. A null expected value
 * marks a format the network lacks, and the test then checks the fallback instead.
 */
package com.ZenneLix.Mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ZenneLix.Mod.activities.Age;
import com.ZenneLix.Mod.activities.Guide;
import com.ZenneLix.Mod.activities.ListGuides;
import com.ZenneLix.Mod.activities.StartApp;
import com.ZenneLix.Mod.activities.Welcome;
import com.ZenneLix.Mod.configs.SharedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** Each network's banner, native, interstitial and rewarded ad, as the config names it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AdsTest {
    /**
     * interId and rewardedId are config key names; blanking one simulates a network with no unit
     * for that format.
     */
    private final String network, banner, nativeAd, inter, interId, rewarded, rewardedId;
    private final boolean max;
    /**
     * Replaced on each launch, so every launch starts again from the config file with a new
     * server.
     */
    private Host host;

    public AdsTest(String network, boolean max, String banner, String nativeAd, String inter,
                   String interId, String rewarded, String rewardedId) {
        this.network = network;
        this.max = max;
        this.banner = banner;
        this.nativeAd = nativeAd;
        this.inter = inter;
        this.interId = interId;
        this.rewarded = rewarded;
        this.rewardedId = rewardedId;
    }

    /**
     * The name tells the two applovin rows apart, for example "applovin max=true" and "applovin
     * max=false".
     */
    @Parameters(name = "{0} max={1}")
    public static Collection<Object[]> networks() {
        return Arrays.asList(new Object[][]{
                {"admob", true, "AdMob banner", "AdMob native", "AdMob interstitial", "admob_interstitial",
                        "AdMob rewarded", "admob_rewarded"},
                {"facebook", true, "Meta banner", "Meta native", "Meta interstitial", "facebook_interstitial",
                        "Meta rewarded", "facebook_rewarded"},
                {"yandex", true, "Yandex banner", "Yandex native", "Yandex interstitial", "yandex_interstitial",
                        "Yandex rewarded", "yandex_rewarded"},
                {"applovin", true, "AppLovin banner", "AppLovin native", "AppLovin interstitial",
                        "applovin_interstitial_id", "AppLovin rewarded", "applovin_rewarded_id"},
                {"applovin", false, "AppLovin banner", "AppLovin native", "AppLovin interstitial",
                        "applovin_interstitial_id", "AppLovin rewarded", "applovin_rewarded_id"},
                {"ironsource", true, "ironSource banner", null, "ironSource interstitial", "ironsource_app_key",
                        "ironSource rewarded", "ironsource_rewarded_id"},
                {"unity", true, "Unity banner", null, "Unity Interstitial_Android", "unity_interstitial_id",
                        "Unity Rewarded_Android", "unity_rewarded_id"},
                {"startapp", true, "StartApp banner", null, "StartApp interstitial", "startapp_id", null, null},
                {"custom", true, "Get the offer", "Get the offer", null, null, null, null},
        });
    }

    private void launch(String blank, String... kinds) throws Exception {
        host = new Host();
        // For example, network "admob" with kinds Banner and Native adds Banner="admob" and
        // Native="admob" to the served config.
        for (String kind : kinds) host.config.addProperty(kind, network);
        host.config.addProperty("max", max);
        // An empty string replaces the id under that key, so the network has no unit for that
        // format.
        if (blank != null) host.config.addProperty(blank, "");
        host.start(new Intent(host.app, StartApp.class));
        host.until(() -> host.top() instanceof Welcome);
        host.run(2000);
        // Clears the ads reported during startup, so later assertions see only what the test
        // itself triggers.
        host.adsShown();
    }

    private static String text(View slot) {
        View ad = ((ViewGroup) slot).getChildAt(0);
        // When the ad's first child is a group, its text is that group's second child (index 1);
        // otherwise the first child is the TextView itself.
        if (ad instanceof ViewGroup) ad = ((ViewGroup) ad).getChildAt(1);
        return ((TextView) ad).getText().toString();
    }

    @Test
    public void bannerAndNativeShowOnTheScreen() throws Exception {
        launch(null, "Banner", "Native");
        host.start(new Intent(host.app, Guide.class).putExtra("position", 0));
        host.run(500);
        View container = host.top().findViewById(R.id.banner_container);
        assertEquals(banner, text(container));
        View slot = host.top().findViewById(R.id.native_ad_temp);
        if (nativeAd == null) assertEquals(View.GONE, slot.getVisibility());
        else assertEquals(nativeAd, text(slot));
        host.back();
        // After Back, an ironSource container is expected to be empty because its banner was
        // destroyed, while other networks keep one child.
        assertEquals(network.equals("ironsource") ? 0 : 1, ((ViewGroup) container).getChildCount());
    }

    @Test
    public void interstitialShowsThenTheFlowGoesOn() throws Exception {
        launch(null, "Interstitial");
        host.tap("Start");
        host.run(2500);
        // With no interstitial (the custom row), an offer screen with "Get the offer" appears
        // instead and Back closes it.
        if (inter == null) {
            assertTrue(host.texts().contains("Get the offer"));
            host.back();
        }
        host.until(() -> host.top() instanceof Age);
        // For example, admob expects exactly ["AdMob interstitial shown"] in the log.
        List<String> shown = inter == null ? Collections.emptyList()
                : Collections.singletonList(inter + " shown");
        assertEquals(shown, host.adsShown());
        // The custom row has no id key to blank, so the second half is skipped.
        if (interId == null) return;
        // A second launch with the interstitial id blanked must still reach Age, with no ad
        // reported.
        launch(interId, "Interstitial");
        host.tap("Start");
        host.until(() -> host.top() instanceof Age);
        assertEquals(Collections.emptyList(), host.adsShown());
    }

    private void watch(String blank, String title) throws Exception {
        launch(blank, "Rewarded");
        host.start(new Intent(host.app, ListGuides.class));
        host.tap(title);
        // The pauses give the guide screen 1800 ms and the rewarded ad 3000 ms to finish before
        // the next check.
        host.run(1800);
        host.tap("Watch ad");
        host.run(3000);
    }

    @Test
    public void rewardedUnlocksOrSaysNoAdIsAvailable() throws Exception {
        watch(null, "Rare items");
        String noAd = "No ad is available now. Try again later.";
        // The startapp and custom rows have no rewarded ad, so only the no-ad message is expected.
        if (rewarded == null) {
            assertTrue(host.texts().contains(noAd));
            return;
        }
        assertEquals(Collections.singletonList(rewarded + " shown"), host.adsShown());
        assertTrue(host.dialogs().isEmpty());
        // A shown rewarded ad leaves no dialog open and clears the lock stored for index 3.
        assertFalse(new SharedData(host.app).getLocked(3));
        // A second watch with the rewarded id blanked uses another guide and must report that no
        // ad is available.
        watch(rewardedId, "Secret levels");
        assertTrue(host.texts().contains(noAd));
    }
}
