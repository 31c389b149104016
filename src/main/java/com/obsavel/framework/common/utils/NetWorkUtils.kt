/*
 * Checks whether the device's active network advertises the internet capability.
 */
package com.obsavel.framework.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetWorkUtils {

    /** Whether the active network offers internet access. */
    @JvmStatic
    fun netWorkConnection(context: Context): Boolean {
        // A missing service, or one of an unexpected type, gives false instead of an exception.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        // A null capabilities result also gives false; only the advertised capability is checked,
        // not whether the connection has been validated.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
