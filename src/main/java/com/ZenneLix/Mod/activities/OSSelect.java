/*
 * Screen with two cards that both open GoToList. When Utils.data.os_inter is set, a tap first
 * shows an interstitial, and that ad's close listener does the navigation. A full-screen dialog
 * covers the screen for 2000 ms at start, then reveals the view with id scv. Native and
 * non-ironSource banner ads load in onCreate. ironSource interstitial and banner managers are
 * rebuilt in each onResume, and the ironSource banner is destroyed when leaving the screen.
 */
package com.ZenneLix.Mod.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ZenneLix.Mod.Ads.AdsManagers.BannerManager;
import com.ZenneLix.Mod.Ads.AdsManagers.InterstitialManager;
import com.ZenneLix.Mod.Ads.AdsManagers.NativeTwoManager;
import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.SharedData;
import com.ZenneLix.Mod.configs.Utils;
import com.ZenneLix.Mod.configs.WifiChecker;

public class OSSelect extends AppCompatActivity {
    private InterstitialManager adFulls;
    private CardView android, ios;
    private BannerManager adBanners;
    private Dialog loadingDialog;
    SharedData sharedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_os_select);
        initialize();
    }

    private void initialize() {
        sharedData = new SharedData(this);
        loadNative();
        // The interstitial is loaded only when the configuration turns it on; otherwise the cards
        // navigate directly.
        if (Utils.data.os_inter) loadInter();
        loadBanner();
        startViewDialog();
        loadingDialog();

        android = findViewById(R.id.android);
        ios = findViewById(R.id.ios);
        initializeButtons();
    }

    private void loadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.popup_loading);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(loadingDialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(lp);
    }

    /**
     * Cannot be cancelled; the posted task is the only thing that closes it.
     */
    private void startViewDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_load_main);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(lp);
        // After 2000 ms the hidden content is made visible and the covering dialog is closed.
        new Handler().postDelayed(() -> {
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();
        }, 2000);
        dialog.show();
    }

    private void initializeButtons() {
        // Both cards run the same code and lead to the same screen; which card was tapped is not
        // recorded.
        android.setOnClickListener(view -> {
            if (Utils.data.os_inter) showInter();
            else navigate();
        });
        ios.setOnClickListener(view -> {
            if (Utils.data.os_inter) showInter();
            else navigate();
        });
    }

    /**
     * The loading dialog shows for 2000 ms, then the network is checked. Offline, the no-internet
     * dialog replaces the ad; online, the interstitial's close listener calls navigate().
     */
    private void showInter() {
        loadingDialog.show();
        new Handler().postDelayed(() -> {
            WifiChecker wifiChecker = new WifiChecker(this);
            if (wifiChecker.isNetworkAvailable()) {
                adFulls.showInterstitial();
            } else {
                wifiChecker.showNoInternetDialog();
                loadingDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * Started without a result. The loading dialog closes one second later.
     */
    private void navigate() {
        startActivity(new Intent(OSSelect.this, GoToList.class));
        destroyBanner();
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 1000);
    }

    /**
     * For ad networks other than ironSource, the manager is built once here, with navigate() as
     * its close action.
     */
    private void loadInter() {
        if (!Utils.data.Interstitial.equals(Utils.ironSource)) {
            adFulls = new InterstitialManager(this, this);
            adFulls.setOnInterListener(this::navigate);
            adFulls.loadInter();
        }
    }

    private void loadNative() {
        NativeTwoManager adNative = new NativeTwoManager(this, this);
        adNative.loadNative();
    }

    private void loadBanner() {
        if (!Utils.data.Banner.equals(Utils.ironSource)) {
            adBanners = new BannerManager(this, this);
            adBanners.loadBanner();
        }
    }

    private void destroyBanner() {
        if (Utils.data.Banner.equals(Utils.ironSource)) {
            adBanners.adIron.destroyIronSource();
        }
    }

    @Override
    public void onBackPressed() {
        // The ironSource banner is destroyed before the default back handling finishes the screen.
        destroyBanner();
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.data.Interstitial.equals(Utils.ironSource)) {
            adFulls = new InterstitialManager(this, this);
            adFulls.setOnInterListener(this::navigate);
            adFulls.loadInter();
        }
        if (Utils.data.Banner.equals(Utils.ironSource)) {
            adBanners = new BannerManager(this, this);
            adBanners.loadBanner();
        }
    }
}
