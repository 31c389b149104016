package com.obsavel.framework.common.widget.dialog

import com.afollestad.materialdialogs.DialogBehavior

/**
 * Behavior of the plain custom-view dialogs (usage access, widget add failed): the rounded,
 * transparent-window dialog of [TranDialogBehavior] at the default width and background colour.
 */
object LoadingDialogBehavior : DialogBehavior by TranDialogBehavior()
