/*
 * Dispatches a click using an action code and untyped owner and data. Code 0 casts them to the
 * preview activity and a dialog, deletes the current record, then dismisses the dialog.
 */
package com.obsavel.module_datarecovery.history

import android.app.Dialog
import android.view.View
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity

class RecordClickListener(
    private val action: Int,
    private val owner: Any,
    private val data: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 0) {
            val activity = owner as FilePreviewActivity
            val dialog = data as Dialog
            val record = activity.viewModel.record.value
            if (record != null) {
                activity.viewModel.deleteRecord(record.recordId, record.originalPath)
                dialog.dismiss()
            }
            return
        }
        (owner as HistoryAdapter).onItemClick(data as RecoveryRecordEntity)
    }
}
