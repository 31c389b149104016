// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): there is no ad server here, so no ad ever loads.
// The AdMob adapter class, only used as the key of a network extras bundle.
package com.google.ads.mediation.admob;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public final class AdMobAdapter implements MediationExtrasReceiver {
}
