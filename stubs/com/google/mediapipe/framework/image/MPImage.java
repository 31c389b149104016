// Stand-in for MediaPipe Tasks Vision (com.google.mediapipe:tasks-vision), image embedder only: pure Java, no native
// code and no model. The embedding is computed from the picture's own pixels (see ImageEmbedder).
// An image handed to a task; this stand-in only holds Bitmaps.
package com.google.mediapipe.framework.image;

import android.graphics.Bitmap;

public class MPImage {
    final Bitmap bitmap;

    MPImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
