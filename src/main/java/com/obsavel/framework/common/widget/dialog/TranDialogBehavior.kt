/*
 * Supplies a MaterialDialog DialogBehavior that inflates the library's base dialog layout, picks a
 * light or dark theme, paints a rounded background and sizes the window against the screen. The
 * root built in createView is cast back to DialogLayout in getDialogLayout, so that layout's root
 * must be a DialogLayout. The two constructor fields, when non-null, override the color given to
 * setBackgroundColor and the width worked out in setWindowConstraints. After showing, focus goes
 * to a visible action button.
 */
package com.obsavel.framework.common.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.afollestad.materialdialogs.utils.MDUtil.getWidthAndHeight
import com.obsavel.framework.common.R
import kotlin.math.min

/**
 * defWidth, when set, is used as the window width in pixels as is; defBgColor, when set, replaces
 * whatever color the dialog passes in.
 */
class TranDialogBehavior(
    var defWidth: Int? = null,
    var defBgColor: Int? = null
) : DialogBehavior {

    @SuppressLint("InflateParams")
    override fun createView(
        creatingContext: Context,
        dialogWindow: Window,
        layoutInflater: LayoutInflater,
        dialog: MaterialDialog
    ): ViewGroup {
        // No parent and attachToRoot false, so the view comes back unattached for the dialog to
        // place itself.
        return layoutInflater.inflate(R.layout.md_dialog_base, null, false) as ViewGroup
    }

    override fun getDialogLayout(root: ViewGroup): DialogLayout {
        return root as DialogLayout
    }

    override fun getThemeRes(isDark: Boolean): Int {
        return if (isDark) R.style.MD_Dark else R.style.MD_Light
    }

    override fun onPreShow(dialog: MaterialDialog) {

    }

    override fun onPostShow(dialog: MaterialDialog) {
        // Focus the negative button if shown, otherwise the positive one
        val negativeButton = dialog.getActionButton(WhichButton.NEGATIVE)
        if (negativeButton.visibility == ViewGroup.VISIBLE) {
            // post queues the focus request to run later on the UI thread, after the button has
            // been laid out.
            negativeButton.post { negativeButton.requestFocus() }
            return
        }
        val positiveButton = dialog.getActionButton(WhichButton.POSITIVE)
        if (positiveButton.visibility == ViewGroup.VISIBLE) {
            positiveButton.post { positiveButton.requestFocus() }
        }
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun setBackgroundColor(view: DialogLayout, @ColorInt color: Int, cornerRadius: Float) {
        // Eight entries are x and y radii for the four corners, so every corner gets the same
        // rounding.
        view.cornerRadii =
            floatArrayOf(
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
            )
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = cornerRadius
        // A non-null defBgColor wins over the passed color; for example 0 from UseDataFolderDialog
        // is a fully transparent ARGB fill.
        gradientDrawable.setColor(defBgColor ?: color)
        view.background = gradientDrawable
    }

    override fun setWindowConstraints(
        context: Context,
        window: Window,
        view: DialogLayout,
        maxWidth: Int?
    ) {
        // A max width of exactly 0 skips all sizing, leaving the soft input mode and window
        // attributes untouched; null falls through to the default width.
        if (maxWidth != null && maxWidth == 0) {
            return
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val windowManager = window.windowManager ?: return
        val res = context.resources
        val (screenWidth, screenHeight) = windowManager.getWidthAndHeight()
        // Leaves the vertical margin above and below; for example a 2000 px screen with a 48 px
        // margin gives a max height of 1904.
        view.maxHeight = screenHeight - (2 *
                res.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin))
        val params = WindowManager.LayoutParams()
        params.copyFrom(window.attributes)
        val maxAllowedWidth =
            screenWidth - (2 * res.getDimensionPixelSize(R.dimen.rate_us_def_padding))
        val desiredWidth = maxWidth ?: res.getDimensionPixelSize(R.dimen.rate_us_def_width)
        // Example: desired 1000, screen 1080, padding 60 gives an allowed 960, so the width is
        // 960; defWidth skips this clamp entirely.
        params.width = defWidth ?: min(desiredWidth, maxAllowedWidth)
        window.attributes = params
    }

    override fun onDismiss(): Boolean = false
}
