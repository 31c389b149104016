/*
 * Size formatting, extension parsing and manifest meta-data lookup; the formatter and the MB
 * conversion both use 1024-based units.
 */
package com.obsavel.framework.common.utils

import android.content.Context
import android.content.pm.PackageManager
import java.util.Locale

object FileUtil {

    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * Formats a byte count with one decimal ("12.3MB"), in the largest unit (1024 steps) that the
     * size reaches but not above [maxUnit] bytes (e.g. 1073741824 stops at GB). Plain bytes
     * have no decimal ("512B").
     */
    @JvmStatic
    fun getFileSizeFormat(size: Long, maxUnit: Long): String {
        var unit = 1L
        var index = 0
        // Moves up one unit while the next unit fits within maxUnit and size reaches it. For
        // example, 5,242,880 bytes with maxUnit 1073741824 stops at MB as 5.0MB, and 3 TB with the
        // same cap gives 3072.0GB.
        while (index < UNITS.size - 1 && unit * 1024 <= maxUnit && size >= unit * 1024) {
            unit *= 1024
            index++
        }
        return if (index == 0) {
            "$size${UNITS[0]}"
        } else {
            String.format(Locale.getDefault(), "%.1f%s", size.toDouble() / unit, UNITS[index])
        }
    }

    /**
     * The result is unrounded; for example, 1572864 bytes gives 1.5.
     */
    @JvmStatic
    fun getFileSizeMB(size: Long): Double = size / 1024.0 / 1024.0

    /**
     * The text after the last dot of the name, or "" when there is none.
     */
    @JvmStatic
    fun getExtensionName(fileName: String): String {
        val dot = fileName.lastIndexOf('.')
        // A name with no dot, or ending in one, gives ""; archive.tar.gz gives gz, and .nomedia
        // gives nomedia.
        return if (dot >= 0 && dot < fileName.length - 1) fileName.substring(dot + 1) else ""
    }

    /**
     * A string meta-data value of the application's manifest entry, or [defValue] when it is
     * missing.
     */
    @JvmStatic
    fun getMetaDataValue(context: Context, key: String, defValue: String): String {
        return try {
            val info = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // toString accepts any meta-data type, so a numeric value comes back as its text; a
            // missing bundle or key falls back to defValue.
            info.metaData?.get(key)?.toString() ?: defValue
        } catch (e: PackageManager.NameNotFoundException) {
            defValue
        }
    }
}
