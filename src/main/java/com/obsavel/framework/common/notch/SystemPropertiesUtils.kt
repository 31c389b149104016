/*
 * Loads the class once, when the object is first used. Catching Throwable also covers
 * class-loading errors, which leave clazz null for RomUtils.
 */
package com.obsavel.framework.common.notch

/**
 * Reflective access to the hidden android.os.SystemProperties.
 */
object SystemPropertiesUtils {
    /** android.os.SystemProperties, or null where it cannot be loaded. */
    val clazz: Class<*>? = try {
        Class.forName("android.os.SystemProperties")
    } catch (e: Throwable) {
        null
    }
}
