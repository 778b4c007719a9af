/*
 * Shows the welcome screen and sends the user on to Age. When the shared config in Utils.data
 * flags the app as suspended, only the suspension dialog is built. Otherwise initialize loads the
 * native, banner and optional interstitial ads, covers the screen with a full-screen dialog for
 * two seconds and wires the start card. A tap either opens Age directly or shows the loading
 * dialog, checks the network after two seconds and shows the interstitial, whose listener is
 * navigate. ironSource ad managers are created in onResume instead of initialize, and
 * destroyBanner releases the ironSource banner when the screen is left.
 */
package com.ZenneLix.Mod.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ZenneLix.Mod.Ads.AdsManagers.BannerManager;
import com.ZenneLix.Mod.Ads.AdsManagers.InterstitialManager;
import com.ZenneLix.Mod.Ads.AdsManagers.NativeTwoManager;
import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.ZenneLix.Mod.configs.WifiChecker;

/**
 * The screen StartApp opens. Its start card opens Age, through an interstitial when main_inter is
 * set. When app_suspended is set, it shows only the suspension dialog.
 */
public class Welcome extends AppCompatActivity {
    /**
     * Built only in initialize, so it is null on a suspended launch. showInter shows it; navigate
     * dismisses it one second later, or showInter's offline branch dismisses it at once.
     */
    private Dialog loadingDialog;
    /**
     * Set by loadBanner for non-ironSource networks and by onResume for ironSource, so it is null
     * when neither applies.
     */
    private BannerManager adBanners;
    /**
     * Created by loadInter, or for ironSource by onResume, in both cases with navigate as its
     * listener.
     */
    private InterstitialManager adFulls;
    private CardView start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_welcome);
        // The suspended branch skips every ad load and button, and onResume returns early for the
        // same flag, so a suspended app loads no ads at all.
        if (Utils.data.app_suspended) suspendedDialog();
        else initialize();
    }

    private void initialize(){
        loadNative();
        // The interstitial is preloaded only under the same main_inter flag that makes the start
        // card show it.
        if(Utils.data.main_inter) loadInter();
        loadBanner();
        startViewDialog();
        loadingDialog();

        // This must be assigned before initializeButtons, which sets its listener.
        start = findViewById(R.id.start);

        initializeButtons();
    }

    private void loadingDialog(){
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.popup_loading);
        WindowManager.LayoutParams lay = new WindowManager.LayoutParams();
        // copyFrom keeps the dialog window's other attributes, so only the width, height and
        // gravity set below change.
        lay.copyFrom(loadingDialog.getWindow().getAttributes());
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lay.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(lay);
    }

    private void startViewDialog(){
        Dialog dialog = new Dialog(Welcome.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_load_main);
        WindowManager.LayoutParams lay = new WindowManager.LayoutParams();
        lay.copyFrom(dialog.getWindow().getAttributes());
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.MATCH_PARENT;
        lay.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(lay);

        // After 2000 ms the scroll view is revealed, the animation hidden and the cover dismissed;
        // the dialog cannot be cancelled, so nothing beneath is reachable before then.
        new Handler().postDelayed(() -> {
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();
        },2000);
        // The dismissal is scheduled first and the dialog shown straight after, so the two-second
        // count starts at show time.
        dialog.show();
    }

    private void initializeButtons(){
        start.setOnClickListener(v -> {
            // With main_inter off, the tap opens Age without any loading dialog or delay.
            if(Utils.data.main_inter) showInter();
            else navigate();
        });
    }

    /** Cannot be cancelled: its one button opens suspended_URL. */
    private void suspendedDialog(){
        // setCancelable(false) keeps Back from closing the dialog; the only way out is OK, which
        // opens suspended_URL with ACTION_VIEW for another app.
        new AlertDialog.Builder(this)
                .setTitle(Utils.data.suspended_title)
                .setMessage(Utils.data.suspended_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.data.suspended_URL))))
                .show();
    }

    private void showInter(){
        // The dialog covers the screen while the ad is fetched; it is dismissed by navigate, or
        // below when offline.
        loadingDialog.show();
        new Handler().postDelayed(() -> {
            WifiChecker wifiChecker = new WifiChecker(this);
            if(wifiChecker.isNetworkAvailable()){
                // navigate is the registered listener, so the flow continues to Age through the
                // manager rather than here.
                adFulls.showInterstitial();
            }else {
                // Offline, the no-internet dialog shows and no navigation happens; the user stays
                // on Welcome and can tap again.
                wifiChecker.showNoInternetDialog();
                loadingDialog.dismiss();
            }
        },2000);

    }

    private void navigate(){
        // Age starts first and the loading dialog is dismissed one second later, so it keeps
        // covering the screen during the switch.
        startActivity(new Intent(this, Age.class));
        destroyBanner();
        new Handler().postDelayed(() -> {
            // Close
            loadingDialog.dismiss();
        },1000);
    }

    private void loadInter(){
        // ironSource interstitials are skipped here because onResume creates them on each resume.
        if(!Utils.data.Interstitial.equals(Utils.ironSource)){
            adFulls = new InterstitialManager(this,this);
            adFulls.setOnInterListener(this::navigate);
            adFulls.loadInter();
        }
    }

    private void loadNative(){
        // The manager is kept only as a local, so nothing here can release or reload the native ad
        // later.
        NativeTwoManager nativeManager = new NativeTwoManager(this,this);
        nativeManager.loadNative();

    }

    private void loadBanner(){
        if(!Utils.data.Banner.equals(Utils.ironSource)){
            adBanners = new BannerManager(this,this);
            adBanners.loadBanner();
        }
    }

    private void destroyBanner(){

        // Only the ironSource banner is released here; adBanners is set for it because onResume
        // created it.
        if(Utils.data.Banner.equals(Utils.ironSource)){
            adBanners.adIron.destroyIronSource();
        }

    }

    @Override
    public void onBackPressed() {
        destroyBanner();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.data.app_suspended) return;
        // This runs on every resume, including the return from Age, so each resume replaces the
        // ironSource manager with a fresh one.
        if(Utils.data.Interstitial.equals(Utils.ironSource)){
            adFulls = new InterstitialManager(this,this);
            adFulls.setOnInterListener(this::navigate);
            adFulls.loadInter();
        }
        if(Utils.data.Banner.equals(Utils.ironSource)){
            adBanners = new BannerManager(this,this);
            adBanners.loadBanner();
        }


    }
}
