/*
 * Gathers ad consent through Google's User Messaging Platform and reports the result through a
 * callback. check returns at once when consent already allows ad requests. Otherwise it waits 1.5
 * seconds and reads a Firebase Remote Config switch that can skip the flow, and only then
 * refreshes consent info and loads the form if required. Each exit path sets isAgree before
 * invoking the callback, type records how the form result was classified, and every branch logs a
 * statistics event.
 */
package com.obsavel.lib_ad.ump

import android.app.Activity
import android.util.Log

import androidx.lifecycle.LifecycleCoroutineScope

import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obsavel.framework.common.mmkv.AdPref
import com.obsavel.framework.common.utils.StatisticsAgent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UMP {

    //type：0非欧盟 1欧盟 2之前弹过欧盟弹窗
    fun check(
        lifecycleScope: LifecycleCoroutineScope,
        activity: Activity,
        callBack: (Boolean) -> Unit
    ) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        // A true result short-circuits with no delay and no Remote Config read, and type keeps its
        // previous value.
        if (consentInformation.canRequestAds()) {
            StatisticsAgent.onFbEvent("欧盟合规_启动_同意")
            isAgree = true
            callBack.invoke(true)
        } else {
            StatisticsAgent.onFbEvent("欧盟合规_启动_未授权")
            lifecycleScope.launch {
                // The delay only suspends; if the lifecycle is destroyed meanwhile, the scope is
                // cancelled and the callback is never invoked.
                withContext(Dispatchers.IO) { delay(1500) }

                // getBoolean yields false when the key is absent or not yet fetched, and false
                // counts as agreement, skipping the consent flow.
                val getUmpSwitch = FirebaseRemoteConfig.getInstance()
                    .getBoolean("ump_switch")
                Log.i("ump", "ump---Firebase获取ump_switch配置结果:${getUmpSwitch}")
                if (!getUmpSwitch) {
                    isAgree = true
                    callBack.invoke(true)
                    return@launch
                }
                // Default parameters, with no debug geography or age tag set.
                val params = ConsentRequestParameters
                    .Builder()
                    .build()
                consentInformation.requestConsentInfoUpdate(activity, params, {
                    // Timing starts just before the form call, so the elapsed time decides below
                    // whether a form was displayed.
                    val startTime = System.currentTimeMillis()
                    //在activity的生命周期内调用此方法，以确保将弹出的对话框链接到activity上
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        activity
                    ) { formError ->
                        // Consent has been gathered.
                        if (formError == null) {
                            StatisticsAgent.onFbEvent("欧盟合规_弹窗_页面打开")
                            val endTime = System.currentTimeMillis()
                            // A callback after more than 500 ms counts as a shown form (type 1)
                            // and is remembered in AdPref. A faster one gives 2 if a form was
                            // remembered earlier, else 0. For example, 1200 ms gives 1, and 80 ms
                            // with showUmpDialog true gives 2.
                            type = if (endTime - startTime > 500) {
                                AdPref.showUmpDialog = true
                                StatisticsAgent.onFbEvent("欧盟合规_弹窗_欧盟_页面打开")
                                1
                            } else {
                                if (AdPref.showUmpDialog) {
                                    2
                                } else {
                                    StatisticsAgent.onFbEvent("欧盟合规_弹窗_非欧盟_页面打开")
                                    0
                                }
                            }
                            // Consent is read again after the form closes; type 2 has no branch in
                            // the when, so only the generic event is logged.
                            if (consentInformation.canRequestAds()) {
                                StatisticsAgent.onFbEvent("欧盟合规_弹窗_页面关闭_同意")
                                when (type) {
                                    0 -> {
                                        StatisticsAgent.onFbEvent("欧盟合规_弹窗_非欧盟_页面关闭_同意")
                                    }

                                    1 -> {
                                        StatisticsAgent.onFbEvent("欧盟合规_弹窗_欧盟_页面关闭_同意")
                                    }
                                }
                                isAgree = true
                                callBack.invoke(true)
                            } else {
                                StatisticsAgent.onFbEvent("欧盟合规_弹窗_页面关闭_拒绝")
                                when (type) {
                                    0 -> {
                                        StatisticsAgent.onFbEvent("欧盟合规_弹窗_非欧盟_页面关闭_拒绝")
                                    }

                                    1 -> {
                                        StatisticsAgent.onFbEvent("欧盟合规_弹窗_欧盟_页面关闭_拒绝")
                                    }
                                }
                                isAgree = false
                                callBack.invoke(false)
                            }
                        } else {
                            // A form error is reported as refusal: isAgree becomes false and the
                            // callback receives false.
                            StatisticsAgent.onFbEvent("欧盟合规_弹窗_打开失败")
                            Log.e(
                                "UMP-欧盟合规",
                                "error:${formError.errorCode},msg:${formError.message}"
                            )
                            isAgree = false
                            callBack.invoke(false)
                        }
                    }
                }, {
                    // A failed info update ends the same way as a form error, and the form is not
                    // attempted.
                    StatisticsAgent.onFbEvent("欧盟合规_弹窗_打开失败")
                    Log.e("UMP-欧盟合规", "FormError:${it.errorCode},msg:${it.message}")
                    isAgree = false
                    callBack.invoke(false)
                })
            }
        }

    }

    /**
     * Outcome of the most recent check that reached a result, written before each callback.
     */
    var isAgree = false

    /**
     * Stays -1 until a form callback succeeds, and is unchanged when check short-circuits or
     * fails.
     */
    var type = -1
}
