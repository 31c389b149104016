// Stand-in for MediaPipe Tasks Vision (com.google.mediapipe:tasks-vision), image embedder only: pure Java, no native
// code and no model. The embedding is computed from the picture's own pixels (see ImageEmbedder).
// The common base of the vision tasks: only close() is used.
package com.google.mediapipe.tasks.vision.core;

/**
 * close() releases nothing here, since no native task runner exists.
 */
public class BaseVisionTaskApi implements AutoCloseable {
    protected BaseVisionTaskApi() {
    }

    /** Releases the task; the image embedder refuses to embed afterwards. */
    @Override
    public void close() {
    }
}
