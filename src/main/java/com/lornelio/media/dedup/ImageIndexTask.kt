/*
 * Indexes one image: it decodes the image, embeds it under the shared embedder lock and appends
 * the result to the engine's image list under that list's lock. Each success is counted in
 * indexed. Progress is reported whether the image was skipped for cancellation, failed or was
 * indexed, so processed reaches total once every task has run.
 */
package com.lornelio.media.dedup

import android.net.Uri
import java.util.concurrent.atomic.AtomicInteger

class ImageIndexTask(
    val engine: ImageSimilarityEngine,
    val uri: Uri,
    val indexed: AtomicInteger,
    val onProgress: (Int, Int) -> Unit,
    val processed: AtomicInteger,
    val total: Int
) : Runnable {
    override fun run() {
        if (!engine.cancelled) {
            try {
                engine.decodeBitmap(uri, 256)?.let { bitmap ->
                    val emb = try {
                        // The embedder is shared by all indexing workers, so only the
                        // embed call is serialized.
                        synchronized(engine.embedder) {
                            engine.embedder.embed(bitmap)
                        }
                    } finally { if (!bitmap.isRecycled) bitmap.recycle() }
                    synchronized(engine.images) { engine.images += ImageSimilarityEngine.IndexedImage(uri, emb) }
                    indexed.incrementAndGet()
                }
            } catch (_: Exception) {}
        }
        val done = processed.incrementAndGet()
        onProgress(done, total)
    }
}
