/*
 * Image view that spins a full turn every second in a loop until endAni stops it, after which its
 * background switches to the done drawable. The animation starts as soon as either constructor
 * runs. It pauses when the view leaves its window and resumes when the view is attached again.
 */
package com.obsavel.framework.common.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.AppCompatImageView

import com.obsavel.framework.common.R

class LoadingView : AppCompatImageView {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context) : super(context, null) {
        initView()
    }

    /**
     * This is set before initView runs, because property initializers execute ahead of secondary
     * constructor bodies.
     */
    var objectAnimatorSimilar: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)

    private fun initView() {
        objectAnimatorSimilar.repeatCount = ValueAnimator.INFINITE
        objectAnimatorSimilar.duration = 1000
        objectAnimatorSimilar.interpolator = LinearInterpolator()
        objectAnimatorSimilar.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The infinite repeat never finishes by itself, so this runs only after end() or
                // cancel() stops it.
                setBackgroundResource(R.drawable.ic_scan_loading_done)
            }
        })
        objectAnimatorSimilar.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (objectAnimatorSimilar.isPaused) {
            objectAnimatorSimilar.resume()
        }
    }

    override fun onDetachedFromWindow() {
        objectAnimatorSimilar.pause()
        super.onDetachedFromWindow()
    }

    /**
     * 结束动画
     */
    fun endAni() {
        objectAnimatorSimilar.end()
    }
}
