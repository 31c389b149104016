/*
 * Identifies the vendor ROM by probing vendor-specific system properties through
 * SystemPropertiesUtils, falling back to the manufacturer name.
 */
package com.obsavel.framework.common.notch

import android.os.Build
import java.util.Locale

/**
 * Tells which vendor ROM the device runs.
 */
object RomUtils {
    private var rom: String? = null

    /**
     * True when the device runs the given ROM: "MIUI", "EMUI", "OPPO", "VIVO", or otherwise the
     * manufacturer in upper case (e.g. "SAMSUNG"). The ROM is detected once and cached.
     */
    fun check(name: String): Boolean {
        // The first call runs detect and stores the result in rom, so later calls skip the
        // reflection; the cached value stays fixed for the process.
        val current = rom ?: detect().also { rom = it }
        return current == name
    }

    /**
     * The first property that is set wins. The comparison in check is exact and case-sensitive, so
     * callers must pass names in the upper-case form shown.
     */
    private fun detect(): String = when {
        !getProp("ro.miui.ui.version.name").isNullOrEmpty() -> "MIUI"
        !getProp("ro.build.version.emui").isNullOrEmpty() -> "EMUI"
        !getProp("ro.build.version.opporom").isNullOrEmpty() -> "OPPO"
        !getProp("ro.vivo.os.version").isNullOrEmpty() -> "VIVO"
        else -> (Build.MANUFACTURER ?: "").uppercase(Locale.ROOT)
    }

    /** A system property, or null when it cannot be read. */
    private fun getProp(key: String): String? = try {
        // Yields null when SystemProperties could not be loaded; detect treats null and empty
        // values alike as absent.
        SystemPropertiesUtils.clazz?.getMethod("get", String::class.java)?.invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }
}
