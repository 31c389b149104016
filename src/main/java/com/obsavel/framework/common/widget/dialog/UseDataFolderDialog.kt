/*
 * Shows a dialog whose custom view holds a prompt built from two string resources and a continue
 * button that runs the caller's callback and then closes it. Its width is the screen width less
 * dp_24 on each side, with a transparent background through TranDialogBehavior. The binding sits
 * in a nullable var so the dismiss listener can drop it.
 */
package com.obsavel.framework.common.widget.dialog

import android.app.Activity
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.customview.customView
import com.obsavel.framework.common.R
import com.obsavel.framework.common.databinding.CommonDialogUseDataFolderBinding
import com.obsavel.framework.common.ext.getString
import com.obsavel.framework.common.ext.widthPixels

object UseDataFolderDialog {
    fun show(activity: Activity, onContinue: () -> Unit) {
        var binding: CommonDialogUseDataFolderBinding? =
            CommonDialogUseDataFolderBinding.inflate(activity.layoutInflater)

        val dialog = MaterialDialog(
            activity, TranDialogBehavior(
                (activity.widthPixels() - 2 * activity.resources.getDimension(R.dimen.dp_24))
                    .toInt(),
                0
            )
        )
        dialog.customView(view = binding?.root, noVerticalPadding = true)
        // Back presses and outside taps do not close it; the continue button's dismiss is what
        // closes it here.
        dialog.cancelable(false)
        dialog.cancelOnTouchOutside(false)
        binding?.run {
            val tap = getString(R.string.tap_new)
            // Raw string: the first text followed by the second wrapped in literal double quotes.
            val text = """${tap}"${getString(R.string.use_thie_folder)}""""
            tapUseDataFolder.text = text
            actionContinue.setOnClickListener { handleContinueClick(onContinue, dialog, it) }
        }
        // Release the binding once the dialog is gone
        dialog.onDismiss {
            binding = null
        }
        dialog.show()
    }

    /** Continue: hands on the folder grant, then closes the dialog (the callback runs first). */
    fun handleContinueClick(onContinue: () -> Unit, dialog: MaterialDialog, view: View) {
        // The callback runs while the dialog is still showing; if it throws, dismiss is not
        // reached.
        onContinue()
        dialog.dismiss()
    }
}
