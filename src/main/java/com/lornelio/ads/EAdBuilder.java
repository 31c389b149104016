/*
 * Holds one request unchanged: all three values are fixed at construction and are read back only
 * through the getters. Null or zero values are stored exactly as given.
 */
package com.lornelio.ads;

/**
 * One material request: the placement, how many ads to ask for and who hears the result.
 */
public class EAdBuilder {
    private final String mPlacementId;
    private final int mAdsNum;
    private final IAdListener mAdListener;

    public EAdBuilder(String placementId, int adsNum, IAdListener adListener) {
        this.mPlacementId = placementId;
        this.mAdsNum = adsNum;
        this.mAdListener = adListener;
    }

    public String getmPlacementId() {
        return mPlacementId;
    }

    public int getmAdsNum() {
        return mAdsNum;
    }

    public IAdListener getmAdListener() {
        return mAdListener;
    }
}
