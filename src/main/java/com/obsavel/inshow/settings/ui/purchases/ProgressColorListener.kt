/*
 * Updates the storage-usage widgets of a PurchasesFragment on each animator frame. It reads the
 * animated Float and turns it into two countdown numbers, the progress bar value, a percentage
 * text with the number highlighted, and a tint for the bar's progress layer.
 */
package com.obsavel.inshow.settings.ui.purchases

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.clean.master.duplicatephoto.security.boost.R

/**
 * Animator listener that drives the storage progress bar value, color and percentages.
 */
class ProgressColorListener(
    val fragment: PurchasesFragment,
    val startColor: Int,
    val midColor: Int,
    val endColor: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Frames that arrive after the fragment's binding is gone are ignored.
        val binding = fragment.binding ?: return
        val progress = animator.animatedValue as Float
        // Progress 0 gives 90 and progress 1 gives 26, so an animator running from 0 to 1 moves
        // the bar from 90 down to 26. Over the same run the two counters below fall from 99 to 6
        // and from 99 to 4.
        val percent = (90 - progress * 64).toInt()

        binding.tvCountFirst.text = ((99 - progress * 93).toInt()).toString()
        binding.tvCountSecond.text = ((99 - progress * 95).toInt()).toString()
        binding.progressStorage.progress = percent
        val fullText = fragment.getString(R.string.sub_storage_used, percent.toString())
        val percentStr = percent.toString()
        val spannable = SpannableString(fullText)
        // Only the first match of the number is coloured; if the formatted string does not contain
        // it, the text is set without a span.
        val percentIndex = fullText.indexOf(percentStr)
        if (percentIndex >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF612E")),
                percentIndex, percentIndex + percentStr.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvStorageUsed.text = spannable

        val fillColor = when {
            percent > 80 -> startColor
            percent > 70 -> {
                val ratio = (70 - percent) / 30f
                PurchasesFragment.blendColor(ratio, startColor, midColor)
            }
            else -> {
                // For example, percent 26 gives ratio 1 and percent 50 gives ratio 0.
                val ratio = (50 - percent) / 24f
                PurchasesFragment.blendColor(ratio, midColor, endColor)
            }
        }

        // Apply color
        (binding.progressStorage.progressDrawable as? LayerDrawable)
            ?.findDrawableByLayerId(android.R.id.progress)
            ?.colorFilter = PorterDuffColorFilter(fillColor, PorterDuff.Mode.SRC_IN)
    }
}
