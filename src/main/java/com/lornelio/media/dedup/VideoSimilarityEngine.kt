package com.lornelio.media.dedup

import android.content.Context
import android.net.Uri
import android.util.Log
import app.thread.ThreadFactoryImpl
import com.google.mediapipe.tasks.components.containers.Embedding
import com.google.mediapipe.tasks.vision.core.BaseVisionTaskApi
import java.io.Closeable
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Two-step similarity:
 * 1) [scanVideos] indexes duration + **one** thumbnail embedding per video.
 * 2) [findSimilarGroups] clusters the indexed videos using a union-find merge step plus multi-sample confirmation
 *    inside each cluster.
 */
class VideoSimilarityEngine(context: Context) : Closeable {

    private val appContext = context.applicationContext
    private val embedder = ImageEmbedderHelper(appContext, 0, 0)

    private val videos = mutableListOf<IndexedVideo>()

    @Volatile
    private var cancelled = false

    data class IndexedVideo(
        val uri: Uri,
        val thumbnailEmbedding: Embedding,
        val durationMs: Long
    )

    fun scanVideos(
        onStarted: (Int) -> Unit,
        onProgress: (Int, Int) -> Unit,
        onComplete: (List<List<Uri>>) -> Unit,
    ) {
        /**
         * The flag is raised while the index is cleared and lowered again before the new scan
         * thread starts, so the new scan begins uncancelled.
         */
        cancelled = true
        synchronized(videos) { videos.clear() }
        cancelled = false
        Thread(androidx.work.impl.c(this, onStarted, onComplete, onProgress, 11)).start()
    }

    fun findSimilarGroups(
        onPhase2Progress: (Int, Int) -> Unit,
        onComplete: (List<List<Uri>>) -> Unit,
    ) {
        // Copy under the lock so grouping works on a fixed list even if a scan adds videos
        // meanwhile.
        val snapshot = synchronized(videos) { videos.toList() }
        // Fewer than two videos cannot form a group, so an empty result is reported on the calling
        // thread and no worker starts.
        if (snapshot.size < 2) {
            onComplete(emptyList())
            return
        }
        Thread(GroupingTask(snapshot, this, onComplete, onPhase2Progress, 1)).start()
    }

    /** For each group, picks the best video URI on a worker pool; failed groups are skipped. */
    fun pickBestFromGroups(groups: List<List<IndexedVideo>>): List<Uri> {
        if (groups.isEmpty()) return emptyList()
        // One thread per group up to the core count, at least one: 3 groups on 8 cores gives 3
        // threads.
        val n = minOf(groups.size, Runtime.getRuntime().availableProcessors()).coerceAtLeast(1)
        val pool =
            Executors.newFixedThreadPool(
                n,
                ThreadFactoryImpl(3),
            )
        val futures = ArrayList<Future<Any?>>(groups.size)
        for (g in groups) {
            futures.add(pool.submit(DispatchingCallable(1, this, g)))
        }
        // Queued groups still run; no new tasks are accepted, so the threads end after the last
        // group.
        pool.shutdown()
        val out = ArrayList<Uri>()
        for (f in futures) {
            try {
                // Null or non-Uri results are dropped, so the output can be shorter than groups.
                val u = f.get() as? Uri
                if (u != null) {
                    out.add(u)
                }
            } catch (ie: InterruptedException) {
                Thread.currentThread().interrupt()
                Log.w("VideoSimilarity", "Interrupted while waiting for worker", ie)
            } catch (e: Exception) {
                Log.w("VideoSimilarity", "Worker failed", e)
            }
        }
        return out
    }

    override fun close() {
        // Cancel is raised before the embedder is released; nulling the field makes a second
        // close() skip task close.
        cancelled = true
        val task: BaseVisionTaskApi? = embedder.imageEmbedder
        task?.close()
        embedder.imageEmbedder = null
    }

    companion object {
        @JvmStatic
        fun waitForWorkers(futures: List<Future<*>>) {
            futures.forEach { f ->
                try {
                    f.get()
                } catch (ie: InterruptedException) {
                    Thread.currentThread().interrupt()
                    Log.w("VideoSimilarity", "Interrupted while waiting for worker", ie)
                } catch (e: Exception) {
                    Log.w("VideoSimilarity", "Worker failed", e)
                }
            }
        }
    }

}
