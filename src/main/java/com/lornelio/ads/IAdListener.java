/*
 * Callbacks for one request: the loaded ads or an error, then events for showing and clicking.
 */
package com.lornelio.ads;

import java.util.ArrayList;

public interface IAdListener {
    void onAdLoadSuccess(ArrayList<NativeAd> ads);

    void onAdError(AdError error);

    void onAdShowed();

    void onAdClicked();
}
