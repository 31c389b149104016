/*
 * Keeps SDK state in one private SharedPreferences file that is looked up by name on each call.
 * Writes go through apply(), so they return at once and reach disk later. A read made right after
 * a save already sees the new value in memory.
 */
package com.lornelio.ads.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's persisted state: each placement's material cursor and the pending report events.
 */
public class CacheStore {
    private static final String PREFS = "lornelio_ads";
    private static final String KEY_START_ID = "start_id_";
    private static final String KEY_REPORT_CACHE = "report_cache";
    private static final String KEY_REPORT_TIME = "report_time";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Where the next material request for this placement starts; 0 at first. */
    public static int getStartId(Context context, String placementId) {
        // The key is the prefix followed by the placement id, so each placement keeps its own
        // cursor. A null id produces the key "start_id_null".
        return prefs(context).getInt(KEY_START_ID + placementId, 0);
    }

    public static void saveStartId(Context context, String placementId, int startId) {
        prefs(context).edit().putInt(KEY_START_ID + placementId, startId).apply();
    }

    /** Events not yet reported, as a JSON array string; "" when none. */
    public static String getReportCache(Context context) {
        return prefs(context).getString(KEY_REPORT_CACHE, "");
    }

    /**
     * Replaces the whole cached string. Pending events are kept only if the caller merges them
     * into data before saving.
     */
    public static void saveReportCache(Context context, String data) {
        prefs(context).edit().putString(KEY_REPORT_CACHE, data).apply();
    }

    /**
     * Time base subtracted from event times. Nothing sets it, so it is 0 and events carry epoch
     * millis.
     */
    public static long getReportTime(Context context) {
        return prefs(context).getLong(KEY_REPORT_TIME, 0L);
    }
}
