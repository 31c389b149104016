package com.sysalor.ad.adbase

import com.sysalor.ad.adbase.interfaces.AdListener

/** What a native/banner view is built into, with the listener of that view. */
open class AdContentView(var adListener: AdListener? = null)
