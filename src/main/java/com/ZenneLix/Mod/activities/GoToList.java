/*
 * Runs the last step before the guide list: it loads ads, may block the screen with a rating
 * popup, and gates the continue button behind a counted error. The count lives in SharedData under
 * "errorMSG". While Utils.data.show_error is on and the count is below show_error_times, each tap
 * adds one, hides the button and shows a five-second progress popup followed by WifiChecker's
 * error dialog. Once the count reaches the threshold, or when show_error is off, a tap shows an
 * interstitial when setup_inter is set, or opens ListGuides directly. Ads load at start only if
 * the stored count already meets the threshold when the screen opens.
 */
package com.ZenneLix.Mod.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ZenneLix.Mod.Ads.AdsManagers.BannerManager;
import com.ZenneLix.Mod.Ads.AdsManagers.InterstitialManager;
import com.ZenneLix.Mod.Ads.AdsManagers.NativeTwoManager;
import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.SharedData;
import com.ZenneLix.Mod.configs.Utils;
import com.ZenneLix.Mod.configs.WifiChecker;

public class GoToList extends AppCompatActivity {

    private Dialog loadingDialog;
    private BannerManager adBanners;
    private InterstitialManager adFulls;

    private CardView continuee;

    SharedData sharedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_go_to_list);

        sharedData = new SharedData(this);

        // Ad loading runs before the rating check, so ads load even while the rating popup is up.
        checkToLoadAds();

        // initialize, which assigns continuee and its listener, is deferred until the rating wait
        // ends, so the continue button does nothing before that.
        if (Utils.data.fore_user_to_rate_app && !sharedData.getIsRated(this)){
            forceRateDialog();
        }else {
            initialize();
        }

    }

    /**
     * Uses the stored count from before any tap on this visit. For example, with show_error_times
     * 2 and a stored 1, no ads load now even if a tap raises the count to 2.
     */
    private void checkToLoadAds(){
        if(Utils.data.show_error){
            int errorNumber = sharedData.getInt("errorMSG", 0);
            if(errorNumber >= Utils.data.show_error_times) {
                if(Utils.data.setup_inter)loadInter();
                loadBanner();
                loadNative();
            }
        }else {
            if(Utils.data.setup_inter)loadInter();
            loadBanner();
            loadNative();
        }
    }

    private void forceRateDialog(){
        Dialog dialog = new Dialog(GoToList.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.popup_force_rate);
        WindowManager.LayoutParams lay = new WindowManager.LayoutParams();
        lay.copyFrom(dialog.getWindow().getAttributes());
        lay.width = WindowManager.LayoutParams.MATCH_PARENT;
        lay.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lay.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(lay);

        // The dialog cannot be cancelled, so the store link is the only way forward. The rated
        // flag is saved only when the 13000 ms runnable runs. A later tap restarts that wait, so
        // initialize runs once.
        Handler handler = new Handler();
        dialog.findViewById(R.id.rateBTN).setOnClickListener(v -> {
            rate();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(() -> {
                initialize();
                dialog.dismiss();
                sharedData.setIsRated(true, this);
            }, 13000);


        });
        dialog.show();
    }

    /**
     * Tries the store app's market scheme first; if no app handles it, startActivity throws
     * ActivityNotFoundException and the web store page is opened instead.
     */
    private void rate() {
        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store screen out of the back stack once left. MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as its own document task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

     /**
      * Called once, from onCreate or from the rating wait, so the dialogs and button listener are
      * set up a single time.
      */
     private void initialize(){

        startViewDialog();
        loadingDialog();
        continuee = findViewById(R.id.continuee);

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
        Dialog dialog = new Dialog(GoToList.this);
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

        // The continue button is made visible here along with the content, after the 2000 ms
        // cover.
        new Handler().postDelayed(() -> {
            findViewById(R.id.continuee).setVisibility(View.VISIBLE);
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();
        },2000);
        dialog.show();
    }

    /**
     * Worked example with show_error_times 3: taps on counts 0, 1 and 2 store 1, 2 and 3 and show
     * the error each time; a tap with 3 stored moves on. With a threshold of 0 no error is ever
     * shown.
     */
    private void checkToShowError(){

        if(Utils.data.show_error){
            int errorNumber = sharedData.getInt("errorMSG", 0);
            if(errorNumber >= Utils.data.show_error_times) {
                if(Utils.data.setup_inter){
                    showInter();
                }else {
                    navigate();
                }
            }else {
                // The count is saved before the error appears, so it carries over to later visits
                // of this screen.
                sharedData.setInt("errorMSG",errorNumber+1);
                showError();
            }
        }else {
            if(Utils.data.setup_inter){
                showInter();
            }else {
                navigate();
            }
        }

    }
    /**
     * Shows "Connecting to the server" for 5000 ms, then closes it and opens WifiChecker's error
     * dialog.
     */
    private void showError(){
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Connecting to the server");
        progressDialog.show();
        // Nothing in this class makes the button visible again except startViewDialog, which runs
        // when the screen is set up.
        continuee.setVisibility(View.GONE);
        new Handler().postDelayed(()->{
            progressDialog.dismiss();
            WifiChecker wifiChecker = new WifiChecker(this);
            wifiChecker.showNoInternetErrorDialog();
        },5000);
    }

    private void initializeButtons(){
        continuee.setOnClickListener(v -> {
               checkToShowError();
        });


    }

    /**
     * Relies on adFulls having been created by loadInter or onResume. With no network the loading
     * dialog is closed and the user stays on this screen.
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
     * The loading dialog stays up for 1000 ms after ListGuides starts, covering this screen during
     * the switch.
     */
    private void navigate(){
        startActivity(new Intent(this, ListGuides.class));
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
     * For ironSource, the managers are recreated on every resume, separately from the error gate
     * that controls the other providers in checkToLoadAds.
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
