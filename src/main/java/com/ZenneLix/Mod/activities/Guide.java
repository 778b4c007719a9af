/*
 * Shows a single entry of Utils.data.guides, chosen by the "position" extra, with its title, two
 * HTML texts and an image loaded through Glide. A loading animation stays visible until the image
 * is ready. An optional button opens a configured web or store link. A banner and a native ad are
 * loaded on every open. On back, the "result" extra received at start is passed back unchanged
 * through setResult.
 */
package com.ZenneLix.Mod.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ZenneLix.Mod.Ads.AdsManagers.BannerManager;
import com.ZenneLix.Mod.Ads.AdsManagers.NativeManager;
import com.ZenneLix.Mod.R;
import com.ZenneLix.Mod.configs.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class Guide extends AppCompatActivity {

    private BannerManager adBanners;
    /**
     * Held only so onBackPressed can hand it back; it stays 0 when no extras arrive.
     */
    private int result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_guide);
        TextView title = findViewById(R.id.title);
        ImageView image = findViewById(R.id.image);
        TextView text = findViewById(R.id.text);
        TextView textTwo = findViewById(R.id.textTwo);
        CardView cpaButton = findViewById(R.id.CPA_BTN);
        TextView cpaButtonText = findViewById(R.id.CPA_BTN_TXT);

        Bundle extras = getIntent().getExtras();
        LottieAnimationView animationView = findViewById(R.id.animationView);

        // Without extras the views keep their layout defaults and nothing is loaded into the
        // image.
        if(extras != null){
            // getInt returns 0 for a missing key, so a missing position shows the first guide, and
            // the index must fall inside guides.
            int position = extras.getInt("position");
            result = extras.getInt("result");

            title.setText(Utils.data.guides.get(position).getTitle());
            // The flags form of Html.fromHtml exists from API 24; older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                text.setText(Html.fromHtml(Utils.data.guides.get(position).getText(),Html.FROM_HTML_MODE_LEGACY));
                textTwo.setText(Html.fromHtml(Utils.data.guides.get(position).getText_two(),Html.FROM_HTML_MODE_LEGACY));
            } else {
                text.setText(Html.fromHtml(Utils.data.guides.get(position).getText()));
                textTwo.setText(Html.fromHtml(Utils.data.guides.get(position).getText_two()));
            }

            Glide.with(this).load(Utils.data.guides.get(position).getImage()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // Returning false lets Glide handle the failure itself; the loading animation
                    // stays visible because only the success path hides it.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                    animationView.setVisibility(View.GONE);
                    // Returning false lets Glide still place the drawable into image after the
                    // animation is hidden.
                    return false;
                }
            }).thumbnail(0.25f).into(image);
        }

        if(Utils.data.show_cpa_btn){
            cpaButtonText.setText(Utils.data.cpa_btn_text);
            cpaButton.setVisibility(View.VISIBLE);
        }

        // The listener is set even when the button stays hidden; it can only be tapped when
        // show_cpa_btn made it visible.
        cpaButton.setOnClickListener(v -> {
            cpa();
        });
        loadBanner();

        loadNative();
    }

    private void cpa(){
        String appPackageName = Utils.data.cpa_btn_url;
        if(appPackageName.contains("https://")){
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(appPackageName)));
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }


    private void loadNative(){
        NativeManager nativeManager = new NativeManager(this,this);
        nativeManager.loadNative();

    }
    private void loadBanner(){
        // Created for every provider here, so destroyBanner finds it set when the provider is
        // ironSource.
        adBanners = new BannerManager(this,this);
        adBanners.loadBanner();
    }

    private void destroyBanner(){

        if(Utils.data.Banner.equals(Utils.ironSource)){
            adBanners.adIron.destroyIronSource();
        }

    }

    /**
     * The result is set before finish so the caller receives it; super.onBackPressed is not called
     * because finish already closes the screen.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result",result);
        setResult(RESULT_OK,returnIntent);
        destroyBanner();
        finish();
    }
}
