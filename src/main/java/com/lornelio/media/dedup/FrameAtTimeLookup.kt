/*
 * Returns the retriever's nearest sync frame for a millisecond time, multiplied by 1000 into
 * microseconds, or null.
 */
package com.lornelio.media.dedup

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

private class FrameAtTimeLookup(
    private val retriever: MediaMetadataRetriever,
    private val ms: Long,
) : () -> Bitmap? {
    override fun invoke(): Bitmap? = retriever.getFrameAtTime(ms * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
}
