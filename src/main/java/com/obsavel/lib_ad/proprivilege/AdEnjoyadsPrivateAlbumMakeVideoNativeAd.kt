package com.obsavel.lib_ad.proprivilege

import com.lornelio.ads.NativeAd

/** Holder of the cross-promotion native ad of this private-album placement, once one is loaded. */
class AdEnjoyadsPrivateAlbumMakeVideoNativeAd private constructor() {
    @JvmField
    var adCompressResultNative: NativeAd? = null

    val isLoaded: Boolean
        get() = adCompressResultNative != null

    companion object {
        private val instance = AdEnjoyadsPrivateAlbumMakeVideoNativeAd()

        @JvmStatic
        fun getInstance(): AdEnjoyadsPrivateAlbumMakeVideoNativeAd = instance
    }
}
