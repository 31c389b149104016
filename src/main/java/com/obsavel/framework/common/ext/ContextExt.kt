/*
 * Context helpers for colors, screen width, toasts, and opening urls or media files in other apps.
 * Both openers build an ACTION_VIEW intent and catch ActivityNotFoundException, so a missing
 * handler only prints a stack trace.
 */
package com.obsavel.framework.common.ext

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.obsavel.framework.common.utils.FileConversionUtil
import com.obsavel.framework.common.utils.FileManagerUtil
import com.obsavel.framework.core.base.BaseApplication
import java.io.File

/**
 * Resolves the color against this context through ContextCompat, which works on all API levels.
 */
fun Context.getColorInt(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** The color from the application context, for code that has no context at hand. */
fun getColorInt(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.getInstance(), id)

/** The screen width in pixels. */
fun Context.widthPixels(): Int = resources.displayMetrics.widthPixels

fun Context.toast(text: CharSequence) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/** Opens the url in a browser; nothing happens when no app can open it. */
fun Context.openBrowser(url: String, flags: Int) {
    // Uri.parse does not validate the url, so a malformed one fails only when no activity accepts
    // the intent.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(flags)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}

/**
 * Opens a media file in an app that can show it; nothing happens when MediaStore does not know the
 * file or no app can open it.
 */
fun Context.filePreview(path: String) {
    // The target app receives a content uri, not the path; a file that MediaStore has no row for
    // returns here without opening anything.
    val uri = FileConversionUtil.getContentUri(this, File(path)) ?: return
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, FileManagerUtil.getFileType(path))
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
    }
}
