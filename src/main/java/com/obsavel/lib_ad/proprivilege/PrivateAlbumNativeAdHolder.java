/*
 * Base of the private-album cross-promotion singletons. load sends one request through the SDK's
 * AdMaterialLoader with this object as the listener, and the first ad in the answer is kept for
 * isLoaded and getAdCompressResultNative.
 */
package com.obsavel.lib_ad.proprivilege;

import com.lornelio.ads.AdError;
import com.lornelio.ads.EAdBuilder;
import com.lornelio.ads.IAdListener;
import com.lornelio.ads.NativeAd;
import com.lornelio.ads.internal.core.GlobalConfig;
import com.lornelio.ads.loader.AdMaterialLoader;

import java.util.ArrayList;

/**
 * Holds the cross-promotion ad of one private-album placement, asked once from the cross-promotion
 * server; the placements' singletons extend it.
 */
public abstract class PrivateAlbumNativeAdHolder implements IAdListener {
    /**
     * volatile so a reader on any thread sees the ad once the callback stores it.
     */
    private volatile NativeAd adCompressResultNative;

    /** Asks the server for this placement's ad; the answer arrives in onAdLoadSuccess. */
    void load(String placementId) {
        AdMaterialLoader.loadAds(GlobalConfig.appId, new EAdBuilder(placementId, 1, this));
    }

    public boolean isLoaded() {
        return adCompressResultNative != null;
    }

    /** The loaded ad, or null before it has loaded. */
    public NativeAd getAdCompressResultNative() {
        return adCompressResultNative;
    }

    @Override
    public void onAdLoadSuccess(ArrayList<NativeAd> ads) {
        // An empty list stores null, so isLoaded stays false. A later success replaces the stored
        // ad.
        adCompressResultNative = ads.isEmpty() ? null : ads.get(0);
    }

    @Override
    public void onAdError(AdError error) {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClicked() {
    }
}
