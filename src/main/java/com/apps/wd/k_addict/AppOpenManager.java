/*
 * Loads AdMob app-open ads and shows them when the app comes to the foreground. The constructor
 * hooks the instance into both the per-activity callbacks and the process lifecycle. The activity
 * callbacks keep currentActivity on the latest created, started or resumed screen, and the process
 * ON_START event calls showAdIfAvailable. An ad is shown only when one is held and it was loaded
 * less than four hours ago; otherwise a load starts, and its result waits for the next foreground
 * event. After an ad is dismissed or fails to show, it is dropped and a replacement is requested.
 */
package com.apps.wd.k_addict;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so each new manager overwrites the unit id that every instance's later loads use.
     */
    public static String adUnitId = "";

    public AppOpenAd appOpenAd = null;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public final YourApplication application;
    public Activity currentActivity;

    /**
     * Static and set only once the SDK reports the ad on screen, so another ON_START during
     * display does not show a second ad.
     */
    public static boolean isShowingAd = false;

    /**
     * Epoch milliseconds of the last successful load; it stays 0 until then, which wasLoadedWithin
     * treats as long past.
     */
    public long loadTime = 0;

    /**
     * Registration happens here, so creating the manager is enough to wire it in and no reference
     * has to be kept.
     */
    public AppOpenManager(YourApplication application, String adUnitId) {
        this.application = application;
        AppOpenManager.adUnitId = adUnitId;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /// AD PORTION
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                super.onAdLoaded(ad);

                appOpenAd = ad;
                // Recording the load time starts the four-hour window that isAdAvailable checks.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }
        };

        AdRequest request = createAdRequest();
        // A failed load only calls super, so nothing retries until the next foreground event or
        // dismissal calls loadAd again.
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public final AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithin(4);
    }

    public void showAdIfAvailable() {
        // Only show ad if there is no ad displayed and one is available.
        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dropping the shown ad first lets loadAd get past its isAdAvailable check and
                    // request a replacement.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The ad that failed is dropped and a new one is loaded.
                    appOpenAd = null;
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };

            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity is whichever activity last reported created, started or resumed.
            appOpenAd.show(currentActivity);

        } else {
            // If an ad is still held but isShowingAd is true, loadAd returns at once because
            // isAdAvailable is still true.
            loadAd();
        }
    }

    /**
     * Compares elapsed milliseconds with hours times 3,600,000. An ad loaded three hours ago gives
     * 10,800,000 < 14,400,000 for 4 hours, so true; one loaded five hours ago gives 18,000,000, so
     * false.
     */
    public final boolean wasLoadedWithin(long hours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * hours));
    }


    /// ACTIVITY LIFECYCLE CALLBACKS
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    //LIFECYCLE CALLBACKS
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Fires on the process-wide ON_START, which comes when the app's first activity starts
        // after being in the background, not on every activity start.
        showAdIfAvailable();
    }
}
