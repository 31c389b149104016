/*
 * Groups a snapshot of indexed media into lists of URIs in two parallel phases and hands the
 * result to onComplete on the thread running run. Phase one submits one RowMatchTask per index,
 * all given the shared neighbours array, then merges each index with the entries of its row and
 * keeps components of two or more. Phase two submits one cluster task per candidate; these tasks
 * all receive a synchronized confirmed list, a shared done counter and the progress callback. Mode
 * 0 takes the image path and any other mode the video path.
 */
package com.lornelio.media.dedup

import android.net.Uri
import app.thread.ThreadFactoryImpl
import java.io.Closeable
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

class GroupingTask(
    private val snapshot: List<Any>,
    private val owner: Closeable,
    private val onComplete: (List<List<Uri>>) -> Unit,
    private val onPhase2Progress: (Int, Int) -> Unit,
    private val mode: Int = 0,
) :
    Runnable {
    val confirm = true
    override fun run() {
        when (mode) {
            0 -> {
                // Mode 0 requires owner to be an ImageSimilarityEngine and every snapshot element
                // an IndexedImage, otherwise this cast or the one at bucketing throws
                // ClassCastException.
                val engine = owner as ImageSimilarityEngine
                val n = snapshot.size

                // One list per snapshot index; every entry j in neighbours[i] is merged with i
                // once all row tasks have finished.
                val neighbours = Array(n) { mutableListOf<Int>() }
                val pool = ImageSimilarityEngine.createExecutor(n)
                val futures = ArrayList<Future<*>>(n)
                for (i in 0 until n) {
                    futures.add(pool.submit(RowMatchTask(i, n, snapshot, neighbours, 0)))
                }
                // shutdown lets the submitted rows finish but accepts no new work; the wait that
                // follows must end before neighbours is read.
                pool.shutdown()
                ImageSimilarityEngine.waitForWorkers(futures)

                val uf = UnionFind(n)
                for (i in 0 until n) {
                    for (j in neighbours[i]) uf.union(i, j)
                }
                // LinkedHashMap keeps components in order of their lowest index. For example, n=3
                // with neighbours[0]=[2] gives buckets {0,2} and {1}, and the size filter keeps
                // only {0,2}.
                val buckets = LinkedHashMap<Int, MutableList<ImageSimilarityEngine.IndexedImage>>()
                for (i in 0 until n) {
                    buckets.getOrPut(uf.find(i)) { mutableListOf() }
                        .add(snapshot[i] as ImageSimilarityEngine.IndexedImage)
                }
                val candidates = buckets.values.filter { it.size >= 2 }

                if (!confirm) {
                    val result = candidates
                        .map { grp -> grp.map { it.uri } }
                        .sortedByDescending { it.size }
                    onComplete(result)
                    return
                }

                // Synchronized because the phase-two tasks run at the same time and all receive
                // this list.
                val confirmed = java.util.Collections.synchronizedList(mutableListOf<List<Uri>>())
                val groupsDone = AtomicInteger(0)
                val poolPhase2 = ImageSimilarityEngine.createExecutor(candidates.size)
                val futures2 = ArrayList<Future<*>>(candidates.size)
                for (g in candidates) {
                    futures2.add(
                        poolPhase2.submit(
                            ImageClusterTask(
                                onPhase2Progress, groupsDone, candidates, g, confirmed, engine
                            )
                        )
                    )
                }
                poolPhase2.shutdown()
                ImageSimilarityEngine.waitForWorkers(futures2)

                // Runs only after the wait on every phase-two future, and passes the groups
                // largest first.
                onComplete(confirmed.sortedByDescending { it.size })
            }
            else -> {
                val engine = owner as VideoSimilarityEngine
                val n = snapshot.size
                val neighbours = Array(n) { mutableListOf<Int>() }

                // The pool has the smaller of n and the core count as its size, and at least 1.
                // For example, 10 videos on 8 cores give 8 threads.
                val pool =
                    Executors.newFixedThreadPool(
                        minOf(n, Runtime.getRuntime().availableProcessors()).coerceAtLeast(1),
                        ThreadFactoryImpl(3),
                    )
                val futures = ArrayList<Future<*>>(n)
                for (i in 0 until n) {
                    futures.add(pool.submit(RowMatchTask(i, n, snapshot, neighbours, 1)))
                }
                pool.shutdown()
                // waitForWorkers logs a failed or interrupted row instead of rethrowing, so
                // grouping continues with whatever neighbours holds.
                VideoSimilarityEngine.waitForWorkers(futures)

                val uf = UnionFind(n)
                for (i in 0 until n) {
                    for (j in neighbours[i]) uf.union(i, j)
                }
                val buckets = LinkedHashMap<Int, MutableList<VideoSimilarityEngine.IndexedVideo>>()
                for (i in 0 until n) {
                    buckets.getOrPut(uf.find(i)) { mutableListOf() }
                        .add(snapshot[i] as VideoSimilarityEngine.IndexedVideo)
                }
                val candidates = buckets.values.filter { it.size >= 2 }

                // Sample count passed to each VideoClusterTask: CLUSTER_CHECK_SAMPLES (3) when
                // confirm holds, else 2.
                val samples = if (confirm) CLUSTER_CHECK_SAMPLES else 2

                val confirmed = java.util.Collections.synchronizedList(mutableListOf<List<Uri>>())
                val groupsDone = AtomicInteger(0)
                // coerceAtLeast(1) keeps this pool valid when there are no candidates, because a
                // fixed thread pool rejects a size of 0.
                val poolPhase2 =
                    Executors.newFixedThreadPool(
                        minOf(candidates.size, Runtime.getRuntime().availableProcessors()).coerceAtLeast(1),
                        ThreadFactoryImpl(3),
                    )
                val futures2 = ArrayList<Future<*>>(candidates.size)
                for (g in candidates) {
                    futures2.add(
                        poolPhase2.submit(
                            VideoClusterTask(
                                onPhase2Progress, groupsDone, candidates, g, engine, samples, confirmed
                            )
                        )
                    )
                }
                poolPhase2.shutdown()
                VideoSimilarityEngine.waitForWorkers(futures2)

                onComplete(confirmed.sortedByDescending { it.size })
            }
        }

    }
}
