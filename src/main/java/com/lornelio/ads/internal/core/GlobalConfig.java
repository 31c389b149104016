package com.lornelio.ads.internal.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.lornelio.ads.NativeAd;

import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK-wide state. The application sets context and appId at start; the maps are shared between
 * the SDK's worker threads and the main thread.
 */
public class GlobalConfig {
    public static Context context;
    public static String appId;
    public static String language = Locale.getDefault().getLanguage();
    public static String manufacturer = Build.MANUFACTURER;

    /** Downloaded ad images by URL. */
    public static final Map<String, Bitmap> bitmapCache = new ConcurrentHashMap<>();
    /** The ads whose views show a cached image, by URL, so that it is recycled only after the last. */
    public static final Map<String, Set<NativeAd>> bitmapViewers = new ConcurrentHashMap<>();
    /** Clicked ads by package name, so a later install can be reported against the ad. */
    public static final Map<String, NativeAd> clickedAds = new ConcurrentHashMap<>();
}
