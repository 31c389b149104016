/*
 * Extends the native render ids with a single main image view id.
 */
package com.obsavel.libenjoyads.render

interface NativeSingleImgRenderIds : NativeRenderIds {
    var mainImgViewId: Int
}
