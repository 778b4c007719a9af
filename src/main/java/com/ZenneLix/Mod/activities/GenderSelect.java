/*
 * Runs the gender-choice screen, which follows the same ad and dialog pattern as the age screen
 * but is gated by Utils.data.gender_inter and leads to OSSelect. onCreate loads a native ad, an
 * optional interstitial and a banner, then shows a full-screen cover popup that reveals the scv
 * view after 2000 ms. A tap on either card goes through showInter when the flag is set, or
 * straight to navigate when it is not. Managers for Utils.ironSource are created in onResume
 * instead of onCreate, and only that provider's banner is destroyed on leaving.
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

public class GenderSelect extends AppCompatActivity {

    SharedData sharedData;

    private Dialog loadingDialog;
    /**
     * Created in loadBanner or, for ironSource, in onResume, so destroyBanner finds it set when it
     * needs adIron.
     */
    private BannerManager adBanners;
    /**
     * Only built when gender_inter is on or the provider is ironSource. The click handlers use
     * gender_inter to decide whether showInter, the only reader, runs.
     */
    private InterstitialManager adFulls;

    private CardView male;
    private CardView female;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_gender_select);
        initialize();
    }
    private void initialize(){
        sharedData = new SharedData(this);
        loadNative();
        // The same flag chooses the click path in initializeButtons, which keeps adFulls present
        // whenever showInter is reachable.
        if(Utils.data.gender_inter) loadInter();
        loadBanner();
        startViewDialog();
        // Built but not shown here; showInter shows it and navigate dismisses it, so it has to
        // exist before the buttons get listeners.
        loadingDialog();

        male = findViewById(R.id.male);
        female = findViewById(R.id.female);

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
        Dialog dialog = new Dialog(GenderSelect.this);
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

        // After 2000 ms the content under the cover becomes visible, the animation is hidden and
        // the cover is closed. The cover cannot be cancelled, so the screen is blocked until then.
        new Handler().postDelayed(() -> {
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();
        },2000);
        dialog.show();
    }

    private void initializeButtons(){
        male.setOnClickListener(v -> {
            if(Utils.data.gender_inter){
                // SHOW INTERSTITIAL
                showInter();
            }else {
                // CONTINUE
                navigate();
            }
        });
        female.setOnClickListener(v -> {
            if(Utils.data.gender_inter){
                // SHOW INTERSTITIAL
                showInter();
            }else {
                // CONTINUE
                navigate();
            }
        });
    }

    /**
     * Waits 2000 ms behind the loading dialog before checking the network. Without a connection
     * the dialog is closed and WifiChecker's popup is shown instead of the ad.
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
     * Opens OSSelect before releasing the banner, then keeps the loading dialog 1000 ms longer so
     * it covers this screen while the next one appears.
     */
    private void navigate(){
        startActivity(new Intent(this, OSSelect.class));
        destroyBanner();
        new Handler().postDelayed(() -> {
            // Close
            loadingDialog.dismiss();
        },1000);
    }

    /**
     * ironSource interstitials are skipped here because onResume creates them on every resume.
     */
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
        if(!Utils.data.Banner.equals(Utils.ironSource)) {
            adBanners = new BannerManager(this, this);
            adBanners.loadBanner();
        }
    }

    /**
     * Only the ironSource banner is torn down; other providers' banners are left to the activity
     * lifecycle.
     */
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
     * Runs after onCreate and again on each return, so every resume replaces the ironSource
     * managers with fresh ones, whatever gender_inter says.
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
