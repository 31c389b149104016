// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout, served only by JitPack): a plain FrameLayout that
// draws no shadow. The app only casts binding slots to it; no ShadowLayout member is called.
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        super(context);
    }

    /**
     * The shadow and corner attributes in attrs are ignored here.
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
