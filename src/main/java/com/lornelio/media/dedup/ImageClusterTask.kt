/*
 * Turns one candidate group into clusters of near-identical images. It reports progress, re-embeds
 * each image with the clustering embedding and joins every pair at cosine similarity 0.85 or above
 * in a union-find. It then appends each connected set of two or more URIs to the shared clusters
 * list.
 */
package com.lornelio.media.dedup

import android.net.Uri
import com.google.mediapipe.tasks.vision.imageembedder.ImageEmbedder
import java.util.concurrent.atomic.AtomicInteger

class ImageClusterTask(
    val onPhase2Progress: (Int, Int) -> Unit,
    val p2Counter: AtomicInteger,
    val candidates: List<Any>,
    val group: List<ImageSimilarityEngine.IndexedImage>,
    val clusters: MutableList<List<Uri>>,
    val engine: ImageSimilarityEngine
) : Runnable {
    val threshold = 0.85f
    override fun run() {
            // The counter is bumped when the task starts, so progress counts tasks begun, not
            // tasks finished.
            val n = p2Counter.incrementAndGet()
            onPhase2Progress(n, candidates.size)
            // Embed every image of the group again; images that fail are left out.
            val embedded = group.mapNotNull { img ->
                try {
                    val bmp = engine.decodeBitmap(img.uri, 256) ?: return@mapNotNull null
                    try {
                        val emb = synchronized(engine.embedder) {
                            engine.embedder.embedForClustering(bmp)
                        }
                        img.uri to emb
                    } finally {
                        if (!bmp.isRecycled) bmp.recycle()
                    }
                } catch (_: Exception) { null }
            }
            // Fewer than two embeddings cannot form a pair, so nothing is added.
            if (embedded.size < 2) return
            // Link every pair whose cosine similarity reaches the threshold.
            val n2 = embedded.size
            val uf = UnionFind(n2)
            // Joining is transitive: if A–B and B–C both pass, A and C share a cluster even when
            // their own similarity is below the threshold.
            for (i in 0 until n2) for (j in i + 1 until n2) {
                val s = ImageEmbedder.cosineSimilarity(embedded[i].second, embedded[j].second)
                if (s >= threshold) uf.union(i, j)
            }
            // Group by union-find root; only groups of two or more become clusters.
            val buckets = LinkedHashMap<Int, MutableList<Uri>>()
            embedded.forEachIndexed { i, (uri, _) -> buckets.getOrPut(uf.find(i)) { mutableListOf() }.add(uri) }
            clusters += buckets.values.filter { it.size >= 2 }
    }
}
