/*
 * Base layout and view resource ids shared by the native render id types.
 */
package com.obsavel.libenjoyads.render

interface NativeRenderIds {
    var layoutResId: Int

    var layoutContainer: Int
    var ctaViewId: Int
    var titleViewId: Int
    var iconViewId: Int
    var subtitleViewId: Int
}
