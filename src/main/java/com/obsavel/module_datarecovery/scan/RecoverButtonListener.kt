/*
 * Any action other than 0 makes a click do nothing. Action 0 routes with extras from
 * FolderDetailRouteLambda and then finishes, so going back from recovery skips the folder detail.
 */
package com.obsavel.module_datarecovery.scan

import android.view.View
import com.obsavel.framework.common.router.routeTo

/** Folder detail's Recover button (action 0): opens the recovery of the selected files. */
class RecoverButtonListener(
    private val activity: FolderDetailActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            activity.routeTo("/datarecovery/recovering", FolderDetailRouteLambda(activity))
            activity.finish()
        }
    }
}
