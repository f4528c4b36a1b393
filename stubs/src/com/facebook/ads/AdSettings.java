// Stand-in for the Audience Network SDK (no ad server exists; every load answers no fill).
package com.facebook.ads;

public class AdSettings {
    public static void setDataProcessingOptions(String[] options) {}
}
