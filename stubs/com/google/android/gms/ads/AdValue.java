// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): there is no ad server here, so no ad ever loads.
// The value of one paid impression. No ad loads here, so no AdValue is ever made.
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract long getValueMicros();

    public abstract int getPrecisionType();

    public abstract String getCurrencyCode();
}
