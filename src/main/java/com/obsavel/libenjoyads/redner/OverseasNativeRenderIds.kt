/*
 * Concrete holder of view and layout resource ids for single-image native ads, with each id given
 * to the constructor and kept mutable.
 */
package com.obsavel.libenjoyads.redner

import com.obsavel.libenjoyads.render.NativeSingleImgRenderIds

open class OverseasNativeRenderIds(
    override var layoutContainer: Int,
    override var ctaViewId: Int,
    override var layoutResId: Int,
    override var titleViewId: Int,
    override var subtitleViewId: Int,
    override var iconViewId: Int,
    override var mainImgViewId: Int
) : NativeSingleImgRenderIds
