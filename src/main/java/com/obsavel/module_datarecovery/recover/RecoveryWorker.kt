/*
 * Copies the files selected after a scan into public storage and logs each copy, running on the IO
 * dispatcher. doWork reads DataRecoveryScanWorker.lastResults, filtered by SelectionManager, once
 * at the start. For each file it opens a stream with openSource and writes it with
 * copyToRecovered. It then inserts a record through the DAO from the Hilt entry point and has the
 * media scanner index the copy.
 */
package com.obsavel.module_datarecovery.recover

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity
import com.obsavel.framework.common.data.source.local.RecoveryRecordDao
import com.obsavel.module_datarecovery.scan.DataRecoveryScanWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * Copies the selected files of the last scan back into a visible folder ("Recovered" under
 * Pictures, Movies or Documents) and records each copy in the recovery history.
 * Progress: progress_percent, current_index, total_count. Output: success_count, fail_count and
 * fail_reason (the last failure's reason, empty when all succeeded).
 */
class RecoveryWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // With nothing selected the list is empty and the loop never runs. The job then succeeds
        // with both counts at 0 and an empty reason.
        val files = DataRecoveryScanWorker.lastResults.filter { SelectionManager.isSelected(it.id) }
        val total = files.size
        var success = 0
        var fail = 0
        var failReason = ""
        setProgress(workDataOf("progress_percent" to 0, "current_index" to 0, "total_count" to total))
        // The default WorkerFactory can't inject the worker: the app's DAO comes from the Hilt graph.
        val dao = EntryPointAccessors.fromApplication(applicationContext, DaoEntryPoint::class.java).recoveryRecordDao()
        files.forEachIndexed { index, file ->
            if (isStopped) return@forEachIndexed
            val input = openSource(file)
            if (input == null) {
                fail++
                failReason = applicationContext.getString(R.string.dr_fail_source_missing)
            } else {
                try {
                    val target = copyToRecovered(input, file)
                    // The record holds the copy's name, path and size, so a renamed copy such as
                    // "a (1).jpg" shows under that name in the history.
                    dao.insert(
                        RecoveryRecordEntity(
                            recordId = UUID.randomUUID().toString(),
                            fileType = file.fileType,
                            fileName = target.name,
                            originalPath = target.absolutePath,
                            fileSize = target.length(),
                            resolution = file.resolution,
                            duration = file.duration,
                            recoverTime = System.currentTimeMillis(),
                            deleteTime = file.deleteTime
                        )
                    )
                    MediaScannerConnection.scanFile(applicationContext, arrayOf(target.absolutePath), null, null)
                    success++
                } catch (e: Exception) {
                    fail++
                    failReason = applicationContext.getString(R.string.dr_fail_copy)
                }
            }
            // The percent is an integer computed after each file: with 3 files it posts 33, 66,
            // then 100. total is at least 1 here because the loop only runs for a non-empty list.
            setProgress(
                workDataOf(
                    "progress_percent" to (index + 1) * 100 / total,
                    "current_index" to index + 1,
                    "total_count" to total
                )
            )
        }
        // The job succeeds even when every file failed; only the counts and the reason tell the
        // outcome.
        Result.success(workDataOf("success_count" to success, "fail_count" to fail, "fail_reason" to failReason))
    }

    /** The file's own path first, then its content uri (MediaStore's trashed items). */
    private fun openSource(file: RecoverableFile): InputStream? {
        val source = File(file.originalPath)
        // A path that exists but can't be opened falls through to the content uri instead of
        // failing.
        if (file.originalPath.isNotBlank() && source.isFile) runCatching { source.inputStream() }.getOrNull()?.let { return it }
        val uri = file.thumbnailPath?.takeIf { it.startsWith("content://") } ?: return null
        return runCatching { applicationContext.contentResolver.openInputStream(Uri.parse(uri)) }.getOrNull()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DaoEntryPoint {
        fun recoveryRecordDao(): RecoveryRecordDao
    }

    private fun copyToRecovered(input: InputStream, file: RecoverableFile): File {
        val publicDir = when (file.fileType) {
            "PHOTO" -> Environment.DIRECTORY_PICTURES
            "VIDEO" -> Environment.DIRECTORY_MOVIES
            else -> Environment.DIRECTORY_DOCUMENTS
        }
        val dir = File(Environment.getExternalStoragePublicDirectory(publicDir), "Recovered")
        dir.mkdirs()
        // The name is split on the last dot: "a.b.jpg" gives "a.b" and ".jpg". "notes" has no dot,
        // so the base is the whole name, the extension is empty, and copies become "notes (1)",
        // "notes (2)".
        val base = file.fileName.substringBeforeLast('.')
        val ext = file.fileName.substringAfterLast('.', "").let { if (it.isEmpty()) "" else ".$it" }
        var target = File(dir, file.fileName)
        var n = 1
        // An earlier recovery of the same name is kept: "a.jpg", "a (1).jpg", ...
        while (target.exists()) target = File(dir, "$base (${n++})$ext")
        input.use { src -> target.outputStream().use { src.copyTo(it) } }
        return target
    }
}
