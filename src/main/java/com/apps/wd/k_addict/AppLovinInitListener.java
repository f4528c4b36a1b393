/*
 * Acts as the listener handed to AppLovinSdk.initializeSdk at application start; neither the
 * constructor nor the callback keeps or acts on anything.
 */
package com.apps.wd.k_addict;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

public class AppLovinInitListener implements AppLovinSdk.SdkInitializationListener {

    public AppLovinInitListener(YourApplication yourApplication) {
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {

    }
}
