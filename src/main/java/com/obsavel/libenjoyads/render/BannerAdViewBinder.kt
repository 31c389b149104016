/*
 * Gathers what a banner ad needs to render: view ids, a render channel and an extras map, all
 * collected through a nested builder. The builder is filled by its constructors or chained
 * setters, and one of its two build methods then copies those values into a binder. The companion
 * build runs a caller's block on a new builder that already holds the layout id, and then builds
 * it.
 */
package com.obsavel.libenjoyads.render

import com.obsavel.libenjoyads.data.BannerRender
import com.obsavel.libenjoyads.exception.EnjoyAdsException

/**
 * banner容器的广告view渲染类
 */
open class BannerAdViewBinder(builder: Builder, render: BannerRender? = null) {

    private var builder: Builder = builder
    /**
     * This is the same map instance as the builder's, so entries put into the builder later still
     * show up here.
     */
    val extras = this.builder.extras
    var renderIds: NativeRenderIds? = builder.renderIds
    /**
     * A channel passed to this constructor wins over the one set on the builder.
     */
    var channel: BannerRender? =render?:this.builder.channel

    open class Builder {

        open fun setRenderIds(renderIds: NativeRenderIds): Builder {
            this.renderIds = renderIds
            return this
        }

        var channel: BannerRender? = null

        open fun setRenderChannel(channel: BannerRender): Builder {
            this.channel = channel
            return this
        }

        /**
         * custom layout id
         */
        var layoutId: Int? = 0
        /**
         * Custom layout id constructor
         */
        constructor(layoutId: Int) {
            this.layoutId = layoutId
        }

        /**
         * Returns an empty Builder
         */
        constructor()

        val extras = mutableMapOf<String, Int>()

        var renderIds: NativeRenderIds? = null

        /**
         * view the id and the ad channel entity constructor
         */
        constructor(renderIds: NativeRenderIds, channel: BannerRender) {
            this.renderIds = renderIds
            this.channel = channel
        }


        open fun build(): BannerAdViewBinder {
            // Both values must be set, or an EnjoyAdsException with code -1 is thrown.
            if (renderIds == null || channel == null) {
                throw EnjoyAdsException(-1,"view的id和广告渠道类型必须设置!")
            }
            return BannerAdViewBinder(this)
        }

        /**
         * Takes the channel directly and makes no null check.
         */
        open fun build(render: BannerRender): BannerAdViewBinder {
            return BannerAdViewBinder(this, render)
        }
    }

    companion object {
        fun build(layoutId: Int,render: BannerRender,block: Builder.() -> Unit): BannerAdViewBinder {
            val builder = BannerAdViewBinder.Builder(layoutId)
            block(builder)
            return builder.build(render)
        }

    }
}
