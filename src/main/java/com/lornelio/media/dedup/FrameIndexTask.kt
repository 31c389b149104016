/*
 * Indexes one video as a Runnable: it loads a 256x256 thumbnail, embeds it, appends the result to
 * the engine's shared list, then reports the shared processed count against total.
 */
package com.lornelio.media.dedup

import android.net.Uri
import android.os.Build
import android.util.Size
import java.util.concurrent.atomic.AtomicInteger

class FrameIndexTask(
    private val engine: VideoSimilarityEngine,
    private val uri: Uri,
    private val indexedCount: AtomicInteger,
    private val onProgress: (Int, Int) -> Unit,
    private val processedCount: AtomicInteger,
    private val total: Int,
    private val durationMs: Long,
) : Runnable {
    override fun run() {
        // Cancelled tasks still count as processed, so progress can reach total.
        if (engine.cancelled) {
            onProgress(processedCount.incrementAndGet(), total)
            return
        }
        try {
            // Below Android Q no thumbnail is loaded, so the video counts as processed but is not
            // indexed.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    engine.appContext.contentResolver.loadThumbnail(uri, Size(256, 256), null)
                } catch (_: Exception) {
                    null
                }
            } else {
                null
            }
            if (bitmap != null) {
                val embedding = try {
                    // The embedder is shared across tasks, so calls are serialized; the bitmap is
                    // recycled even if embedding throws.
                    synchronized(engine.embedder) { engine.embedder.embed(bitmap) }
                } finally {
                    if (!bitmap.isRecycled) bitmap.recycle()
                }
                if (embedding != null) {
                    synchronized(engine.videos) {
                        engine.videos += VideoSimilarityEngine.IndexedVideo(uri, embedding, durationMs)
                    }
                    indexedCount.incrementAndGet()
                }
            }
        } catch (_: Exception) {
        }
        // Reached after success, a null result or any caught exception.
        onProgress(processedCount.incrementAndGet(), total)
    }
}
