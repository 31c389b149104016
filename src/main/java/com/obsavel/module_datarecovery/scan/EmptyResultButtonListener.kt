/*
 * Either button routes first and then finishes the activity, so the empty result leaves the back
 * stack. The rescan route takes its extras from a RouteScanTypeLambda built on the activity.
 */
package com.obsavel.module_datarecovery.scan

import android.view.View
import com.obsavel.framework.common.router.routeTo

/** Empty result's buttons: state 0 goes back home, any other state scans the same type again. */
class EmptyResultButtonListener(
    private val activity: EmptyResultActivity,
    private val state: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (state == 0) {
            activity.routeTo("/datarecovery/home")
        } else {
            activity.routeTo("/datarecovery/scanning", RouteScanTypeLambda(activity))
        }
        activity.finish()
    }
}
