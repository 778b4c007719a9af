// Stand-in for the Unity Ads SDK: see standin.StandIn.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

import java.util.HashSet;
import java.util.Set;

public class UnityAds {
    private static final Set<String> loaded = new HashSet<>();
    private static String gameId;

    public static void initialize(Context context, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    /**
     * Ignores whether initialize ran, so any placement id with text loads, while Unity Ads fails
     * loads made before initialization.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        StandIn.load(placementId, () -> {
            loaded.add(placementId);
            listener.onUnityAdsAdLoaded(placementId);
        }, () -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill"));
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Not loaded");
            return;
        }
        StandIn.show("Unity " + placementId, () -> listener.onUnityAdsShowStart(placementId), null,
                () -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }
}
