/*
 * Routes a dialog's key events by type: 0 goes to AdLoadingDialog and any other value to
 * DialogSettingUtils. The returned boolean tells the dialog whether the key was consumed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.obsavel.framework.common.rateusutils.DialogSettingUtils;
import com.obsavel.lib_ad.adutils.AdLoadingDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
	// Selects which dialog handles the key event
	public final int type;

	public DialogKeyListener(int type) {
		this.type = type;
	}

	@Override
	public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
		switch (this.type) {
			case 0:
				return AdLoadingDialog.onDialogKey(dialogInterface, i, keyEvent);

			default:
				return DialogSettingUtils.onDialogKey(dialogInterface, i, keyEvent);
		}
	}
}
