/*
 * Gives any object a simple-class-name tag and a runner that prints exceptions and always runs a
 * final block.
 */
package com.obsavel.libenjoypay.ext

val Any.TAG: String
    get() = javaClass.simpleName

inline fun Any.tryCatch(
    doSth: (Any) -> Unit,
    `finally`: () -> Unit = {},
) {
    try {
        doSth(this)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        `finally`.invoke()
    }
}
