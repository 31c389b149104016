package com.obsavel.module_datarecovery.scan

import com.alibaba.android.arouter.facade.Postcard

// Passes the current scan type on to the next route
internal class FolderDetailRouteLambda(private val activity: FolderDetailActivity) :
    (Postcard) -> Unit {
    /**
     * Only the scan type is forwarded; the folder name is not.
     */
    override fun invoke(postcard: Postcard) {
        postcard.withString("key_scan_type", activity.scanType)
    }
}
