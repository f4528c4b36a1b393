// Stand-in for the AdMob SDK (no ad server exists; every load answers no fill).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {}
}
