/*
 * Classifies file names by lowercase extension into video, audio, picture or other, and reports
 * whether the build is debuggable. Each type check looks the extension up in a fixed set, and
 * getFileTypeFromName tries the sets in order and returns the first match's code.
 */
package com.obsavel.framework.common.utils

import android.content.pm.ApplicationInfo
import com.obsavel.framework.core.base.BaseApplication
import java.util.Locale

object Tools {

    private val VIDEO_EXTENSIONS = setOf("mp4", "3gp", "m4v", "mkv", "mov", "avi", "wmv", "flv", "webm")
    private val MUSIC_EXTENSIONS = setOf(
        "mp3", "aac", "3ga", "m4a", "wav", "ape", "flac", "ogg", "vqf", "mod", "aiff", "au", "wma", "ac3", "amr"
    )
    private val PICTURE_EXTENSIONS = setOf("jpg", "jpeg", "png", "bmp", "gif", "webp", "heic", "heif")

    /** Whether this build is debuggable (a debug build). */
    @JvmStatic
    fun isApkDebuggable(): Boolean =
        BaseApplication.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    /**
     * File type by extension: 0 video, 1 audio, 2 picture, 3 anything else. Checked in that order.
     */
    @JvmStatic
    fun getFileTypeFromName(fileName: String?): Int = when {
        // No extension is in two sets, so each name has exactly one code: "Clip.MP4" lowercases to
        // "mp4" and gives 0, and "notes.txt" falls through to 3.
        isVideoType(fileName) -> 0
        isMusicType(fileName) -> 1
        isPictrueType(fileName) -> 2
        else -> 3
    }

    @JvmStatic
    fun isVideoType(fileName: String?): Boolean = extensionOf(fileName) in VIDEO_EXTENSIONS

    @JvmStatic
    fun isMusicType(fileName: String?): Boolean = extensionOf(fileName) in MUSIC_EXTENSIONS

    @JvmStatic
    fun isPictrueType(fileName: String?): Boolean = extensionOf(fileName) in PICTURE_EXTENSIONS

    /**
     * A null or blank name gives "", which no set contains, so every type check is false and the
     * name counts as type 3.
     */
    private fun extensionOf(fileName: String?): String =
        if (fileName.isNullOrBlank()) "" else FileUtil.getExtensionName(fileName).lowercase(Locale.ROOT)
}
