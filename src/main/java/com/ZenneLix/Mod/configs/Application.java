package com.ZenneLix.Mod.configs;

import com.ZenneLix.Mod.Ads.AdsManagers.AppOpenManager;

/** Creates AppOpenManager, which shows an app open ad each time the app comes to the foreground. */
public class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
