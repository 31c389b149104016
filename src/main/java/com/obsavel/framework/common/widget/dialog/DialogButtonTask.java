/*
 * Runnable that holds one dialog action button and an action code, and when run passes the button
 * to one of four static helpers of LoadingDialogBehavior or TranDialogBehavior chosen by that
 * code.
 */
package com.obsavel.framework.common.widget.dialog;

import com.afollestad.materialdialogs.internal.button.DialogActionButton;

public final class DialogButtonTask implements Runnable {
    public final int action;
    public final DialogActionButton button;

    public DialogButtonTask(DialogActionButton button, int action) {
        this.action = action;
        this.button = button;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                LoadingDialogBehavior.updateActionButton(this.button);
                return;
            case 1:
                LoadingDialogBehavior.refreshActionButton(this.button);
                return;
            case 2:
                TranDialogBehavior.refreshActionButton(this.button);
                return;
            // Any code other than 0, 1 or 2, negatives included, lands here.
            default:
                TranDialogBehavior.updateActionButton(this.button);
                return;
        }
    }
}
