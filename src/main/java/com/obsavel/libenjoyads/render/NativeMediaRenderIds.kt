/*
 * Adds the id of a media view to the native render ids.
 */
package com.obsavel.libenjoyads.render

interface NativeMediaRenderIds : NativeRenderIds {
    var mediaViewId: Int
}
