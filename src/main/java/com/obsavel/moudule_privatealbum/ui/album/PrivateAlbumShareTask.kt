/*
 * Builds a suspend block that shares album media. Each file that exists becomes a content uri from
 * FileProvider, and a single chooser opens for all of them.
 */
package com.obsavel.moudule_privatealbum.ui.album

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shares hidden media through the album's FileProvider (the files stay hidden). */
@Suppress("FunctionName")
fun PrivateAlbumShareTask(activity: Activity, list: List<PrivateAlbumInfo>): suspend CoroutineScope.() -> Unit = {
    val uris = ArrayList<Uri>(list.mapNotNull { info ->
        info.path?.let { File(it) }?.takeIf { it.exists() }
            ?.let { FileProvider.getUriForFile(activity, activity.packageName + ".album.provider", it) }
    })
    if (uris.isNotEmpty()) {
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType(if (list.all { it.mediatype == 0 }) "video/*" else "image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The block may run off the main thread, so the chooser is started on Main.
        withContext(Dispatchers.Main) { activity.startActivity(Intent.createChooser(intent, null)) }
    }
}
