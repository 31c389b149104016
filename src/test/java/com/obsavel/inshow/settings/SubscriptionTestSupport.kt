/*
 * Helpers the settings tests share: idleUntil pumps Robolectric's main looper until a condition
 * holds, forgetEarlierTests resets statics that survive from one test's application to the next,
 * and purchase builds a billing Purchase from a JSON string and a fixed signature string.
 */
package com.obsavel.inshow.settings

import android.os.Looper
import com.android.billingclient.api.Purchase
import com.obsavel.framework.common.utils.ClickCheckUtils
import com.obsavel.libenjoytoast.EnToastUtils
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (work on other threads posts back to it). */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done()) {
        // The limit is ten seconds of wall-clock time; after that the check throws
        // IllegalStateException with the message timed out.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/** Statics outlive a test's app and clock: the toast's app and the tap debounce. */
fun forgetEarlierTests() {
    fun set(type: Class<*>, name: String, value: Any?) =
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    set(EnToastUtils::class.java, "application", null)
    set(EnToastUtils::class.java, "current", null)
    set(ClickCheckUtils::class.java, "lastClickTime", 0L)
}

/** Store purchase JSON as Play signs it (purchaseState 0 = purchased). */
fun purchase(sku: String) =
    Purchase("""{"orderId":"GPA.$sku","productId":"$sku","purchaseToken":"t$sku","purchaseState":0}""", "sig")
