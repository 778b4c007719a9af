/*
 * Builds the app's house ad from the cpa fields of Utils.data. The ad is an image loaded with
 * Glide plus a button, and both open cpa_url through an ACTION_VIEW intent. The same view can go
 * into the banner container, a native slot, or a Dialog used as an interstitial. Each placement
 * builds its own fresh view. loadInterstitial must precede showInterstitial, and the listener
 * should be set first, because dismissing the dialog calls it.
 */
package com.ZenneLix.Mod.Ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.bumptech.glide.Glide;

/** The app's own house ad from the config: cpa_image and a cpa_button_text button opening cpa_url. */
public class CustomAds {
    /**
     * Created by loadInterstitial and shown by showInterstitial. Each dismissal reports
     * onAdClosed.
     */
    private Dialog interstitial;
    private OnAdListener mOnAdListener;

    public void loadCustomAdsBanner(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.banner_container)).addView(houseAd(activity));
    }

    public void loadCustomAdsNative(Activity activity) {
        loadCustomAdsNative(activity, activity.findViewById(R.id.native_ad_temp));
    }

    public void loadCustomAdsNative(Activity activity, ViewGroup slot) {
        slot.addView(houseAd(activity));
    }

    public void loadInterstitial(Activity activity) {
        interstitial = new Dialog(activity);
        interstitial.setTitle("Ad");
        interstitial.setContentView(houseAd(activity));
        // A dismiss listener fires on every way the dialog goes away, so onAdClosed marks the end
        // of the ad whichever way it closes.
        interstitial.setOnDismissListener(dialog -> mOnAdListener.onAdClosed());
    }

    public void showInterstitial() {
        interstitial.show();
    }

    private View houseAd(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        // Lets the ImageView resize to the loaded image's aspect ratio.
        image.setAdjustViewBounds(true);
        Glide.with(activity).load(Utils.data.cpa_image).into(image);
        Button button = new Button(activity);
        button.setText(Utils.data.cpa_button_text);
        // One listener serves both the image and the button, so tapping either opens the same
        // link.
        View.OnClickListener open = v -> activity.startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.data.cpa_url)));
        image.setOnClickListener(open);
        button.setOnClickListener(open);
        layout.addView(image);
        layout.addView(button);
        return layout;
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        mOnAdListener = onAdListener;
    }

    public interface OnAdListener {
        void onAdClosed();
    }
}
