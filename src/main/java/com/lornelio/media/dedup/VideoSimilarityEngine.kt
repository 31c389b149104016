package com.lornelio.media.dedup

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import app.thread.ThreadFactoryImpl
import com.google.mediapipe.tasks.components.containers.Embedding
import java.io.Closeable
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

/**
 * Two-step similarity:
 * 1) [scanVideos] indexes duration + **one** thumbnail embedding per video.
 * 2) [findSimilarGroups] clusters the indexed videos using a union-find merge step plus multi-sample confirmation
 *    inside each cluster.
 */
class VideoSimilarityEngine(context: Context) : Closeable {

    internal val appContext: Context = context.applicationContext
    internal val embedder = ImageEmbedderHelper(appContext, 0, 0)

    internal val videos = mutableListOf<IndexedVideo>()

    @Volatile
    internal var cancelled = false

    @Volatile
    private var scanThread: Thread? = null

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
         * The flag is raised at once so a running scan stops; the new scan thread waits for it,
         * then clears the index and lowers the flag, so the new scan begins uncancelled.
         */
        synchronized(videos) {
            cancelled = true
            scanThread = startScanAfter(scanThread, videos, { scanThread }, { videos.clear(); cancelled = false }) {
                scan(onStarted, onProgress, onComplete)
            }
        }
    }

    /** Indexes every video on a worker pool, then groups them; nothing is reported once closed. */
    private fun scan(
        onStarted: (Int) -> Unit,
        onProgress: (Int, Int) -> Unit,
        onComplete: (List<List<Uri>>) -> Unit,
    ) {
        val items = queryVideos()
        val total = items.size
        onStarted(total)
        val indexed = AtomicInteger(0)
        val processed = AtomicInteger(0)
        val pool =
            Executors.newFixedThreadPool(
                minOf(total, Runtime.getRuntime().availableProcessors()).coerceAtLeast(1),
                ThreadFactoryImpl(3),
            )
        val futures = ArrayList<Future<*>>(total)
        for ((uri, durationMs) in items) {
            futures.add(pool.submit(FrameIndexTask(this, uri, indexed, onProgress, processed, total, durationMs)))
        }
        pool.shutdown()
        waitForWorkers(futures)
        if (cancelled) return
        findSimilarGroups({ _, _ -> }, onComplete)
    }

    /** Content URIs and durations (ms) of all videos in shared storage, newest first. */
    private fun queryVideos(): List<Pair<Uri, Long>> {
        val out = ArrayList<Pair<Uri, Long>>()
        try {
            appContext.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DURATION),
                null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC"
            )?.use { c ->
                val idCol = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                val durCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                while (c.moveToNext()) {
                    val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, c.getLong(idCol))
                    out += uri to c.getLong(durCol)
                }
            }
        } catch (e: Exception) {
            Log.w("VideoSimilarity", "Video query failed", e)
        }
        return out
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
    fun pickBestFromGroups(groups: List<List<Uri>>): List<Uri> {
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
        // Cancel is raised before the embedder is released; the release waits for an embed in
        // progress, and a second close() skips task close.
        cancelled = true
        embedder.close()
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

/**
 * Frames compared per video when confirming a cluster; GroupingTask uses 2 when confirmation is
 * off.
 */
internal const val CLUSTER_CHECK_SAMPLES = 3

/**
 * Starts [scan] on a new thread that first waits for [previous] to end, then, holding [lock], runs
 * [reset], unless [current] names a later scan's thread by then (this one then ends at once).
 * Called holding [lock], with the result stored where [current] reads it before the lock is let go.
 */
internal fun startScanAfter(previous: Thread?, lock: Any, current: () -> Thread?, reset: () -> Unit, scan: () -> Unit): Thread =
    Thread {
        previous?.join()
        synchronized(lock) {
            if (current() !== Thread.currentThread()) return@Thread
            reset()
        }
        scan()
    }.also { it.start() }
