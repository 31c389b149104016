// Stand-in for MediaPipe Tasks Vision (com.google.mediapipe:tasks-vision), image embedder only: pure Java, no native
// code and no model. The embedding is computed from the picture's own pixels (see ImageEmbedder).
// One embedding vector. Only float embeddings are made here (no quantization, one head).
package com.google.mediapipe.tasks.components.containers;

import java.util.Optional;

public final class Embedding {
    private final float[] floatEmbedding;

    private Embedding(float[] floatEmbedding) {
        this.floatEmbedding = floatEmbedding;
    }

    /**
     * Same shape as the library's factory; the quantized vector, head index and head name are not kept,
     * since no caller reads them.
     */
    public static Embedding create(float[] floatEmbedding, byte[] quantizedEmbedding, int headIndex,
            Optional<String> headName) {
        return new Embedding(floatEmbedding);
    }

    public float[] floatEmbedding() {
        return floatEmbedding;
    }
}
