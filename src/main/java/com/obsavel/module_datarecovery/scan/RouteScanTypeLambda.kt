/*
 * Puts the activity's scanType into a Postcard under "key_scan_type", the key EmptyResultActivity
 * reads, passing the scan type onward.
 */
package com.obsavel.module_datarecovery.scan

import com.alibaba.android.arouter.facade.Postcard

internal class RouteScanTypeLambda internal constructor(
    private val activity: EmptyResultActivity
) : (Postcard) -> Unit {

    override fun invoke(routeTo: Postcard) {
        val scanType = activity.scanType

        routeTo.withString("key_scan_type", scanType)
    }
}
