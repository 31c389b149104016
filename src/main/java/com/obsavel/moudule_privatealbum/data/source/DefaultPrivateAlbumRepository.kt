package com.obsavel.moudule_privatealbum.data.source

import android.content.Context
import android.media.MediaScannerConnection
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import java.io.File

/**
 * Moves media between public storage and the app's private album folder and keeps the local
 * records in step; the remote source is never called.
 */
class DefaultPrivateAlbumRepository(
    private val remoteDataSource: IPrivateAlbumDataSource,
    private val localDataSource: IPrivateAlbumDataSource,
) : IPrivateAlbumRepository {

    override suspend fun hide(context: Context, list: List<PrivateAlbumInfo>): List<PrivateAlbumInfo> {
        val root = albumDir(context)
        val moved = list.filter { item ->
            val source = File(item.path ?: return@filter false)
            // The full original path is nested under the album folder, so
            // /storage/emulated/0/DCIM/a.jpg becomes private_album/storage/emulated/0/DCIM/a.jpg;
            // unhide strips the prefix to find the original.
            val target = File(root, source.absolutePath)
            if (!move(source, target)) return@filter false
            // The MediaStore row is removed only after a successful move.
            item.contentUri?.let { context.contentResolver.delete(it, null, null) }
            item.path = target.path
            item.isSelect = false
            item.addTime = System.currentTimeMillis()
            true
        }
        // Only items that moved are recorded; failures drop out of both the records and the
        // result.
        localDataSource.insertAll(moved)
        return moved
    }

    override suspend fun unhide(context: Context, list: List<PrivateAlbumInfo>): List<PrivateAlbumInfo> {
        val root = albumDir(context).absolutePath
        val moved = list.filter { item ->
            val hidden = File(item.path ?: return@filter false)
            // Stripping the album folder's path restores the location recorded at hide time.
            val original = File(hidden.path.removePrefix(root))
            move(hidden, original)
        }
        if (moved.isNotEmpty()) {
            // The restored paths are scanned so MediaStore lists the files again.
            MediaScannerConnection.scanFile(context, moved.map { it.path.removePrefix(root) }.toTypedArray(), null, null)
        }
        localDataSource.deleteList(moved)
        return moved
    }

    override suspend fun delete(list: List<PrivateAlbumInfo>): List<PrivateAlbumInfo> {
        // An item counts as deleted when its file was deleted or is already gone, and a null path
        // counts as deleted as well.
        val deleted = list.filter { item -> item.path?.let { File(it).delete() || !File(it).exists() } ?: true }
        localDataSource.deleteList(deleted)
        return deleted
    }

    private fun move(source: File, target: File): Boolean {
        if (!source.exists()) return false
        target.parentFile?.mkdirs()
        // A rename is tried first; if it fails, the file is copied over any existing target and
        // then the source is deleted.
        if (source.renameTo(target)) return true
        return runCatching { source.copyTo(target, true); source.delete() }.getOrDefault(false)
    }

    companion object {
        /** The album's private folder: app storage that the media scanner never lists. */
        @JvmStatic
        fun albumDir(context: Context): File = File(context.filesDir, "private_album")
    }
}
