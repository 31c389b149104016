/*
 * Wraps an AlertDialog built from string resource ids. The builder collects the message, the
 * button labels and the click callbacks, and build() wires each button to pass the created dialog
 * to its callback so that the caller can dismiss it.
 */
package com.obsavel.framework.common.widget.dialog

import android.app.Dialog
import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/** The "stop the running task?" confirmation: a message and two buttons, each handed the dialog. */
class StopDialog private constructor(private val dialog: Dialog) {
    /** Shows the dialog and returns it, for the caller to dismiss later. */
    fun show(): Dialog = dialog.apply { show() }

    class Builder(private val context: Context) {
        /**
         * Resource ids that stay 0 unless the matching setter is called.
         */
        @StringRes private var message = 0
        @StringRes private var positive = 0
        @StringRes private var negative = 0
        /**
         * The default callbacks do nothing, so a button without a setter call only closes the
         * dialog.
         */
        private var onPositive: (Dialog) -> Unit = {}
        private var onNegative: (Dialog) -> Unit = {}

        fun setMessage(@StringRes message: Int) = apply { this.message = message }

        fun setPositive(@StringRes text: Int, onClick: (Dialog) -> Unit) = apply {
            positive = text
            onPositive = onClick
        }

        fun setNegative(@StringRes text: Int, onClick: (Dialog) -> Unit) = apply {
            negative = text
            onNegative = onClick
        }

        fun build(): StopDialog {
            // lateinit lets the click lambdas capture dialog before create() returns; they run
            // only on a click, after it has been assigned.
            lateinit var dialog: AlertDialog
            dialog = AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(positive) { _, _ -> onPositive(dialog) }
                .setNegativeButton(negative) { _, _ -> onNegative(dialog) }
                .create()
            // The dialog is created but not shown; show() does that.
            return StopDialog(dialog)
        }
    }
}
