// Stand-in for the SafeDK SDK (no ad server exists; every load answers no fill).
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
