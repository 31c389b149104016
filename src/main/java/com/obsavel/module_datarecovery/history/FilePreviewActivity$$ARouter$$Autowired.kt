/*
 * Copies the key_record_id extra into FilePreviewActivity.recordId during ARouter field injection;
 * inject looks up the serialization service, then casts its argument.
 */
package com.obsavel.module_datarecovery.history

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FilePreviewActivity$$ARouter$$Autowired` : ISyringe {

    /** ARouter服务 */
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any object other than a FilePreviewActivity throws ClassCastException here.
        val substitute = `object` as FilePreviewActivity
        // A missing extra keeps the field's current value.
        substitute.recordId =
                substitute.intent.extras?.getString("key_record_id", substitute.recordId) ?: substitute.recordId
    }
}
