// Stand-in for MediaPipe Tasks Vision (com.google.mediapipe:tasks-vision), image embedder only: pure Java, no native
// code and no model. The embedding is computed from the picture's own pixels (see ImageEmbedder).
// The model asset path is accepted and ignored: no model file is ever loaded.
package com.google.mediapipe.tasks.core;

public class BaseOptions {
    private BaseOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        /** Accepted and ignored: this stand-in reads no model. */
        public Builder setModelAssetPath(String modelAssetPath) {
            return this;
        }

        public BaseOptions build() {
            return new BaseOptions();
        }
    }
}
