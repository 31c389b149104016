/*
 * Chooses one URI to keep from a group of media URIs by scoring each member and returning the
 * highest scorer. Images are scored from MediaStore width, height and size, plus a sharpness
 * measure on a decoded bitmap. Videos are scored from width, height, duration and size. Each
 * metric is divided by its maximum in the group, so scores only rank members of the same group.
 * URIs whose query yields no row or throws are left out, and the first URI of the group is
 * returned when nothing can be scored.
 */
package com.lornelio.media.dedup

import android.net.Uri
import android.provider.MediaStore

// Picks the best item of a duplicate group for images (mode 0) or videos (mode 1).
class DispatchingCallable(
    val mode: Int,
    val owner: Any,
    val argument: Any
) : java.util.concurrent.Callable<Any?> {
    /**
     * The mode picks both the branch and how owner and argument are cast, so each must match the
     * branch: any other mode gives null.
     */
    override fun call(): Any? {
        return when (mode) {
            0 -> run {
        // The group must not be empty, because both fallbacks call first(), which throws on an
        // empty list.
        val engine = owner as ImageSimilarityEngine
        @Suppress("UNCHECKED_CAST")
        val group = argument as List<Uri>
                class Meta(val uri: Uri, val pixels: Long, val size: Long, val sharpness: Double)
                val metas = mutableListOf<Meta>()
                for (uri in group) {
                    try {
                        val meta = engine.appContext.contentResolver.query(
                            uri, arrayOf(MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                                MediaStore.Images.Media.SIZE), null, null, null
                        )?.use { c ->
                            if (!c.moveToFirst()) return@use null
                            val w = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH))
                            val h = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))
                            val size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                            w * h to size
                        } ?: continue
                        val bmp = engine.decodeBitmap(uri, 150)
                        // Sharpness is the variance of the Laplacian over the inner pixels.
                        val sharpness = if (bmp != null) {
                            try {
                                val w = bmp.width; val h = bmp.height
                                // Bitmaps under 3 pixels wide or high have no inner pixels, so
                                // sharpness is 0. Otherwise n counts the inner pixels: a 150×100
                                // bitmap gives 148×98 = 14504.
                                if (w < 3 || h < 3) 0.0 else {
                                    val n = (w - 2).toLong() * (h - 2)
                                    var sum = 0.0; var sum2 = 0.0
                                    for (y in 1 until h - 1) for (x in 1 until w - 1) {
                                        // Four times the centre minus its four neighbours, so a
                                        // flat region gives 0 and strong edges give large
                                        // magnitudes.
                                        val lap = 4 * ImageSimilarityEngine.pixelAt(bmp, x, y) - ImageSimilarityEngine.pixelAt(bmp, x - 1, y) -
                                            ImageSimilarityEngine.pixelAt(bmp, x + 1, y) - ImageSimilarityEngine.pixelAt(bmp, x, y - 1) - ImageSimilarityEngine.pixelAt(bmp, x, y + 1)
                                        sum += lap; sum2 += lap * lap
                                    }
                                    val mean = sum / n
                                    // Variance as the mean of squares minus the squared mean:
                                    // Laplacian values of 2 and −2 give mean 0 and variance 4.
                                    sum2 / n - mean * mean
                                }
                            } finally { if (!bmp.isRecycled) bmp.recycle() }
                        } else 0.0
                        // An image whose bitmap fails to decode is still scored, with sharpness 0.
                        metas += Meta(uri, meta.first, meta.second, sharpness)
                    } catch (_: Exception) {}
                }
                if (metas.isEmpty()) return@run group.first()
                // A maximum of 0 would divide by zero, so it becomes 1 and that metric then adds 0
                // for every member.
                val mxS = metas.maxOf { it.sharpness }.takeIf { it > 0 } ?: 1.0
                val mxP = metas.maxOf { it.pixels }.takeIf { it > 0 } ?: 1L
                val mxSz = metas.maxOf { it.size }.takeIf { it > 0 } ?: 1L
                metas.maxByOrNull {
                    // Weights are 0.2 size, 0.3 pixels and 0.5 sharpness. A member with the
                    // largest size and sharpness but half the pixels scores 0.2+0.15+0.5 = 0.85.
                    // That beats one with half the size, the most pixels and 0.4 of the sharpness,
                    // at 0.1+0.3+0.2 = 0.6. On a tie the earliest member wins.
                    it.size.toDouble() / mxSz * 0.2 + (it.pixels.toDouble() / mxP * 0.3 + it.sharpness / mxS * 0.5)
                }?.uri ?: group.first()
        }
            1 -> run {
        val engine = owner as VideoSimilarityEngine
        @Suppress("UNCHECKED_CAST")
        val group = argument as List<Uri>
                class Meta(val uri: Uri, val pixels: Long, val duration: Long, val size: Long)
                val metas = mutableListOf<Meta>()
                for (uri in group) {
                    try {
                        val meta = engine.appContext.contentResolver.query(
                            uri, arrayOf(MediaStore.Video.Media.WIDTH, MediaStore.Video.Media.HEIGHT,
                                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE), null, null, null
                        )?.use { c ->
                            if (!c.moveToFirst()) return@use null
                            val w = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH))
                            val h = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT))
                            val dur = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                            val size = c.getLong(c.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                            Meta(uri, w * h, dur, size)
                        } ?: continue
                        metas += meta
                    } catch (_: Exception) {}
                }
                if (metas.isEmpty()) return@run group.first()
                val mxPixels = metas.maxOf { it.pixels }.takeIf { it > 0 } ?: 1L
                val mxDur = metas.maxOf { it.duration }.takeIf { it > 0 } ?: 1L
                val mxSize = metas.maxOf { it.size }.takeIf { it > 0 } ?: 1L
                metas.maxByOrNull {
                    // Weights are 0.2 size, 0.4 duration and 0.4 pixels, so at equal size a
                    // full-length clip at half resolution (0.4+0.2) ties a half-length clip at
                    // full resolution (0.2+0.4).
                    it.size.toDouble() / mxSize * 0.2 + (it.duration.toDouble() / mxDur * 0.4 + it.pixels.toDouble() / mxPixels * 0.4)
                }?.uri ?: group.first()
        }
            else -> null
        }
    }
}
