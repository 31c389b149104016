/*
 * Catches the IllegalArgumentException the base pager's intercept can throw while a zoomed page
 * handles multi-touch, and answers false so the touch stays with the page.
 */
package com.obsavel.moudule_privatealbum.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** The compress preview's pager; a zoomed page's touch glitches (pointer index errors) are ignored. */
class PreviewViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
}
