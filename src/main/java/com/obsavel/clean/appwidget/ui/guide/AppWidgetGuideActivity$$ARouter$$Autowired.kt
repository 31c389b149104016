/*
 * Copies launch-intent extras into an AppWidgetGuideActivity's push and source fields, using the
 * same keys as the fields' @Autowired names. Each lookup falls back to the field's current value,
 * so a missing extra leaves the declared default in place.
 */
package com.obsavel.clean.appwidget.ui.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppWidgetGuideActivity$$ARouter$$Autowired` : ISyringe {

    /** ARouter服务 */
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for null or for any object that is not an AppWidgetGuideActivity.
        val substitute = `object` as AppWidgetGuideActivity
        substitute.isFromLocalPush =
                substitute.intent.getBooleanExtra("key_is_from_local_push", substitute.isFromLocalPush)
        // When extras is null, the safe call yields null and the elvis keeps the field's value;
        // Bundle.getString already returns the fallback for an absent key.
        substitute.localPushContentId =
                substitute.intent.extras?.getString("key_local_push_content_id", substitute.localPushContentId)
                        ?: substitute.localPushContentId
        substitute.localPushDeepLink =
                substitute.intent.extras?.getString("key_local_push_deep_link", substitute.localPushDeepLink)
                        ?: substitute.localPushDeepLink
        substitute.isFromRemotePush =
                substitute.intent.getBooleanExtra("key_is_from_remote_push", substitute.isFromRemotePush)
        substitute.fromType =
                substitute.intent.extras?.getString("key_from_type_appwidget", substitute.fromType)
                        ?: substitute.fromType
    }
}
