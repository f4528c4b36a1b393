// Stand-in for the AdMob SDK (no ad server exists; every load answers no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
