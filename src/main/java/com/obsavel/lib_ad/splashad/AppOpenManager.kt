/*
 * Tracks whether the app is in the foreground by receiving lifecycle callbacks for activities,
 * starting when an instance is constructed. A count of started activities drives the shared
 * companion flag isBackground. When onActivityStopped finds the app no longer in the foreground,
 * it records STATE_FRONT_TO_BACK and arms flag, and the next onActivityResumed turns that into
 * STATE_BACK_TO_FRONT with a timestamp.
 */
package com.obsavel.lib_ad.splashad

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LifecycleObserver

import com.obsavel.framework.common.utils.AppUtil

class AppOpenManager(val application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    companion object {
        //App的正常状态
        const val STATE_NORMAL = 0

        //App的转后台到前台的状态
        const val STATE_BACK_TO_FRONT = 1

        //App的前台到后台的状态
        const val STATE_FRONT_TO_BACK = 2

        //是否在后台
        private var isBackground = false

        //是否是外部点击广告拉回来的
        private var isFromOutsideEnter = false

        /**
         * Process-wide value, written only by instances of this class as their started-activity
         * count reaches zero or leaves it.
         */
        fun isBackground(): Boolean {
            return isBackground
        }

        fun isFromOutsideEnter(): Boolean {
            return isFromOutsideEnter
        }

        fun setFromOutsideEnter(fromOutsideEnter: Boolean) {
            isFromOutsideEnter = fromOutsideEnter
        }

        //是否是推送或通知中心打开的
        private var isFromPushOrPushCenter = false

        fun setFromPushOrPushCenter(fromPushOrPushCenter: Boolean) {
            isFromPushOrPushCenter = fromPushOrPushCenter
        }
    }

    private var sAppState = 0

    private var backToFrontTime: Long = 0

    private var frontToBackTime: Long = 0

    /**
     * Holds the simple class names of created activities, so two live instances of one class add
     * two equal entries, and remove drops only the first match.
     */
    private val activities = mutableListOf<String>()

    /**
     * Number of activities started but not yet stopped; 0 means none is visible.
     */
    private var count = 0

    private var background = false

    private var flag = false

    /**
     * Activities already started before construction are never counted up, so their later stops
     * can drive count below zero.
     */
    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity.javaClass.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        //是否为后台返回前台
        if (count == 0) {
            isBackground = false
        }
        setFromOutsideEnter(false)
        count++
    }

    override fun onActivityResumed(activity: Activity) {
        // flag is armed by onActivityStopped, so only the first resume after leaving the
        // foreground becomes STATE_BACK_TO_FRONT; for example, home then return gives
        // BACK_TO_FRONT once, and the following resume gives STATE_NORMAL.
        if (background || flag) {
            background = false
            flag = false
            sAppState = STATE_BACK_TO_FRONT
            backToFrontTime = System.currentTimeMillis()
        } else {
            sAppState = STATE_NORMAL
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
        //是否为前台到后台
        val isRunningForeground = AppUtil.isRunningForeground(activity.applicationContext)
        if (!isRunningForeground) {
            sAppState = STATE_FRONT_TO_BACK
            frontToBackTime = System.currentTimeMillis()
            flag = true
        } else {
            sAppState = STATE_NORMAL
        }
        // Decrement after the check; going from 1 to 0 means the last visible activity stopped,
        // which sets isBackground.
        count--
        if (count == 0) {
            isBackground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        val name = activity.javaClass.simpleName
        activities.remove(name)
    }
}
