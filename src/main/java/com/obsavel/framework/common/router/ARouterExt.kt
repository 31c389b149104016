/*
 * Two ARouter shortcuts that build a postcard, let the caller's lambda add extras, and navigate
 * from this context. One can set intent flags and the other reports arrival.
 */
package com.obsavel.framework.common.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the route [path]. [extras] fills in the postcard (`routeTo(path) { withString(...) }`);
 * [flags], when not 0, become the intent's flags. From a context that is not an activity, ARouter
 * adds FLAG_ACTIVITY_NEW_TASK itself.
 */
fun Context.routeTo(path: String, flags: Int = 0, extras: Postcard.() -> Unit = {}) {
    val postcard = ARouter.getInstance().build(path)
    // Extras are applied before the flags, so withFlags here replaces any flags the lambda set.
    postcard.extras()
    if (flags != 0) {
        postcard.withFlags(flags)
    }
    postcard.navigation(this)
}

/**
 * Opens the route [path] with the postcard filled in by [extras] (`routeTo(path, { ... })`,
 * `routeTo(path, extrasObject)`) and calls [onArrival] once the screen has been started.
 */
fun Context.routeTo(path: String, extras: Postcard.() -> Unit, onArrival: () -> Unit = {}) {
    val postcard = ARouter.getInstance().build(path)
    postcard.extras()
    // onArrival runs only when ARouter reports the arrival; a lost route goes to NavCallback's
    // empty onLost instead.
    postcard.navigation(this, object : NavCallback() {
        override fun onArrival(postcard: Postcard?) {
            onArrival()
        }
    })
}
