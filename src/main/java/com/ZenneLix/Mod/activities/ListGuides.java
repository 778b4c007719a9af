/*
 * Lists the guides held in Utils.data.guides through TipsAdapter and opens Guide for the tapped
 * row. A tap on an unlocked row raises a click counter, and checkToShowInter either navigates
 * after a loading pause or shows an interstitial. The interstitial's close listener then
 * navigates. A tap on a locked row opens a rewarded-ad dialog. Finishing that ad unlocks the row
 * in memory and in SharedData. Ad managers whose network is not ironSource are built once in
 * onCreate, and ironSource ones are rebuilt in every onResume. The position field, set on each
 * tap, is read later by the delayed navigation and by the reward callbacks.
 */
package com.ZenneLix.Mod.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZenneLix.Mod.Ads.AdsManagers.BannerManager;
import com.ZenneLix.Mod.Ads.AdsManagers.InterstitialManager;
import com.ZenneLix.Mod.Ads.AdsManagers.RewardedManager;
import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.adapters.TipsAdapter;
import com.ZenneLix.Mod.configs.SharedData;
import com.ZenneLix.Mod.configs.Utils;
import com.ZenneLix.Mod.configs.WifiChecker;

public class ListGuides extends AppCompatActivity implements TipsAdapter.ItemClickListener {
    private RewardedManager adReward;
    private BannerManager adBanners;
    private InterstitialManager adFulls;
    private TipsAdapter rowAdapter;
    private Dialog rewardedDialog;
    private Dialog loadingDialog;
    /**
     * Index of the row tapped last. navigate() and the reward listener read it when they run, not
     * when the tap happened.
     */
    private int position;
    /**
     * Number of taps on unlocked rows since this activity was created; checkToShowInter compares
     * it with clicksToShowInter.
     */
    private int clicks = 0;
    /**
     * Click count at which the next interstitial is due. It starts at the configured step and
     * rises by that step after each interstitial. The values 0 and 1 are handled as special cases.
     */
    private int clicksToShowInter;
    private SharedData sharedData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_list_guide);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        clicksToShowInter = Utils.data.clicks_to_show_inter;
        sharedData = new SharedData(this);
        recyclerView();
        loadInter();
        loadBanner();
        loadRewarded();
        loadingDialog();
        findViewById(R.id.rateApp).setOnClickListener(v -> rate());
    }

    private void rate() {
        try {
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store page off the back stack once the user leaves it; NEW_DOCUMENT
        // with MULTIPLE_TASK opens it as a separate task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Built once and shown before every navigation or interstitial. It cannot be cancelled, so
     * only the code's own dismiss calls close it.
     */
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

    @Override
    public void onItemClick(View view, int position) {
        this.position = position;
        WifiChecker wifiChecker = new WifiChecker(this);
        // The network is checked before any ad or navigation step; offline taps only get the
        // no-internet dialog.
        if (wifiChecker.isNetworkAvailable()) {
            if (Utils.data.guides.get(this.position).isLocked()) {
                loadingDialog.show();
                // For a locked row, the loading dialog stays up for 1700 ms before the rewarded-ad
                // prompt replaces it.
                new Handler().postDelayed(() -> {
                    loadingDialog.dismiss();
                    rewardedDialog();
                }, 1700);
            } else {
                // Only unlocked taps count toward the interstitial threshold.
                clicks++;
                checkToShowInter();
            }
        } else {
            wifiChecker.showNoInternetDialog();
            loadingDialog.dismiss();
        }
    }

    /**
     * A fresh dialog is built on every locked tap, and the field is pointed at it so the reward
     * callbacks dismiss the current one.
     */
    private void rewardedDialog() {
        rewardedDialog = new Dialog(this);
        rewardedDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardedDialog.setCancelable(true);
        rewardedDialog.setContentView(R.layout.popup_watch_rewarded);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(rewardedDialog.getWindow().getAttributes());
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        rewardedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rewardedDialog.getWindow().setAttributes(lp);
        rewardedDialog.show();

        TextView textRewarded = rewardedDialog.findViewById(R.id.rewardedTitle);
        ProgressBar progressBar = rewardedDialog.findViewById(R.id.loadingRewarded);
        Button watchAdButton = rewardedDialog.findViewById(R.id.watchAdButton);
        rewardedDialog.findViewById(R.id.closeRewarded).setOnClickListener(view -> {
            watchAdButton.setVisibility(View.VISIBLE);
            rewardedDialog.dismiss();
        });
        rewardedDialog.setOnDismissListener(dialogInterface -> watchAdButton.setVisibility(View.VISIBLE));
        // Hides the button so it can't be pressed twice, shows the spinner for 2000 ms, then asks
        // showRewarded to play the ad.
        watchAdButton.setOnClickListener(view -> {
            watchAdButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            new Handler().postDelayed(() -> {
                showRewarded(watchAdButton, textRewarded);
                progressBar.setVisibility(View.GONE);
            }, 2000);
        });
        rewardedDialog.show();
    }

    /**
     * Registers the reward callbacks before calling showRewarded, so completion, failure and close
     * all reach this dialog and the row at position.
     */
    private void showRewarded(Button button, TextView textRewarded) {
        adReward.setRewardedListener(new RewardedManager.RewardedListener() {
            @Override
            public void onRewardedCompleted() {
                Log.d("TAG_REW", "onRewardedCompleted");
                // Starts loading the next rewarded ad right away, so a later locked row has one
                // ready.
                adReward.loadRewarded();
                rewardedDialog.dismiss();
                Utils.data.guides.get(position).setLocked(false);
                rowAdapter.notifyItemChanged(position);

                // State 0 is what navigate() later passes to Guide as its "result" extra.
                adReward.rewardedState = 0;
                // Persisting the unlock lets StartApp's putLockedItems keep this guide unlocked on
                // the next launch.
                sharedData.setLocked(Utils.data.guides.get(position).getId(), false);
            }

            @Override
            public void onRewardedFailed() {
                Log.d("TAG_REW", "onRewardedFailed");
                button.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
                // State 2 is passed to Guide, and when Guide returns it, onActivityResult reloads
                // the rewarded ad.
                adReward.rewardedState = 2;

            }

            @Override
            public void onAdClosed() {
                rewardedDialog.dismiss();
            }
        });
        // If, one second after showRewarded, the state still reads 1, the dialog switches to the
        // not-available text and hides the button.
        new Handler().postDelayed(() -> {
            if (adReward.rewardedState == 1) {
                Log.d("TAG_REW", "rewardedState == 1");
                button.setVisibility(View.GONE);
                textRewarded.setText(getString(R.string.ad_is_not_available));
            }
        }, 1000);
        adReward.showRewarded();
    }

    /**
     * With a configured step of 3, taps 1 and 2 navigate, tap 3 shows an interstitial and moves
     * the threshold to 6, and tap 6 shows the next. A step of 0 never shows one, and a step of 1
     * shows one on every tap.
     */
    private void checkToShowInter() {
        if (clicksToShowInter == 0) callNavigate();
        else if (clicksToShowInter == 1) showInter();
        else if (clicksToShowInter == clicks) {
            showInter();
            clicksToShowInter += Utils.data.clicks_to_show_inter;
        } else callNavigate();
    }

    /**
     * Keeps the loading dialog up for 2000 ms before opening the guide.
     */
    private void callNavigate() {
        loadingDialog.show();
        new Handler().postDelayed(this::navigate, 2000);
    }

    private void showInter() {
        loadingDialog.show();
        new Handler().postDelayed(() -> adFulls.showInterstitial(), 2000);
    }

    private void recyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        rowAdapter = new TipsAdapter(this, this);
        rowAdapter.setClickListener(this);
        recyclerView.setAdapter(rowAdapter);
    }

    /**
     * Guide receives the row index and the current rewarded state and is started for result with
     * request code 2, so onActivityResult sees its reply.
     */
    private void navigate() {
        Intent intent = new Intent(ListGuides.this, Guide.class);
        intent.putExtra("position", position);
        intent.putExtra("result", adReward.rewardedState);
        startActivityForResult(intent, 2);
        destroyBanner();
        // The loading dialog stays up for one more second after Guide is started.
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guide hands back the rewarded state as its "result" extra. A state of 2, left by a
        // failed rewarded ad, triggers a rewarded reload.
        if (data != null && data.getIntExtra("result", 0) == 2) {
            adReward.loadRewarded();
        }
    }

    /**
     * In this path the close listener reloads the interstitial and calls navigate() directly,
     * without the 2000 ms pause that onResume's ironSource path adds through callNavigate.
     */
    private void loadInter() {
        if (!Utils.data.Interstitial.equals(Utils.ironSource)) {
            adFulls = new InterstitialManager(this, this);
            adFulls.setOnInterListener(() -> {
                adFulls.loadInter();
                navigate();
            });
            adFulls.loadInter();
        }
    }

    private void loadBanner() {
        if (!Utils.data.Banner.equals(Utils.ironSource)) {
            adBanners = new BannerManager(this, this);
            adBanners.loadBanner();
        }
    }

    private void loadRewarded() {
        adReward = new RewardedManager(this, this);
        adReward.loadRewarded();
    }

    /**
     * Only the ironSource banner is torn down here. When the banner is ironSource, adBanners is
     * assigned in onResume, which runs before any tap can reach navigate().
     */
    private void destroyBanner() {
        if (Utils.data.Banner.equals(Utils.ironSource)) {
            adBanners.adIron.destroyIronSource();
        }
    }

    @Override
    public void onBackPressed() {
        // Resets the threshold to the configured step and finishes without calling super.
        clicksToShowInter = Utils.data.clicks_to_show_inter;
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.data.Interstitial.equals(Utils.ironSource)) {
            adFulls = new InterstitialManager(this, this);
            adFulls.setOnInterListener(() -> {
                adFulls.loadInter();
                callNavigate();
            });
            adFulls.loadInter();
        }
        if (Utils.data.Banner.equals(Utils.ironSource)) {
            adBanners = new BannerManager(this, this);
            adBanners.loadBanner();
        }
    }
}
