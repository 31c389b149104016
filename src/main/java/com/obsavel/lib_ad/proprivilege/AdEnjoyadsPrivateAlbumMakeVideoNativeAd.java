/*
 * Same double-checked singleton as the compress-video holder, for the make-video placement. The
 * first getInstance starts one load, and later calls return the same instance whether or not the
 * ad has arrived.
 */
package com.obsavel.lib_ad.proprivilege;

/**
 * The private album's cross-promotion ad (placement "private_album_make_video"), loaded once from the
 * cross-promotion server when first asked for.
 */
public class AdEnjoyadsPrivateAlbumMakeVideoNativeAd extends PrivateAlbumNativeAdHolder {
    private static final String PLACEMENT_ID = "private_album_make_video";

    private static volatile AdEnjoyadsPrivateAlbumMakeVideoNativeAd instance;

    public static AdEnjoyadsPrivateAlbumMakeVideoNativeAd getInstance() {
        if (instance == null) {
            synchronized (AdEnjoyadsPrivateAlbumMakeVideoNativeAd.class) {
                if (instance == null) {
                    instance = new AdEnjoyadsPrivateAlbumMakeVideoNativeAd();
                    instance.load(PLACEMENT_ID);
                }
            }
        }
        return instance;
    }
}
