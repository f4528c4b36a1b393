/*
 * Application class that installs MultiDex and, on creation, initializes the AdMob, Audience
 * Network, app and AppLovin SDKs in a fixed order. initAppOpenManager is a separate static entry
 * point that builds an AppOpenManager only when the remote ad config allows it.
 */
package com.apps.wd.k_addict;

import android.content.Context;
import androidx.multidex.MultiDex;

import androidx.multidex.MultiDexApplication;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import app.base.AppInitializer;
import app.ui.AppConfig;

public final class YourApplication extends MultiDexApplication {

    public static void initAppOpenManager(YourApplication application, Context context) {

        int isAdActive = AppConfig.getAdInt(context, "isAdmobEnable", 1);
        String adUnitId = AppConfig.getAdString(context, "adMobAppOpen", "");

        // The defaults make the flag 1 but the unit id empty, so with neither key configured no
        // manager is built; a flag of 1 and a non-empty id are both needed.
        if (isAdActive == 1 && !adUnitId.equals("")) {
            //Initialize own App open ad class
            new AppOpenManager(application, adUnitId);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after super, so the base context exists, and before onCreate, so classes
        // outside the main dex can be reached from then on.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/apps/wd/k_addict/YourApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        initializeSdks(this);
    }

    /// Initialization of the ad SDKs
    private void initializeSdks(YourApplication yourApplication) {
        MobileAds.initialize(yourApplication, new AdMobInitListener(yourApplication));
        AudienceNetworkAds.initialize(yourApplication);

        AppInitializer.initialize(yourApplication);


        // The mediation provider is set on the instance before initializeSdk so that it applies to
        // that initialization.
        AppLovinSdk.getInstance(yourApplication).setMediationProvider("max");
        AppLovinSdk.initializeSdk(yourApplication, new AppLovinInitListener(yourApplication));
        AdSettings.setDataProcessingOptions(new String[]{});

    }
}
