/*
 * Fits the video surface to its cover view on one of three screens: kind 0 is the similar-photo
 * preview, kind 1 is the compress screen, and any other kind is the compress result screen. Each
 * branch reads the video size and sets the surface buffer size. It then derives a layout size that
 * keeps the video's aspect ratio inside the cover, caps that size at the view's current height,
 * and writes it to the layout params. Nothing is resized while the player is null or either
 * dimension is not positive. The code touches views, so it must run on the UI thread.
 */
package com.obsavel.module_galleryclean.ui

import com.obsavel.framework.core.base.BaseActivity

internal class VideoSizeUpdater(private val activity: BaseActivity<*, *>, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                with(activity as GallerySimilarPreviewActivity) {
                    binding.ivCover.run {
                        val ijkPlayer = avPlayer
                        if (ijkPlayer != null) {
                            val videoWidth = ijkPlayer.getVideoWidth()
                            val videoHeight = ijkPlayer.getVideoHeight()
                            if (videoWidth > 0 && videoHeight > 0) {
                                var w = binding.ivCover.width
                                var h = binding.ivCover.height
                                // scale the video so that it fits inside the view
                                val scale = (videoWidth.toDouble() / w.toDouble()).coerceAtLeast(videoHeight.toDouble() / h.toDouble())
                                // Example: a 1920x1080 video in a 1080x1920 view gives ratios 1.78
                                // and 0.56. The larger ratio, 1.78, wins, so the buffer becomes
                                // 1080x607 after toInt truncates.
                                holder.setFixedSize((videoWidth / scale).toInt(), (videoHeight / scale).toInt())
                                if (videoWidth > 0 && videoHeight > 0) {
                                    // compute the aspect ratio
                                    val tarDar = w.toDouble() / h.toDouble()
                                    val dar = videoWidth.toDouble() / videoHeight.toDouble()
                                    // A view wider than the video keeps its height and shrinks its
                                    // width; otherwise the height shrinks. In the example above,
                                    // tarDar 0.56 is below dar 1.78, so h = 1080*1080/1920 = 607
                                    // in integer math.
                                    if (tarDar > dar) {
                                        w = h * videoWidth / videoHeight
                                    } else {
                                        h = w * videoHeight / videoWidth
                                    }
                                }
                                // The cap uses the view's current on-screen height (bottom - top).
                                // The width is scaled by the same factor so that the ratio holds.
                                val viewHeight = bottom - top
                                if (viewHeight < h) {
                                    w = viewHeight * w / h
                                    h = viewHeight
                                }
                                // Assigning the same params object back makes the view request a
                                // new layout with the new size.
                                layoutParams.apply {
                                    width = w
                                    height = h
                                    layoutParams = this
                                }
                                invalidate()
                            }
                        }
                    }
                }
            }
            // This branch does the same fitting as kind 0, with the multiplications done in a
            // different order, which gives the same integer results.
            1 -> {
                with(activity as GalleryVideoCompressActivity) {
                    binding.ivCover.run {
                        val ijkPlayer = avPlayer
                        if (ijkPlayer != null) {
                            val videoWidth = ijkPlayer.getVideoWidth()
                            val videoHeight = ijkPlayer.getVideoHeight()
                            if (videoWidth > 0 && videoHeight > 0) {
                                var w = binding.ivCover.width
                                var h = binding.ivCover.height
                                // scale the video so that it fits inside the view
                                val scale = (videoWidth.toDouble() / w.toDouble()).coerceAtLeast(videoHeight.toDouble() / h.toDouble())
                                holder.setFixedSize((videoWidth / scale).toInt(), (videoHeight / scale).toInt())
                                if (videoWidth > 0 && videoHeight > 0) {
                                    // compute the aspect ratio
                                    val tarDar = w.toDouble() / h.toDouble()
                                    val dar = videoWidth.toDouble() / videoHeight.toDouble()
                                    if (tarDar > dar) {
                                        w = videoWidth * h / videoHeight
                                    } else {
                                        h = videoHeight * w / videoWidth
                                    }
                                }
                                val viewHeight = bottom - top
                                if (viewHeight < h) {
                                    // Example: a fitted size of 1080x900 in a view 600 high
                                    // becomes w = 1080*600/900 = 720 and h = 600.
                                    w = w * viewHeight / h
                                    h = viewHeight
                                }
                                layoutParams.apply {
                                    width = w
                                    height = h
                                    layoutParams = this
                                }
                                invalidate()
                            }
                        }
                    }
                    // The outline and clipping are set even when the resize above was skipped, so
                    // the cover is always clipped to the provider's shape.
                    binding.ivCover.outlineProvider = UpdateSizeOutlineProvider(this)
                    binding.ivCover.clipToOutline = true
                }
            }
            else -> {
                // Every kind other than 0 and 1 lands here.
                with(activity as GalleryVideoCompressResultActivity) {
                    binding.ivCover.run {
                        val ijkPlayer = avPlayer
                        if (ijkPlayer != null) {
                            val videoWidth = ijkPlayer.getVideoWidth()
                            val videoHeight = ijkPlayer.getVideoHeight()
                            if (videoWidth > 0 && videoHeight > 0) {
                                var w = binding.ivCover.width
                                var h = binding.ivCover.height
                                // scale the video so that it fits inside the view
                                val scale = (videoWidth.toDouble() / w.toDouble()).coerceAtLeast(videoHeight.toDouble() / h.toDouble())
                                holder.setFixedSize((videoWidth / scale).toInt(), (videoHeight / scale).toInt())
                                if (videoWidth > 0 && videoHeight > 0) {
                                    // compute the aspect ratio
                                    val tarDar = w.toDouble() / h.toDouble()
                                    val dar = videoWidth.toDouble() / videoHeight.toDouble()
                                    if (tarDar > dar) {
                                        w = videoWidth * h / videoHeight
                                    } else {
                                        h = w * videoHeight / videoWidth
                                    }
                                }
                                val viewHeight = bottom - top
                                if (viewHeight < h) {
                                    w = w * viewHeight / h
                                    h = viewHeight
                                }
                                layoutParams.apply {
                                    width = w
                                    height = h
                                    layoutParams = this
                                }
                                invalidate()
                            }
                        }
                    }
                    // The result screen uses its own outline provider, applied the same way as on
                    // the compress screen.
                    binding.ivCover.outlineProvider = ResultUpdateSizeOutlineProvider(this)
                    binding.ivCover.clipToOutline = true
                }
            }
        }
    }
}
