package com.obsavel.libenjoyads.data

/**
 * The ad channel a native binder renders for; each channel's native renderer implements it.
 */
interface NativeRender
