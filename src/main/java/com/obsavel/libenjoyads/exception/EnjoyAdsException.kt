package com.obsavel.libenjoyads.exception

/**
 * Misuse of the EnjoyAds SDK, e.g. building a view binder without its ids or channel (code -1).
 */
class EnjoyAdsException(val code: Int, msg: String) : RuntimeException(msg)
