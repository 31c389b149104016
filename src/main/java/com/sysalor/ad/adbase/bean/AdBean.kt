package com.sysalor.ad.adbase.bean

/** One configured ad unit of a placement (AdJson: placement -> adType -> advertiser -> adId). */
data class AdBean(
    var advertiser: String = "",
    var placement: String = "",
    var adType: String = "",
    var adId: String = "",
)
