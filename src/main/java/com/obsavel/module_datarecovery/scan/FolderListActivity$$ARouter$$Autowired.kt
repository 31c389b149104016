/*
 * Copies the key_scan_type extra into FolderListActivity.scanType during ARouter injection. The
 * argument must be a FolderListActivity or the cast throws, and the serialization service is
 * looked up before the cast on each call.
 */
package com.obsavel.module_datarecovery.scan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FolderListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as FolderListActivity
        substitute.run {
            // With no extras the value is kept; getString's default also keeps it when the key is
            // missing.
            scanType = if (intent.extras == null) scanType else intent.extras!!.getString("key_scan_type", scanType)
        }
    }
}
