/*
 * Runs the age-choice screen: it starts ad loading, covers the content with a full-screen loading
 * popup for 2000 ms, and then lets either card lead to GenderSelect. Both cards behave the same
 * way. When Utils.data.age_inter is set, a tap shows the loading dialog, waits 2000 ms and shows
 * an interstitial whose listener is navigate. Otherwise the tap calls navigate at once. Ad
 * managers for providers other than Utils.ironSource are built once in onCreate, while ironSource
 * ones are rebuilt in every onResume.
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

public class Age extends AppCompatActivity {

    SharedData sharedData;
    private Dialog loadingDialog;
    /**
     * Set in loadBanner for other providers or in onResume for ironSource, so it is non-null
     * whenever destroyBanner reaches for its adIron.
     */
    private BannerManager adBanners;
    /**
     * Stays null when age_inter is off and the provider is not ironSource. showInter cannot run
     * then, because the click handlers test the same flag.
     */
    private InterstitialManager adFulls;
    private CardView young;
    private CardView old;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_age);
        initialize();
    }

    private void initialize(){
        sharedData = new SharedData(this);
        loadNative();
        if(Utils.data.age_inter) loadInter();
        loadBanner();
        // The cover popup is shown before loadingDialog is built, and both exist before
        // initializeButtons, because showInter and navigate use loadingDialog.
        startViewDialog();
        loadingDialog();

        old = findViewById(R.id.old);
        young = findViewById(R.id.young);

        initializeButtons();
    }

    private void loadingDialog(){
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.popup_loading);
        WindowManager.LayoutParams lay = new WindowManager.LayoutParams();
        lay.copyFrom(loadingDialog.getWindow().getAttributes());
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lay.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(lay);
    }

    private void startViewDialog(){
        Dialog dialog = new Dialog(Age.this);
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

        // The no-argument Handler posts to the calling thread's looper, here the main thread, so
        // the views are changed on the UI thread; the 2000 ms count starts here, just before show.
        new Handler().postDelayed(() -> {
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();
        },2000);
        dialog.show();
    }

    private void initializeButtons(){
        old.setOnClickListener(v -> {
            if(Utils.data.age_inter){
                // SHOW INTERSTITIAL
                showInter();
            }else {
                // CONTINUE
                navigate();
            }
        });
        young.setOnClickListener(v -> {
            if(Utils.data.age_inter){
                // SHOW INTERSTITIAL
                showInter();
            }else {
                // CONTINUE
                navigate();
            }
        });
    }

    /**
     * With a network the loading dialog stays open, and navigate, run through the interstitial
     * listener, dismisses it 1000 ms after GenderSelect starts. Without one, WifiChecker's popup
     * replaces it and the user stays here.
     */
    private void showInter(){
        loadingDialog.show();
        new Handler().postDelayed(() -> {
            WifiChecker wifiChecker = new WifiChecker(this);
            if(wifiChecker.isNetworkAvailable()){
                adFulls.showInterstitial();
            }else {
                wifiChecker.showNoInternetDialog();
                loadingDialog.dismiss();
            }
        },2000);

    }

    /**
     * On a direct tap loadingDialog was never shown, so the delayed dismiss changes nothing on
     * screen.
     */
    private void navigate(){
        startActivity(new Intent(this, GenderSelect.class));
        destroyBanner();
        new Handler().postDelayed(() -> {
            // Close
            loadingDialog.dismiss();
        },1000);
    }

    private void loadInter(){
        if(!Utils.data.Interstitial.equals(Utils.ironSource)){
            adFulls = new InterstitialManager(this,this);
            adFulls.setOnInterListener(this::navigate);
            adFulls.loadInter();
        }
    }

    private void loadNative(){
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

        if(Utils.data.Banner.equals(Utils.ironSource)){
            adBanners.adIron.destroyIronSource();
        }

    }

    @Override
    public void onBackPressed() {
        destroyBanner();
        super.onBackPressed();
    }

    /**
     * The ironSource interstitial is built here whatever age_inter says. Each resume, such as
     * returning from GenderSelect, replaces the earlier managers with new ones.
     */
    @Override
    protected void onResume() {
        super.onResume();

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
