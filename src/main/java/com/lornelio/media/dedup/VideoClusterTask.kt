/*
 * Clusters one candidate group of videos again by comparing frames. The same timestamps are
 * sampled in every video, and each frame is embedded with the engine's shared embedder while
 * holding its lock. For each pair of videos, the code counts how many frames taken at the same
 * timestamp reach the similarity cutoff, and pairs whose count reaches matchThreshold are joined
 * through UnionFind. When the task ends, the clusters of two or more videos are appended to the
 * results list it was given.
 */
package com.lornelio.media.dedup

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import com.google.mediapipe.tasks.components.containers.Embedding
import com.google.mediapipe.tasks.vision.imageembedder.ImageEmbedder
import java.util.concurrent.atomic.AtomicInteger

/**
 * matchThreshold counts frames, not similarity. A pair of videos joins when at least that many of
 * the sampled points match.
 */
class VideoClusterTask(
    private val onPhase2Progress: (Int, Int) -> Unit,
    private val p2Counter: AtomicInteger,
    private val candidates: List<List<VideoSimilarityEngine.IndexedVideo>>,
    private val group: List<VideoSimilarityEngine.IndexedVideo>,
    private val engine: VideoSimilarityEngine,
    private val matchThreshold: Int,
    private val results: MutableList<List<Uri>>,
) : Runnable {
    /**
     * Fixed at true, so numPoints always comes from the rule of one point per 5 seconds, limited
     * to between 3 and 5 points.
     */
    private val denseSampling = true
    /**
     * The cutoff is applied to each frame pair on its own, never to an average over the pairs.
     */
    private val similarityThreshold = 0.85f

    override fun run() {
        // Progress is reported when the group starts, not when it finishes.
        onPhase2Progress(p2Counter.incrementAndGet(), candidates.size)
        val dense = denseSampling
        // minOf throws NoSuchElementException on an empty group, so the group must contain at
        // least one video.
        val minDur = group.minOf { it.durationMs }
        // Sampling uses the shortest video so every point exists in all of them. For example,
        // minDur 23000 dense gives 23000/5000 = 4 points at 4600, 9200, 13800 and 18400, all
        // strictly inside the clip.
        val numPoints = if (dense) (minDur / 5_000).toInt().coerceIn(3, 5)
                         else (minDur / 10_000).toInt().coerceIn(2, 3)
        // coerceIn limits the count at both ends. A 9000 ms minimum gives 9000/5000 = 1, raised to
        // 3 points at 2250, 4500 and 6750 ms. A 60000 ms minimum gives 12, capped to 5 points
        // spaced every 10000 ms. A duration of 0 puts all three points at 0 ms.
        val sampleTimes = (1..numPoints).map { i -> minDur * i / (numPoints + 1) }
        // Keyed by URI in insertion order, so if a URI appears twice in the group both entries
        // share one slot and the later frames win.
        val allFrames = LinkedHashMap<Uri, List<Embedding?>>()
        for (vid in group) {
            val uri = vid.uri
            // Each video gets a fresh retriever, which is released in finally whether its frames
            // were read or opening it failed.
            val retriever = MediaMetadataRetriever()
            Log.d(TAG, "extractFramesAtTimes start uri=$uri points=${sampleTimes.size}")
            val result = try {
                retriever.setDataSource(engine.appContext, uri)
                // One entry per sample time, null where the frame could not be grabbed or
                // embedded, so index k always refers to sampleTimes[k].
                sampleTimes.map { t -> extractFrameEmbedding(retriever, uri, t) }
            } catch (e: Exception) {
                Log.w(TAG, "Failed to open retriever for uri=$uri", e)
                // An all-null list of the same length keeps frames aligned by index when zipped.
                List(sampleTimes.size) { null }
            } finally {
                // Errors from release() are ignored, so one bad retriever cannot abort the rest of
                // the group.
                try { retriever.release() } catch (_: Exception) {}
            }
            allFrames[uri] = result
        }
        // The sets are over positions in group, not over URIs.
        val uf = UnionFind(group.size)
        for (i in group.indices) {
            for (j in i + 1 until group.size) {
                val iFrames = allFrames[group[i].uri] ?: continue
                val jFrames = allFrames[group[j].uri] ?: continue
                // Skip pairs where either side has no usable frame, since nulls never match.
                if (iFrames.all { it == null }) continue
                if (jFrames.isEmpty() || jFrames.all { it == null }) continue
                val matches = run {
                    val fn = { a: Embedding, b: Embedding ->
                        ImageEmbedder.cosineSimilarity(a, b) >= similarityThreshold
                    }
                    // zip pairs frames taken at the same time. For example, [a, b, null] against
                    // [a', null, c'] gives at most one comparable pair, so with matchThreshold 2
                    // these two videos can never join.
                    iFrames.zip(jFrames)
                        .count { (a, b) -> a != null && b != null && fn(a, b) }
                }
                // Union is transitive: A~B and B~C put A, B and C together even if A and C fall
                // below the threshold.
                if (matches >= matchThreshold) {
                    uf.union(i, j)
                }
            }
        }
        val clusters = mutableMapOf<Int, MutableList<Uri>>()
        for (i in group.indices) {
            // Videos that share a root form one cluster. mutableMapOf keeps insertion order, so
            // the clusters follow the first appearance of each root.
            clusters.getOrPut(uf.find(i)) { mutableListOf() } += group[i].uri
        }
        // Singletons are dropped, so only groups of two or more URIs are reported.
        results.addAll(clusters.values.filter { it.size >= 2 })
    }

    /**
     * Returns the embedding of one frame, or null. Exceptions from grabbing the frame and from
     * embedding it are caught and logged here rather than passed on.
     */
    private fun extractFrameEmbedding(
        retriever: MediaMetadataRetriever,
        uri: Uri,
        t: Long,
    ): Embedding? {
        // Tries the nearest sync frame first, then the closest frame. If both fail, the result is
        // null. t is in ms; the retriever takes microseconds.
        val bmp = (
            (try { retriever.getFrameAtTime(t * 1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) } catch (_: Exception) { null })
                ?: (try { retriever.getFrameAtTime(t * 1000L, MediaMetadataRetriever.OPTION_CLOSEST) } catch (_: Exception) { null })
            ) ?: run { Log.w(TAG, "Frame extraction failed for uri=$uri at ${t}ms"); return null }
        // The frame bitmap is recycled in finally, whether embedding succeeded or failed.
        return try {
            // Locking the shared embedder makes the embed calls of all cluster tasks of this
            // engine run one at a time. Frame extraction above runs outside the lock, in parallel
            // with them.
            synchronized(engine.embedder) { engine.embedder.embed(bmp) }
        } catch (e: Exception) { Log.w(TAG, "Embedding failed at ${t}ms", e); null }
        finally { if (!bmp.isRecycled) bmp.recycle() }
    }

    private companion object {
        const val TAG = "VideoSimilarity"
    }
}
