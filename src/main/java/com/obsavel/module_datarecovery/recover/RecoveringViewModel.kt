/*
 * Holds the recovery screen's state as LiveData that outlives recreation of the activity. Each
 * ...Live property is the same object as its mutable counterpart, not a read-only view, so a write
 * to either reaches every observer. recoveryRequest lets a recreated activity follow work it
 * already enqueued.
 */
package com.obsavel.module_datarecovery.recover

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecoveringViewModel @Inject constructor(
    application: Application
) : BaseViewModel() {

    val application = application

    val progressPercent = MutableLiveData(0)
    val currentIndex = MutableLiveData(0)
    val currentIndexLive = currentIndex
    val totalCount = MutableLiveData(0)
    val totalCountLive = totalCount
    val finished = MutableLiveData(false)
    val finishedLive = finished
    val successCount = MutableLiveData(0)
    val successCountLive = successCount
    val failCount = MutableLiveData(0)
    val failCountLive = failCount
    val failReason = MutableLiveData("")
    val failReasonLive = failReason

    /** The recovery work this screen enqueued; kept while the screen is recreated. */
    var recoveryRequest: OneTimeWorkRequest? = null

    companion object {
        /**
         * Copies the work's output into the model. Missing keys become 0 or an empty string, so a
         * failure with no output data reports 0 successes, 0 failures and no reason.
         */
        fun applyWorkOutput(model: RecoveringViewModel, output: Data) {
            model.successCount.value = output.getInt("success_count", 0)
            model.failCount.value = output.getInt("fail_count", 0)
            model.failReason.value = output.getString("fail_reason") ?: ""
        }
    }
}
