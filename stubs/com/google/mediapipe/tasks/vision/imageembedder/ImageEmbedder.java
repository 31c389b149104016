// Stand-in for MediaPipe Tasks Vision (com.google.mediapipe:tasks-vision), image embedder only: pure Java, no native
// code and NO MODEL: the model asset path in the options is accepted and ignored.
// The embedding is a real vector computed from the picture's own pixels, so that alike pictures give close vectors:
//   1. the bitmap is shrunk to at most 256 px on its longer side;
//   2. it is cut into an 8 x 8 grid and the mean red, green and blue (0..1) of each cell are taken;
//   3. each cell value is centred on the picture's mean for that channel (the layout and colour pattern, 192 values);
//   4. the picture's three channel means, centred on mid-grey (0.5) and weighted by 4, are appended (its overall
//      tone, 3 values), giving 195 values;
//   5. with setL2Normalize(true) the vector is scaled to unit length.
// cosineSimilarity computes the cosine of two float embeddings.
package com.google.mediapipe.tasks.vision.imageembedder;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.google.mediapipe.framework.image.BitmapExtractor;
import com.google.mediapipe.framework.image.MPImage;
import com.google.mediapipe.tasks.components.containers.Embedding;
import com.google.mediapipe.tasks.components.containers.EmbeddingResult;
import com.google.mediapipe.tasks.core.BaseOptions;
import com.google.mediapipe.tasks.vision.core.BaseVisionTaskApi;

import java.util.Collections;
import java.util.Optional;

public final class ImageEmbedder extends BaseVisionTaskApi {
    private static final int MAX_SIDE = 256;
    private static final int GRID = 8;
    private static final float TONE_WEIGHT = 4f;

    private final boolean l2Normalize;
    private volatile boolean closed;

    private ImageEmbedder(boolean l2Normalize) {
        this.l2Normalize = l2Normalize;
    }

    public static ImageEmbedder createFromOptions(Context context, ImageEmbedderOptions options) {
        // Only the L2 flag is read, and the context and base options go unused, whereas MediaPipe
        // loads the model here and throws when it cannot.
        return new ImageEmbedder(options.l2Normalize);
    }

    public ImageEmbedderResult embed(MPImage image) {
        if (closed) {
            throw new IllegalStateException("ImageEmbedder is closed");
        }
        float[] vector = describe(BitmapExtractor.extract(image));
        if (l2Normalize) {
            normalize(vector);
        }
        Embedding embedding = Embedding.create(vector, new byte[0], 0, Optional.empty());
        return new ImageEmbedderResult(
                EmbeddingResult.create(Collections.singletonList(embedding), Optional.empty()));
    }

    @Override
    public void close() {
        closed = true;
        super.close();
    }

    /**
     * Cosine of the angle between two float embeddings, in [-1, 1]. Vectors of different lengths are refused;
     * a zero vector has no direction, so it is similar to nothing (0).
     */
    public static double cosineSimilarity(Embedding u, Embedding v) {
        float[] a = u.floatEmbedding();
        float[] b = v.floatEmbedding();
        // Only float vectors are compared, whereas MediaPipe's version can also compare two
        // quantized embeddings.
        if (a == null || b == null || a.length != b.length || a.length == 0) {
            throw new IllegalArgumentException("Cannot compute cosine similarity between embeddings of different sizes");
        }
        double dot = 0, na = 0, nb = 0;
        for (int i = 0; i < a.length; i++) {
            dot += (double) a[i] * b[i];
            na += (double) a[i] * a[i];
            nb += (double) b[i] * b[i];
        }
        if (na == 0 || nb == 0) {
            return 0.0;
        }
        return dot / Math.sqrt(na * nb);
    }

    private static float[] describe(Bitmap source) {
        Bitmap bitmap = source;
        if (Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) {
            throw new IllegalArgumentException("Empty bitmap");
        }
        if (Math.max(w, h) > MAX_SIDE) {
            float scale = (float) MAX_SIDE / Math.max(w, h);
            Bitmap smaller = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
            if (bitmap != source && smaller != bitmap) {
                bitmap.recycle();
            }
            bitmap = smaller;
            w = bitmap.getWidth();
            h = bitmap.getHeight();
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        if (bitmap != source) {
            bitmap.recycle();
        }
        return describe(pixels, w, h);
    }

    /** The vector of ARGB pixels (row by row, w x h), as described at the top of this file. */
    static float[] describe(int[] pixels, int w, int h) {
        int cells = GRID * GRID;
        double[] sum = new double[cells * 3];
        int[] count = new int[cells];
        for (int y = 0; y < h; y++) {
            int cy = y * GRID / h;
            for (int x = 0; x < w; x++) {
                int c = cy * GRID + x * GRID / w;
                int p = pixels[y * w + x];
                sum[c * 3] += (p >> 16) & 0xff;
                sum[c * 3 + 1] += (p >> 8) & 0xff;
                sum[c * 3 + 2] += p & 0xff;
                count[c]++;
            }
        }
        float[] cell = new float[cells * 3];
        double[] mean = new double[3];
        for (int c = 0; c < cells; c++) {
            if (count[c] == 0) {
                // Pictures narrower or shorter than the grid leave cells without pixels: take the pixel at the
                // cell's centre.
                int x = Math.min(w - 1, (2 * (c % GRID) + 1) * w / (2 * GRID));
                int y = Math.min(h - 1, (2 * (c / GRID) + 1) * h / (2 * GRID));
                int p = pixels[y * w + x];
                sum[c * 3] = (p >> 16) & 0xff;
                sum[c * 3 + 1] = (p >> 8) & 0xff;
                sum[c * 3 + 2] = p & 0xff;
                count[c] = 1;
            }
            for (int k = 0; k < 3; k++) {
                cell[c * 3 + k] = (float) (sum[c * 3 + k] / count[c] / 255.0);
                mean[k] += cell[c * 3 + k];
            }
        }
        // The vector always has 195 values, whereas MediaPipe's length is set by the model's
        // output.
        float[] vector = new float[cells * 3 + 3];
        for (int k = 0; k < 3; k++) {
            mean[k] /= cells;
        }
        for (int c = 0; c < cells; c++) {
            for (int k = 0; k < 3; k++) {
                vector[c * 3 + k] = (float) (cell[c * 3 + k] - mean[k]);
            }
        }
        for (int k = 0; k < 3; k++) {
            vector[cells * 3 + k] = (float) ((mean[k] - 0.5) * TONE_WEIGHT);
        }
        return vector;
    }

    private static void normalize(float[] vector) {
        double n = 0;
        for (float f : vector) {
            n += (double) f * f;
        }
        if (n == 0) {
            return;
        }
        float inv = (float) (1.0 / Math.sqrt(n));
        for (int i = 0; i < vector.length; i++) {
            vector[i] *= inv;
        }
    }

    public static final class ImageEmbedderOptions {
        final boolean l2Normalize;

        private ImageEmbedderOptions(Builder builder) {
            this.l2Normalize = builder.l2Normalize;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean l2Normalize;

            private Builder() {
            }

            /** Accepted; its model asset path is ignored (no model is loaded). */
            public Builder setBaseOptions(BaseOptions baseOptions) {
                return this;
            }

            public Builder setL2Normalize(boolean l2Normalize) {
                this.l2Normalize = l2Normalize;
                return this;
            }

            public ImageEmbedderOptions build() {
                return new ImageEmbedderOptions(this);
            }
        }
    }
}
