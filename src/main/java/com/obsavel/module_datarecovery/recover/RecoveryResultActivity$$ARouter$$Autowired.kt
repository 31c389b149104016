/*
 * Fills RecoveryResultActivity's counts, failure reason and scan type from the launching intent
 * during ARouter injection, after casting its argument, which must be that activity.
 */
package com.obsavel.module_datarecovery.recover

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RecoveryResultActivity$$ARouter$$Autowired` : ISyringe {

    /** ARouter服务 */
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as RecoveryResultActivity
        // A missing extra keeps the field's current value.
        substitute.successCount = substitute.intent.getIntExtra("key_success_count", substitute.successCount)
        substitute.failCount = substitute.intent.getIntExtra("key_fail_count", substitute.failCount)
        // getString without a default returns null for a missing key, so the elvis keeps the
        // field; the other keys pass the field as the default instead.
        substitute.failReason = substitute.intent.extras?.getString("key_fail_reason") ?: substitute.failReason
        substitute.scanType =
                substitute.intent.extras?.getString("key_scan_type", substitute.scanType) ?: substitute.scanType
    }
}
