// Stand-in for the AdMob SDK (no ad server exists; every load answers no fill).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
