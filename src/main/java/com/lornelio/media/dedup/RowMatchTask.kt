/*
 * Compares one item, startRow, against the items from startRow+1 up to but not including endRow in
 * a snapshot. The indices that match are recorded in rowMatches[startRow], and each task writes
 * only that slot. Mode 0 reads the snapshot as indexed images and matches when embedding cosine
 * similarity is at least 0.85. Any other mode reads it as indexed videos: it first skips pairs
 * with very different durations, then matches thumbnail embeddings at the same threshold.
 */
package com.lornelio.media.dedup

import com.google.mediapipe.tasks.vision.imageembedder.ImageEmbedder
import kotlin.math.abs

class RowMatchTask(
    val startRow: Int,
    val endRow: Int,
    val snapshot: List<Any>,
    val rowMatches: Array<MutableList<Int>>,
    val mode: Int
) : Runnable {
    val threshold = 0.85f
    override fun run() {
        when (mode) {
            0 -> run {
                // Starting after startRow checks each pair once and never matches an item with
                // itself.
                for (j in startRow + 1 until endRow) {
                val simIJ = ImageEmbedder.cosineSimilarity(
                    (snapshot[startRow] as ImageSimilarityEngine.IndexedImage).embedding, (snapshot[j] as ImageSimilarityEngine.IndexedImage).embedding
                )
                if (simIJ >= threshold) {
                    rowMatches[startRow].add(j)
                }
            }
        }
            else -> run {
                for (j in startRow + 1 until endRow) {
                    // skip pairs whose durations differ by more than half of the longer one
                    val dI = (snapshot[startRow] as VideoSimilarityEngine.IndexedVideo).durationMs
                    val dJ = (snapshot[j] as VideoSimilarityEngine.IndexedVideo).durationMs
                    val maxDur = maxOf(dI, dJ).toFloat()
                    // For 10000 and 4000 ms the gap is 6000/10000 = 0.6, so the pair is skipped;
                    // 10000 and 6000 ms gives 0.4, so it is compared. If both durations are zero,
                    // maxDur is 0 and the pair is compared.
                    if (maxDur > 0f && abs(dI - dJ).toFloat() / maxDur > 0.50f) {
                        continue
                    }
                    val simIJ = ImageEmbedder.cosineSimilarity(
                        (snapshot[startRow] as VideoSimilarityEngine.IndexedVideo).thumbnailEmbedding,
                        (snapshot[j] as VideoSimilarityEngine.IndexedVideo).thumbnailEmbedding
                    )
                    if (simIJ >= threshold) rowMatches[startRow].add(j)
                }
            }
        }
    }
}
