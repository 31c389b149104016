// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): there is no ad server here, so no ad ever loads.
// A plain FrameLayout container, as the layouts and binding classes use it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Registers the ad this view shows; nothing is tracked here. */
    public void setNativeAd(NativeAd nativeAd) {
    }
}
