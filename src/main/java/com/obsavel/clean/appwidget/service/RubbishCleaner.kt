/*
 * Walks the app's cache dirs first and shared storage second, depth first, reporting every entry
 * to the listener and sorting each plain file into at most one group. Cancellation is checked
 * before each entry. A cancelled walk unwinds through false returns and ends with onCancel instead
 * of onFinish. When both walks finish, the non-empty groups and their summed size go to onFinish.
 */
package com.obsavel.clean.appwidget.service

import android.content.Context
import android.os.Environment
import com.obsavel.framework.common.AppConstant
import com.obsavel.framework.common.bean.FileInfoBean
import com.obsavel.framework.common.bean.FileListsInfoBean
import com.obsavel.framework.common.bean.FilesInfoBean
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import java.io.File

/**
 * Junk scan: everything in the app's own cache dirs, and temporary files, log files and empty files
 * anywhere on the shared storage the app may read (down to [AppConstant.SCAN_LEVEL] folders).
 * Cleaning is the caller's: the groups' files go to CleanUtils.cleanAll.
 */
class RubbishCleaner {

    suspend fun scanRubbish(context: Context, level: Int, listener: RubbishScanListener) {
        listener.onStart()
        val cache = ArrayList<FileInfoBean>()
        val temp = ArrayList<FileInfoBean>()
        val log = ArrayList<FileInfoBean>()
        val empty = ArrayList<FileInfoBean>()
        // externalCacheDirs can hold null for storage that is not mounted, so null entries are
        // dropped.
        val cacheDirs = (listOf(context.cacheDir) + context.externalCacheDirs).filterNotNull()

        fun found(file: File, into: ArrayList<FileInfoBean>) {
            val info = FileInfoBean(file.absolutePath, file.length())
            into.add(info)
            listener.onFileFound(info)
        }

        suspend fun walk(dir: File, depth: Int, inCache: Boolean): Boolean {
            // A folder that cannot be listed gives null and counts as empty, so the walk goes on.
            for (file in dir.listFiles() ?: return true) {
                if (!currentCoroutineContext().isActive) return false
                listener.onScanning(file.absolutePath, file.length())
                when {
                    file.isDirectory -> {
                        // A cache dir inside shared storage is walked once, as cache.
                        if (!inCache && cacheDirs.any { it.absolutePath == file.absolutePath }) continue
                        // With a level of 2 the walk lists the root, its children and its
                        // grandchildren, but it does not enter folders found inside a grandchild.
                        if (depth < AppConstant.SCAN_LEVEL && !walk(file, depth + 1, inCache)) return false
                    }
                    // The order of the branches picks the group. Anything under a cache dir is
                    // cache, then .tmp or .temp, then .log, then zero length, so an empty a.LOG on
                    // storage counts as log.
                    inCache -> found(file, cache)
                    file.name.endsWith(".tmp", true) || file.name.endsWith(".temp", true) -> found(file, temp)
                    file.name.endsWith(".log", true) -> found(file, log)
                    file.length() == 0L -> found(file, empty)
                }
            }
            return true
        }

        for (dir in cacheDirs) {
            // Returning here skips the storage walk and onFinish.
            if (!walk(dir, 0, true)) return listener.onCancel()
        }
        val storage = Environment.getExternalStorageDirectory()
        if (storage != null && storage.canRead() && !walk(storage, 0, false)) return listener.onCancel()

        val groups = arrayListOf(
            group(AppConstant.FILE_CACHE, cache),
            group(AppConstant.FILE_TEMP, temp),
            group(AppConstant.FILE_LOG, log),
            group(AppConstant.FILE_RUBBBISH, empty)
        ).filterTo(ArrayList()) { it.filesList.isNotEmpty() }
        listener.onFinish(
            FileListsInfoBean(level, groups.sumOf { it.fileSize }, groups),
            group(AppConstant.FILE_MEMORY, ArrayList())
        )
    }

    /**
     * childNode is a separate list with the same entries, so removing from filesList leaves
     * childNode unchanged.
     */
    private fun group(type: Int, files: ArrayList<FileInfoBean>) = FilesInfoBean(
        fileType = type,
        fileSize = files.sumOf { it.fileSize },
        fileIcon = null,
        filesList = files,
        childNode = ArrayList(files)
    )
}
