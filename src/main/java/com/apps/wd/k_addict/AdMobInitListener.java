/*
 * Acts as the completion listener handed to MobileAds.initialize at application start; its
 * constructor keeps nothing and its callback does no work.
 */
package com.apps.wd.k_addict;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdMobInitListener implements OnInitializationCompleteListener {

    public AdMobInitListener(YourApplication yourApplication) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
