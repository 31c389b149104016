// Stand-in for MediaPipe Tasks Vision (com.google.mediapipe:tasks-vision), image embedder only: pure Java, no native
// code and no model. The embedding is computed from the picture's own pixels (see ImageEmbedder).
package com.google.mediapipe.tasks.components.containers;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

public final class EmbeddingResult {
    private final List<Embedding> embeddings;

    private EmbeddingResult(List<Embedding> embeddings) {
        this.embeddings = embeddings;
    }

    /** Same shape as the library's factory; the timestamp is not kept, since no caller reads it. */
    public static EmbeddingResult create(List<Embedding> embeddings, Optional<Long> timestampMs) {
        return new EmbeddingResult(Collections.unmodifiableList(embeddings));
    }

    public List<Embedding> embeddings() {
        return embeddings;
    }
}
