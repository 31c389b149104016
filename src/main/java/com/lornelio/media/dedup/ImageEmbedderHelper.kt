package com.lornelio.media.dedup

import android.content.Context
import android.graphics.Bitmap
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.tasks.components.containers.Embedding
import com.google.mediapipe.tasks.core.BaseOptions
import com.google.mediapipe.tasks.vision.core.BaseVisionTaskApi
import com.google.mediapipe.tasks.vision.imageembedder.ImageEmbedder

/**
 * Holds one MediaPipe image embedder with L2-normalised output, so cosine similarity compares
 * directions only. [delegate] 0 is the CPU, the only one the engines use (the MediaPipe stand-in
 * has no delegate option, so it is not passed on); [model] 0 is MobileNet V3 small, any other
 * value MobileNet V3 large. The engines serialise calls by locking on this object.
 */
class ImageEmbedderHelper(
    context: Context,
    delegate: Int,
    model: Int,
) {
    /** Set to null by [close]; embedding afterwards throws. */
    var imageEmbedder: ImageEmbedder? = ImageEmbedder.createFromOptions(
        context,
        ImageEmbedder.ImageEmbedderOptions.builder()
            .setBaseOptions(
                BaseOptions.builder()
                    .setModelAssetPath(if (model == 0) MODEL_SMALL else MODEL_LARGE)
                    .build()
            )
            .setL2Normalize(true)
            .build()
    )

    /** The embedding of the whole picture, used for indexing. */
    fun embed(bitmap: Bitmap): Embedding {
        val embedder = imageEmbedder ?: throw IllegalStateException("ImageEmbedderHelper is closed")
        return embedder.embed(BitmapImageBuilder(bitmap).build()).embeddingResult().embeddings()[0]
    }

    /**
     * The embedding used when a candidate group is clustered again: the same vector as [embed],
     * taken from a fresh decode, so pictures that can no longer be read drop out of the group.
     */
    fun embedForClustering(bitmap: Bitmap): Embedding = embed(bitmap)

    /**
     * Releases the task for the engines' close(). It holds this object's lock, which the workers
     * hold around each embed, so an embed in progress finishes first; a second call does nothing.
     */
    @Synchronized
    fun close() {
        val task: BaseVisionTaskApi? = imageEmbedder
        task?.close()
        imageEmbedder = null
    }

    private companion object {
        const val MODEL_SMALL = "mobilenet_v3_small.tflite"
        const val MODEL_LARGE = "mobilenet_v3_large.tflite"
    }
}
