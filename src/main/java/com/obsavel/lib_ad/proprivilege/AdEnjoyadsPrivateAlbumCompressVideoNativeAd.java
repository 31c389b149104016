/*
 * Lazily creates the holder for the compress-video placement and starts its only load inside the
 * lock, so the request goes out once per process. Callers get the instance at once and must check
 * isLoaded before using the ad.
 */
package com.obsavel.lib_ad.proprivilege;

/**
 * The private album's cross-promotion ad (placement "private_album_compress_video"), loaded once from the
 * cross-promotion server when first asked for.
 */
public class AdEnjoyadsPrivateAlbumCompressVideoNativeAd extends PrivateAlbumNativeAdHolder {
    private static final String PLACEMENT_ID = "private_album_compress_video";

    private static volatile AdEnjoyadsPrivateAlbumCompressVideoNativeAd instance;

    public static AdEnjoyadsPrivateAlbumCompressVideoNativeAd getInstance() {
        if (instance == null) {
            synchronized (AdEnjoyadsPrivateAlbumCompressVideoNativeAd.class) {
                if (instance == null) {
                    instance = new AdEnjoyadsPrivateAlbumCompressVideoNativeAd();
                    instance.load(PLACEMENT_ID);
                }
            }
        }
        return instance;
    }
}
