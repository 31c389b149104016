// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): there is no ad server here, so no ad ever loads.
// Marks an adapter class that network extras can be addressed to.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
