// Stand-in for the SafeDK SDK (no ad server exists; every load answers no fill).
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {}
}
