// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): there is no ad server here, so no ad ever loads.
// The error a failed load reports; every load here fails with code 3 ("No fill.").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
