// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served only by JitPack): a plain AppCompatImageView
// without pinch-zoom. The app only casts binding slots to it; no PhotoView member is called.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    /**
     * These constructors only pass through to AppCompatImageView; the library's also attach its
     * zoom handler and switch the scale type to MATRIX.
     */
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
