// Stand-in for MediaPipe Tasks Vision (com.google.mediapipe:tasks-vision), image embedder only: pure Java, no native
// code and no model. The embedding is computed from the picture's own pixels (see ImageEmbedder).
// Gives back the Bitmap an MPImage was built from (used by the embedder).
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public final class BitmapExtractor {
    private BitmapExtractor() {
    }

    public static Bitmap extract(MPImage image) {
        if (image.bitmap == null) {
            throw new IllegalArgumentException("The MPImage holds no Bitmap");
        }
        return image.bitmap;
    }
}
