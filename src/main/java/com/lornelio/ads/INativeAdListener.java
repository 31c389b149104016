/*
 * Hooks for the life of a single NativeAd: loading and showing its images, registering its view,
 * handling clicks, reporting events and installs, and tearing it down.
 */
package com.lornelio.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

public interface INativeAdListener {
    void initReportAdsData();

    void loadImages(int imageType, NativeAd ad);

    void onAdClick(NativeAd ad, View view);

    void onDestroy(NativeAd ad);

    void recordAdsEvent(NativeAd ad, int type);

    void recordAdsInstallEvent(Context context, Intent intent);

    void registerView(NativeAd ad, View view);

    void showImages(int imageType, ImageView imageView, NativeAd ad);
}
