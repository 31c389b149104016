package com.obsavel.lib_ad.net

/** Ad traffic settings for the result screens. */
object AdTrafficControl {
    /**
     * Prepares the clean-result ads before a cleanup finishes. No clean-result ad source is in this
     * build, so there is nothing to load yet.
     */
    @JvmStatic
    fun initCleanResultAd() {
    }
}
