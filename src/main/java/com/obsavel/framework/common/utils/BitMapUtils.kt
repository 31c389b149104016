/*
 * Reads image dimensions through BitmapFactory's bounds-only decode.
 */
package com.obsavel.framework.common.utils

import android.graphics.BitmapFactory

object BitMapUtils {

    /**
     * The image's size as "WIDTHxHEIGHT" (the form MediaStore uses), read from the file header
     * without decoding the pixels; null when the file cannot be decoded.
     */
    @JvmStatic
    fun getImageResolution(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // With inJustDecodeBounds, decodeFile returns no bitmap, so success is judged by the out
        // fields, which are -1 when the header cannot be read. For example, a 4000 by 3000 photo
        // gives 4000x3000.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null
        }
        return "${options.outWidth}x${options.outHeight}"
    }
}
