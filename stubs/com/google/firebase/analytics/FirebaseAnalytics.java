// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): there is no Firebase project or
// server here, so events and the user id are written to the log (android.util.Log, tag "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Every name is logged unchecked, unlike Firebase, which drops events whose names it rejects.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + (params == null ? "" : " " + params));
    }

    public void setUserId(String id) {
        Log.i(TAG, "user id " + id);
    }
}
