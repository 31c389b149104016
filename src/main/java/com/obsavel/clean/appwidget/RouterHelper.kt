/*
 * Turns an ARouter path into the class it routes to: completion fills the postcard's destination
 * from the route table, so nothing is started.
 */
package com.obsavel.clean.appwidget

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The class a route path leads to, for intents that are built by hand (the widgets' PendingIntents).
 */
object RouterHelper {

    /** Throws ARouter's NoRouteFoundException when no route table knows the path. */
    fun destinationClass(path: String): Class<*> {
        val postcard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postcard)
        return postcard.destination
    }
}
