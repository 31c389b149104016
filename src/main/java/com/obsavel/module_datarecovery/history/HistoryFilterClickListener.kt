/*
 * Maps a fixed action code to a history filter, 0 to ALL, 1 to PHOTO, 2 to VIDEO and any other
 * code to DOCUMENT, each applied through the view model's setFilter.
 */
package com.obsavel.module_datarecovery.history

import android.view.View

class HistoryFilterClickListener(
    private val activity: HistoryActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.viewModel.setFilter("ALL")
            1 -> activity.viewModel.setFilter("PHOTO")
            2 -> activity.viewModel.setFilter("VIDEO")
            else -> activity.viewModel.setFilter("DOCUMENT")
        }
    }
}
