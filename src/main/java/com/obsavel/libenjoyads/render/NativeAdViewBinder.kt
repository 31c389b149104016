/*
 * Collects what a native ad needs to render: view ids, a render channel and an extras map,
 * gathered through a nested builder. Constructors or chained setters fill the builder. One of its
 * two build methods then copies those values into a binder. The companion build first applies a
 * caller's block to a new builder that holds the given layout id.
 */
package com.obsavel.libenjoyads.render

import com.obsavel.libenjoyads.data.NativeRender
import com.obsavel.libenjoyads.exception.EnjoyAdsException

/**
 * Native ad container class
 */
open class NativeAdViewBinder(builder: Builder , render: NativeRender? = null) {

    private var builder: Builder = builder
    /**
     * This shares the builder's map rather than copying it, so later changes on the builder are
     * visible here.
     */
    val extras = this.builder.extras
    var mRenderIds: NativeRenderIds? = builder.mRenderIds
    /**
     * A non-null render overrides the builder's mChannel, and a null one falls back to it.
     */
    var mChannel: NativeRender? =render?:this.builder.mChannel



    open class Builder {

        open fun setRenderIds(renderIds: NativeRenderIds): Builder {
            this.mRenderIds = renderIds
            return this
        }

        var mChannel: NativeRender? = null

        open fun setRenderChannel(channel: NativeRender): Builder {
            this.mChannel = channel
            return this
        }

        /**
         * custom layout id
         */
        var mLayoutId: Int? = 0

        /**
         * Custom layout id constructor
         */
        constructor(layoutId: Int) {
            this.mLayoutId = layoutId
        }

        /**
         * Returns an empty Builder
         */
        constructor()

        val extras = mutableMapOf<String, Int>()

        var mRenderIds: NativeRenderIds? = null

        /**
         * view the id and the ad channel entity constructor
         */
        constructor(renderIds: NativeRenderIds, channel: NativeRender) {
            this.mRenderIds = renderIds
            this.mChannel = channel
        }


        open fun build(): NativeAdViewBinder {
            // Refuses to build when either value is missing, throwing EnjoyAdsException with code
            // -1.
            if (mRenderIds == null || mChannel == null) {
                throw EnjoyAdsException(-1,"view的id和广告渠道类型必须设置!")
            }
            return NativeAdViewBinder(this,null)
        }

        open fun build(render: NativeRender): NativeAdViewBinder {
            return NativeAdViewBinder(this, render)
        }
    }

    companion object{
        /**
         * The block runs before build(render), so setters called inside it, such as setRenderIds,
         * take effect. The given render still replaces any channel that the block sets.
         */
        fun build(layoutId: Int,render: NativeRender,block: NativeAdViewBinder.Builder.() -> Unit): NativeAdViewBinder {
            val builder = NativeAdViewBinder.Builder(layoutId)
            block(builder)
            return builder.build(render)
        }

    }
}
