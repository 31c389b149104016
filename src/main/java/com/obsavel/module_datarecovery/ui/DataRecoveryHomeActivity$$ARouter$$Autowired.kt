/*
 * Fills DataRecoveryHomeActivity's scanType and autoTriggerScan from the launching intent during
 * ARouter injection; the argument must be that activity or the cast throws.
 */
package com.obsavel.module_datarecovery.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DataRecoveryHomeActivity$$ARouter$$Autowired` : ISyringe {

    /** ARouter服务 */
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as DataRecoveryHomeActivity
        // A missing extra keeps the field's current value.
        substitute.scanType = substitute.intent.extras?.getString("key_scan_type") ?: substitute.scanType
        substitute.autoTriggerScan = substitute.intent.getBooleanExtra("key_auto_trigger_scan", substitute.autoTriggerScan)
    }
}
