package com.obsavel.module_datarecovery.scan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.google.android.gms.internal.play_billing_eap.a_2

class EmptyResultActivityARouterAutowired : ISyringe {
    private lateinit var serializationService: SerializationService
    override fun inject(target: Any) {
        serializationService = a_2.c(SerializationService::class.java) as SerializationService
        val substitute = target as EmptyResultActivity
        substitute.run {
            // With no extras the value is kept; getString's default also keeps it when the key is
            // missing.
            scanType = if (intent.extras == null) scanType else intent.extras!!.getString("key_scan_type", scanType)
        }
    }
}
