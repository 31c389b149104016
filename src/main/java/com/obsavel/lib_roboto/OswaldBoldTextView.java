/*
 * All three constructors end in applyTypeface, so the view gets the same bold condensed face
 * whether it is built in code, inflated from XML or created with a theme style attribute. A later
 * setTypeface call on the instance still replaces it.
 */
package com.obsavel.lib_roboto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with a fixed typeface. Oswald Bold look-alike: the system sans-serif-condensed
 * family in bold (no Oswald font is bundled). The typeface is set after the XML attributes are
 * applied, so it wins over any fontFamily or textStyle given in the layout.
 */
public class OswaldBoldTextView extends AppCompatTextView {

    public OswaldBoldTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public OswaldBoldTextView(Context context, AttributeSet attrs) {
        // Goes through the two-argument super constructor so the default widget style still applies.
        super(context, attrs);
        applyTypeface();
    }

    public OswaldBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is forwarded unchanged, so the theme style still sets color and size and
        // only the face is overridden.
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // Typeface.create with a family name falls back to the default family when the name is
        // unknown on the device, so a missing family gives the default face rather than an error.
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
