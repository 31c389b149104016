package com.obsavel.libenjoyads.data

/**
 * The ad channel a banner binder renders for; each channel's banner renderer implements it.
 */
interface BannerRender
