package com.lornelio.media.dedup

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

private class ScaledFrameAtTime(
    private val retriever: MediaMetadataRetriever,
    private val ms: Long,
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        // OPTION_CLOSEST_SYNC gives the nearest sync frame, which can sit away from ms; null when
        // none is decoded.
        val b = retriever.getFrameAtTime(ms * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: return null
        var scaled: Bitmap? = null
        return try {
            // Fixed 256x256 output ignores aspect ratio; the source is recycled in finally even if
            // scaling throws, unless scaling returned the source itself.
            Bitmap.createScaledBitmap(b, 256, 256, true).also { scaled = it }
        } finally {
            if (scaled !== b && !b.isRecycled) b.recycle()
        }
    }
}
