/*
 * Matches two embeddings when their cosine similarity, computed by MediaPipe's ImageEmbedder,
 * reaches or exceeds the threshold.
 */
package com.lornelio.media.dedup

import com.google.mediapipe.tasks.components.containers.Embedding
import com.google.mediapipe.tasks.vision.imageembedder.ImageEmbedder

private class MatchCountPredicate(
    private val threshold: Float,
) : (Embedding, Embedding) -> Boolean {
    override fun invoke(ea: Embedding, eb: Embedding): Boolean =
        ImageEmbedder.cosineSimilarity(ea, eb) >= threshold
}
