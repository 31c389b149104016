package com.obsavel.lib_ad.proprivilege;

import com.lornelio.ads.AdError;
import com.lornelio.ads.EAdBuilder;
import com.lornelio.ads.IAdListener;
import com.lornelio.ads.NativeAd;
import com.lornelio.ads.internal.core.GlobalConfig;
import com.lornelio.ads.loader.AdMaterialLoader;

import java.util.ArrayList;

/**
 * The private album's cross-promotion ad (placement "private_album_make_video"), loaded once from the
 * cross-promotion server when first asked for.
 */
public class AdEnjoyadsPrivateAlbumMakeVideoNativeAd implements IAdListener {
    private static final String PLACEMENT_ID = "private_album_make_video";

    private static volatile AdEnjoyadsPrivateAlbumMakeVideoNativeAd instance;

    private volatile NativeAd adCompressResultNative;

    public static AdEnjoyadsPrivateAlbumMakeVideoNativeAd getInstance() {
        if (instance == null) {
            synchronized (AdEnjoyadsPrivateAlbumMakeVideoNativeAd.class) {
                if (instance == null) {
                    instance = new AdEnjoyadsPrivateAlbumMakeVideoNativeAd();
                    AdMaterialLoader.loadAds(GlobalConfig.appId, new EAdBuilder(PLACEMENT_ID, 1, instance));
                }
            }
        }
        return instance;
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
