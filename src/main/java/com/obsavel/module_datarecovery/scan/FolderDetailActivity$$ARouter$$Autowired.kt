/*
 * Copies the key_scan_type and key_folder_name extras into FolderDetailActivity's fields during
 * ARouter injection, after casting its argument to that activity.
 */
package com.obsavel.module_datarecovery.scan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FolderDetailActivity$$ARouter$$Autowired` : ISyringe {

    /** ARouter服务 */
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as FolderDetailActivity
        // A missing extra keeps the field's current value.
        substitute.scanType =
                substitute.intent.extras?.getString("key_scan_type", substitute.scanType) ?: substitute.scanType
        // Each key is read on its own, so a missing folder name keeps its field even when the scan
        // type was present.
        substitute.folderName =
                substitute.intent.extras?.getString("key_folder_name", substitute.folderName) ?: substitute.folderName
    }
}
