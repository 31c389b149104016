package com.lornelio.media.dedup

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import app.thread.ThreadFactoryImpl
import com.google.mediapipe.tasks.components.containers.Embedding
import java.io.Closeable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger

/**
 * The photo twin of [VideoSimilarityEngine]:
 * 1) [scanImages] embeds every picture of the device once, then groups them;
 * 2) [findSimilarGroups] links pictures whose embeddings have cosine ≥ 0.85 (union-find), then
 *    re-embeds each candidate group and clusters it again;
 * 3) [pickBestFromGroups] keeps one picture per group, scored by size, pixels and sharpness.
 * Callbacks run on worker threads.
 */
class ImageSimilarityEngine(context: Context) : Closeable {

    internal val appContext: Context = context.applicationContext
    internal val embedder = ImageEmbedderHelper(appContext, 0, 0)

    internal val images = mutableListOf<IndexedImage>()

    @Volatile
    internal var cancelled = false

    @Volatile
    private var scanThread: Thread? = null

    data class IndexedImage(
        val uri: Uri,
        val embedding: Embedding
    )

    fun scanImages(
        onStarted: (Int) -> Unit,
        onProgress: (Int, Int) -> Unit,
        onComplete: (List<List<Uri>>) -> Unit,
    ) {
        // A running scan is cancelled at once; the new scan thread waits for it, then clears the
        // index and lowers the flag, so the new scan begins uncancelled.
        synchronized(images) {
            cancelled = true
            scanThread = startScanAfter(scanThread, images, { scanThread }, { images.clear(); cancelled = false }) {
                scan(onStarted, onProgress, onComplete)
            }
        }
    }

    /** Indexes every picture on a worker pool, then groups them; nothing is reported once closed. */
    private fun scan(
        onStarted: (Int) -> Unit,
        onProgress: (Int, Int) -> Unit,
        onComplete: (List<List<Uri>>) -> Unit,
    ) {
        val uris = queryImages()
        val total = uris.size
        onStarted(total)
        val indexed = AtomicInteger(0)
        val processed = AtomicInteger(0)
        val pool = createExecutor(total)
        val futures = ArrayList<Future<*>>(total)
        for (uri in uris) {
            futures.add(pool.submit(ImageIndexTask(this, uri, indexed, onProgress, processed, total)))
        }
        pool.shutdown()
        waitForWorkers(futures)
        if (cancelled) return
        findSimilarGroups({ _, _ -> }, onComplete)
    }

    /** Content URIs of all pictures in shared storage, newest first. */
    private fun queryImages(): List<Uri> {
        val out = ArrayList<Uri>()
        try {
            appContext.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Images.Media._ID),
                null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
            )?.use { c ->
                val idCol = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                while (c.moveToNext()) {
                    out += ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(idCol))
                }
            }
        } catch (e: Exception) {
            Log.w(TAG, "Image query failed", e)
        }
        return out
    }

    fun findSimilarGroups(
        onPhase2Progress: (Int, Int) -> Unit,
        onComplete: (List<List<Uri>>) -> Unit,
    ) {
        val snapshot = synchronized(images) { images.toList() }
        if (snapshot.size < 2) {
            onComplete(emptyList())
            return
        }
        Thread(GroupingTask(snapshot, this, onComplete, onPhase2Progress, 0)).start()
    }

    /** For each group, picks the best picture URI on a worker pool; failed groups are skipped. */
    fun pickBestFromGroups(groups: List<List<Uri>>): List<Uri> {
        if (groups.isEmpty()) return emptyList()
        val pool = createExecutor(groups.size)
        val futures = ArrayList<Future<Any?>>(groups.size)
        for (g in groups) {
            futures.add(pool.submit(DispatchingCallable(0, this, g)))
        }
        pool.shutdown()
        val out = ArrayList<Uri>()
        for (f in futures) {
            try {
                val u = f.get() as? Uri
                if (u != null) out.add(u)
            } catch (ie: InterruptedException) {
                Thread.currentThread().interrupt()
                Log.w(TAG, "Interrupted while waiting for worker", ie)
            } catch (e: Exception) {
                Log.w(TAG, "Worker failed", e)
            }
        }
        return out
    }

    /**
     * Decodes the picture scaled so that its longer side is at most [maxSide] pixels; null when
     * it cannot be read.
     */
    internal fun decodeBitmap(uri: Uri, maxSide: Int): Bitmap? {
        val resolver = appContext.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        (resolver.openInputStream(uri) ?: return null).use { BitmapFactory.decodeStream(it, null, bounds) }
        val w = bounds.outWidth
        val h = bounds.outHeight
        if (w <= 0 || h <= 0) return null
        // The largest power-of-two step that keeps the longer side at or above maxSide.
        var sample = 1
        while (maxOf(w, h) / (sample * 2) >= maxSide) sample *= 2
        val opts = BitmapFactory.Options().apply { inSampleSize = sample }
        val bmp = resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) } ?: return null
        val longer = maxOf(bmp.width, bmp.height)
        if (longer <= maxSide) return bmp
        val scale = maxSide.toFloat() / longer
        val scaled = Bitmap.createScaledBitmap(
            bmp,
            (bmp.width * scale).toInt().coerceAtLeast(1),
            (bmp.height * scale).toInt().coerceAtLeast(1),
            true
        )
        if (scaled !== bmp) bmp.recycle()
        return scaled
    }

    override fun close() {
        cancelled = true
        embedder.close()
    }

    companion object {
        private const val TAG = "ImageSimilarity"

        /** Grey luminance (0..255) of one pixel. */
        @JvmStatic
        fun pixelAt(bmp: Bitmap, x: Int, y: Int): Double {
            val p = bmp.getPixel(x, y)
            return 0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p)
        }

        /** A pool of one thread per task up to the core count, at least one. */
        @JvmStatic
        fun createExecutor(n: Int): ExecutorService =
            Executors.newFixedThreadPool(
                minOf(n, Runtime.getRuntime().availableProcessors()).coerceAtLeast(1),
                ThreadFactoryImpl(2),
            )

        @JvmStatic
        fun waitForWorkers(futures: List<Future<*>>) {
            futures.forEach { f ->
                try {
                    f.get()
                } catch (ie: InterruptedException) {
                    Thread.currentThread().interrupt()
                    Log.w(TAG, "Interrupted while waiting for worker", ie)
                } catch (e: Exception) {
                    Log.w(TAG, "Worker failed", e)
                }
            }
        }
    }
}
