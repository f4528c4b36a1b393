// Stand-in for the AdMob SDK (no ad server exists; every load answers no fill).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
