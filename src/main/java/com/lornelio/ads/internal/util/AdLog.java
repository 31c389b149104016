/*
 * Sends every SDK message at debug level under one fixed tag.
 */
package com.lornelio.ads.internal.util;

import android.util.Log;

public class AdLog {
    private static final String TAG = "LornelioAds";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
