/*
 * Restarts the scan work on the scanning screen whenever a launched activity returns, whatever its
 * result code or data.
 */
package com.obsavel.module_datarecovery.scan

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class RefreshOnResultCallback(
    private val activity: ScanningActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
            activity.startScanWork()
    }
}
