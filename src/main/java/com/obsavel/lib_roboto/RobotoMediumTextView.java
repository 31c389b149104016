/*
 * Puts every instance in the medium sans-serif face. Each constructor calls applyTypeface after
 * the superclass has processed the attributes, so the result is the same however the view is
 * created.
 */
package com.obsavel.lib_roboto;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with a fixed typeface. Roboto Medium: the system sans-serif-medium family. The
 * typeface is set after the XML attributes are applied, so it wins over any fontFamily or
 * textStyle given in the layout.
 */
public class RobotoMediumTextView extends AppCompatTextView {

    public RobotoMediumTextView(Context context) {
        super(context);
        applyTypeface();
    }

    public RobotoMediumTextView(Context context, AttributeSet attrs) {
        // Goes through the two-argument super constructor so the default widget style still applies.
        super(context, attrs);
        applyTypeface();
    }

    public RobotoMediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr reaches AppCompatTextView as given, so styled text keeps its color and
        // size.
        super(context, attrs, defStyleAttr);
        applyTypeface();
    }

    private void applyTypeface() {
        // NORMAL style, because the medium weight is named by the family and not by the style
        // flag.
        setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }
}
