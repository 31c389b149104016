/*
 * Runs as a WorkManager coroutine worker that takes a scan type from its input data, gathers
 * candidate recoverable photos, videos or documents, and publishes them in companion fields that
 * outlive the worker instance. doWork goes into the foreground first, then calls one per-type
 * orchestrator that runs its phases in a fixed order: a MediaStore query for trashed items, a walk
 * of one fixed directory, then recycle-bin paths for particular device brands. Before each phase
 * the orchestrator calls setProgressRange, and after it sets progressFraction to 1, so each phase
 * fills its own slice of the progress bar. Every phase appends to the same foundFiles list and
 * shares seenKeys, so an item reached by two routes is kept once. If a photo or video scan finds
 * nothing and was not stopped, a broad MediaStore query runs last, and the results are then copied
 * into lastResults and folderGroups.
 */
package com.obsavel.module_datarecovery.scan

import android.content.ContentUris
import android.content.Context
import android.content.pm.ServiceInfo
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.obsavel.framework.common.data.entity.FolderGroup
import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.common.utils.StatisticsAgent
import hl.productor.aveditor.MediaSourceInfo
import java.io.File
import java.security.MessageDigest
import java.util.UUID

class DataRecoveryScanWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Collects results from every phase in the order they are found; it is the only source for the
     * result count, the progress count, lastResults and folderGroups.
     */
    private val foundFiles = ArrayList<RecoverableFile>()
    /**
     * MD5 keys of items already added, shared by the directory walk and the cursor reader; add
     * returning false marks a duplicate and the item is skipped.
     */
    private val seenKeys = LinkedHashSet<String>()
    /**
     * Maps an absolute path to whether MediaStore already indexes it, so a path reached again
     * through an overlapping walk is not queried twice; a failed query is cached as false.
     */
    private val mediaStoreLookupCache = LinkedHashMap<String, Boolean>()
    /**
     * progressStart and progressEnd bound the current phase's slice of 0..99, and progressFraction
     * (0 to 1) is the position inside that slice; setProgressRange resets all three together.
     */
    private var progressStart = 0
    private var progressEnd = 99
    private var progressFraction = 0.0f
    /**
     * Counts photos whose extension was not in the accepted set but which BitmapFactory could
     * still measure; it is reported as a statistics event when it is above zero.
     */
    private var verifiedCount = 0

    override suspend fun doWork(): Result {
        // A missing scan type fails at once, before any foreground notification is shown.
        val scanType = inputData.getString("key_scan_type") ?: return Result.failure()

        // Must run before the scan so the long directory walks run under a foreground notification
        // built by createForegroundInfo.
        setForeground(createForegroundInfo())

        return try {
            // An unknown type returns failure straight out of doWork, skipping the fallback, the
            // statistics event and the update of the shared results.
            when (scanType) {
                "PHOTO" -> scanPhotos()
                "VIDEO" -> scanVideos()
                "DOCUMENT" -> scanDocuments()
                else -> return Result.failure()
            }

            // Last-resort fallback: full MediaStore query when nothing was found
            // and the scan was not stopped
            if (foundFiles.isEmpty() && !isStopped && scanType != "DOCUMENT") {
                // DOCUMENT is excluded here because scanMediaStoreFull only has image and video
                // branches.
                scanMediaStoreFull(scanType)
            }

            // The success path and the catch path both send this same event, so the count is
            // reported whether or not the scan threw.
            if (verifiedCount > 0) {
                val bundle = Bundle().apply {
                    putInt("count", verifiedCount)
                }
                StatisticsAgent.onFbEvent("恢复_双重验证_通过", bundle)
            }

            // Copied into a read-only snapshot so later changes to foundFiles never show through
            // the volatile companion field.
            lastResults = foundFiles.toList()
            folderGroups = buildFolderGroups(foundFiles)
            Result.success(
                Data.Builder()
                    .putInt("result_count", foundFiles.size)
                    .build()
            )
        } catch (e: Exception) {
            // Any exception escaping a phase lands here; the results gathered so far are still
            // published, so a crash midway behaves like a short scan.
            if (verifiedCount > 0) {
                val bundle = Bundle().apply {
                    putInt("count", verifiedCount)
                }
                StatisticsAgent.onFbEvent("恢复_双重验证_通过", bundle)
            }
            lastResults = foundFiles.toList()
            folderGroups = buildFolderGroups(foundFiles)
            // Success is returned whenever at least one file was found, so output data alone
            // cannot tell a partial scan from a full one.
            if (foundFiles.isNotEmpty()) {
                // Partial results — deliver what was found
                Result.success(
                    Data.Builder()
                        .putInt("result_count", foundFiles.size)
                        .build()
                )
            } else {
                Result.failure()
            }
        }
    }

    /**
     * Called at the start of each phase; resetting progressFraction to 0 makes the bar start at
     * the new slice's lower bound.
     */
    private fun setProgressRange(start: Int, end: Int) {
        progressStart = start
        progressEnd = end
        progressFraction = 0f
    }

    /**
     * Maps the phase fraction into the phase slice and publishes the count of files found so far
     * with the path being looked at.
     */
    private suspend fun reportProgress(currentPath: String) {
        // A negative span is clamped to 0 so the value never falls below progressStart; for
        // example a slice of 35..80 with fraction 0.5 gives 35 + 45 × 0.5 = 57.5, truncated to 57,
        // and the result is clamped to 0..99 so progress never reaches 100.
        val percent = (progressStart + (progressEnd - progressStart).coerceAtLeast(0) * progressFraction).toInt()
        setProgress(
            Data.Builder()
                .putInt("progress_count", foundFiles.size)
                .putInt("progress_percent", percent.coerceIn(0, 99))
                .putString("progress_current_path", currentPath)
                .build()
        )
    }

    // ── Phase 1: File system scanning (walk directories) ─────────────────────

    private suspend fun scanDirectory(dir: File, type: String, extensions: Set<String>, source: String) {
        // Walks every subdirectory with no depth limit; a missing path or non-directory returns
        // quietly, and an unlistable directory gives null from listFiles and is skipped.
        if (!dir.exists() || !dir.isDirectory) return
        val files = dir.listFiles() ?: return
        for (file in files) {
            // Breaks only this level's loop; each caller level checks isStopped again in its own
            // loop, so a stop unwinds the whole recursion.
            if (isStopped) break
            if (file.isDirectory) {
                scanDirectory(file, type, extensions, source)
            } else {
                val canRead = file.canRead()
                val hasSize = file.length() > 0
                // Empty or unreadable files are never reported, whatever their extension.
                if (!canRead || !hasSize) continue
                val ext = file.extension.lowercase()

                // Photos: accept known extensions, otherwise anything BitmapFactory can decode
                val isPhoto = when (type) {
                    "PHOTO" -> ext in extensions || try {
                        // inJustDecodeBounds makes BitmapFactory read only the header and set
                        // outWidth; verifiedCount grows only here, because a known extension
                        // short-circuits the or before this decode runs.
                        val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                        BitmapFactory.decodeFile(file.absolutePath, opts)
                        (opts.outWidth > 0).also { if (it) verifiedCount++ }
                    } catch (_: Exception) { false }
                    else -> ext in extensions
                }
                // For VIDEO and DOCUMENT the extension alone decides.
                if (!isPhoto) continue

                // Skip photos already indexed by MediaStore (cached per path)
                if (type == "PHOTO") {
                    // Uses the external Files collection so a match in any media table counts; a
                    // null cursor or a cursor with no row means the path is not indexed.
                    val inMediaStore = mediaStoreLookupCache.getOrPut(file.absolutePath) {
                        try {
                            applicationContext.contentResolver.query(
                                MediaStore.Files.getContentUri("external"),
                                arrayOf(MediaStore.MediaColumns._ID),
                                "${MediaStore.MediaColumns.DATA} = ?",
                                arrayOf(file.absolutePath),
                                null
                            )?.use { it.moveToFirst() } ?: false
                        } catch (_: Exception) { false }
                    }
                    // Indexed photos are left to the MediaStore phases, so only files MediaStore
                    // does not know about come from the walk.
                    if (inMediaStore) continue
                }

                // The key covers path and byte length, so the same path with a different size
                // counts as a new item; the cursor reader builds its keys from path, display name
                // and size, so the two formats do not match each other.
                val fileKey = md5Hex("${file.absolutePath}|${file.length()}")
                if (!seenKeys.add(fileKey)) continue

                // The lowercase extension is looked up; unknown or empty extensions fall back to a
                // generic binary type.
                val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream"

                val metaDuration: Long?
                val metaResolution: String?
                if (type == "VIDEO") {
                    // Only videos pay the cost of opening the file for duration and resolution;
                    // both values may come back null.
                    val (dur, res) = readMediaMetadata(file.absolutePath)
                    metaDuration = dur
                    metaResolution = res
                } else {
                    metaDuration = null
                    metaResolution = null
                }

                // Files from the walk are all marked MEDIUM, use the file path itself as the
                // thumbnail and use the last-modified time as the delete time; a file with no
                // parent gets the folder name Unknown.
                val recoverableFile = RecoverableFile(
                    id = UUID.randomUUID().toString(),
                    fileType = type,
                    folderName = file.parentFile?.name ?: "Unknown",
                    thumbnailPath = file.absolutePath,
                    originalPath = file.absolutePath,
                    fileName = file.name,
                    fileSize = file.length(),
                    mimeType = mime,
                    deleteTime = file.lastModified(),
                    recoverability = "MEDIUM",
                    source = source,
                    resolution = metaResolution,
                    duration = metaDuration
                )
                foundFiles.add(recoverableFile)
                // Each file adds 0.5% of the phase slice, capped at 0.95, so after 190 files the
                // bar stops moving until the phase sets the fraction to 1.
                progressFraction = (progressFraction + 0.005f).coerceAtMost(0.95f)
                // Called once per accepted file, so skipped files never update the displayed path.
                reportProgress(file.absolutePath)
            }
        }
    }

    // ── FILE SCAN: Brand-specific recycle bin path scanning ──────────────────

    private suspend fun scanBrandRecycleBins(type: String, extensions: Set<String>) {
        // Every path below is relative to the primary shared storage root.
        val externalStorage = Environment.getExternalStorageDirectory()
        // Each path goes straight to scanDirectory, which returns quietly when the path does not
        // exist.
        for (path in brandTrashPaths) {
            if (isStopped) break
            val fullPath = File(externalStorage, path)
            scanDirectory(fullPath, type, extensions, "TRASH")
        }
        // The later brand scans also recurse, so a stop is checked between them.
        if (isStopped) return

        // Additional Samsung-specific trash paths (also walks hidden directories)
        scanSamsungRecycleBins(externalStorage, type, extensions)
        if (isStopped) return

        // Huawei / Honor gallery trash paths
        scanHuaweiRecycleBins(externalStorage, type, extensions)
    }

    /**
     * Recurses below dir and scans any subdirectory whose lowercase name contains trash, recycle,
     * bin or delete as a substring; the first call uses currentDepth 1 and maxDepth 2, so children
     * and grandchildren of the start directory are checked and the next level returns at once.
     */
    private suspend fun scanSubDirectoriesForTrash(
        dir: File,
        type: String,
        extensions: Set<String>,
        currentDepth: Int,
        maxDepth: Int
    ) {
        if (isStopped) return
        // currentDepth is checked before listing, so the level where currentDepth exceeds maxDepth
        // does no I/O.
        if (currentDepth > maxDepth) return
        // The filter keeps only directories, and an unlistable dir gives null, which ends this
        // branch.
        val subDirs = dir.listFiles { file -> file.isDirectory } ?: return
        for (subDir in subDirs) {
            if (isStopped) return
            val name = subDir.name.lowercase()
            // Look for common trash/recycle directory names
            if (name.contains("trash") || name.contains("recycle") ||
                name.contains("bin") || name.contains("delete")) {
                // A name match alone is logged; scanning also needs hasMediaFiles to find a media
                // file directly inside.
                Log.d("DataRecoveryScanWorker", "Found potential trash subdirectory: ${subDir.absolutePath}")
                // hasMediaFiles uses its own fixed image and video list, so a matching folder
                // holding only documents, or only subfolders, is not scanned here.
                if (hasMediaFiles(subDir)) {
                    scanDirectory(subDir, type, extensions, "TRASH")
                }
            }
            // Recursion runs whether or not the name matched, so a trash folder nested under an
            // unrelated one is still reached within the depth limit.
            scanSubDirectoriesForTrash(subDir, type, extensions, currentDepth + 1, maxDepth)
        }
    }

    /**
     * Runs only when the manufacturer or brand matches one of the names below, compared without
     * regard to case.
     */
    private suspend fun scanHuaweiRecycleBins(externalStorage: File, type: String, extensions: Set<String>) {
        if (!Build.MANUFACTURER.equals("huawei", ignoreCase = true) &&
            !Build.BRAND.equals("huawei", ignoreCase = true) &&
            !Build.BRAND.equals("honor", ignoreCase = true)) return

        // Android/data/… paths need MANAGE_EXTERNAL_STORAGE on API 30+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            !Environment.isExternalStorageManager()) {
            // On API 30 and later without all-files access the whole path list below is skipped,
            // including the Android/.Trash entries.
            Log.w("DataRecoveryScanWorker", "MANAGE_EXTERNAL_STORAGE not granted — skipping Huawei Android/data/ trash paths")
            return
        }

        // Each folder appears in two letter cases because on a case-sensitive file system they are
        // distinct paths.
        val huaweiPaths = listOf(
            "Android/data/com.huawei.photos/files/Trash",
            "Android/data/com.huawei.photos/files/trash",
            "Android/data/com.hihonor.photos/files/Trash",
            "Android/data/com.hihonor.photos/files/trash",
            "Android/data/com.huawei.gallery3d/files/Trash",
            "Android/data/com.huawei.gallery3d/files/trash",
            "Android/.Trash/com.huawei.photos",
            "Android/.Trash/com.hihonor.photos"
        )
        // A path reached both here and in brandTrashPaths is walked twice, but seenKeys drops the
        // second copy of each file.
        for (path in huaweiPaths) {
            if (isStopped) return
            val dir = File(externalStorage, path)
            // Paths that do not exist are skipped without a walk.
            if (dir.exists() && dir.isDirectory) {
                scanDirectory(dir, type, extensions, "TRASH")
            }
        }
    }

    /**
     * The brand check is case-insensitive; every other brand returns at once.
     */
    private suspend fun scanSamsungRecycleBins(externalStorage: File, type: String, extensions: Set<String>) {
        if (!Build.BRAND.equals("samsung", ignoreCase = true)) return
        
        Log.d("DataRecoveryScanWorker", "Samsung device detected: ${Build.MODEL}, scanning additional recycle paths...")
        
        // These paths are scanned only when hasMediaFiles finds a media file directly inside,
        // unlike the app-specific paths further down, which are walked whenever they exist.
        val samsungPaths = listOf(
            "DCIM/.Trash",
            "Pictures/.RecycleBin",
            "Movies/.RecycleBin",
            "Download/.Trash",
            ".trash",
            ".recycle",
            "SamsungData/.Trash"
        )
        
        // break, not return, so the Android/ paths and the hidden-directory pass still run unless
        // isStopped is checked again there.
        for (path in samsungPaths) {
            if (isStopped) break
            val fullPath = File(externalStorage, path)
            if (fullPath.exists() && fullPath.isDirectory) {
                if (hasMediaFiles(fullPath)) {
                    Log.d("DataRecoveryScanWorker", "Found Samsung trash folder: ${fullPath.absolutePath}")
                    scanDirectory(fullPath, type, extensions, "TRASH")
                }
            }
        }
        
        // Samsung-specific: Gallery3D app trash.
        // Android/.Trash/ is not visible without MANAGE_EXTERNAL_STORAGE on API 30+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            !Environment.isExternalStorageManager()) {
            // Only the app-specific paths are skipped here; the hidden-directory pass below still
            // runs.
            Log.w("DataRecoveryScanWorker", "MANAGE_EXTERNAL_STORAGE not granted — skipping Android/.Trash/ (files invisible without it)")
        } else {
            // The first entry is also in brandTrashPaths, so it may be walked twice; seenKeys
            // removes the duplicates.
            val androidPaths = listOf(
                "Android/.Trash/com.sec.android.gallery3d",
                "Android/data/com.sec.android.gallery3d/files/trash"
            )

            for (path in androidPaths) {
                if (isStopped) break
                val fullPath = File(externalStorage, path)
                Log.d("DataRecoveryScanWorker", "Checking Samsung Android/ trash: ${fullPath.absolutePath} exists=${fullPath.exists()}")
                if (fullPath.exists() && fullPath.isDirectory) {
                    scanDirectory(fullPath, type, extensions, "TRASH")
                }
            }
        }

        // Hidden directory scanning for Samsung-style trash folders
        scanHiddenDirectoriesForTrash(externalStorage, type, extensions)
    }

    /**
     * Looks only at hidden directories directly under the storage root and then up to two levels
     * below each of them.
     */
    private suspend fun scanHiddenDirectoriesForTrash(externalStorage: File, type: String, extensions: Set<String>) {
        Log.d("DataRecoveryScanWorker", "Scanning hidden directories for Samsung trash folders...")
        
        // Look for hidden directories containing 'trash' in their names (Samsung style)
        val hiddenDirs = externalStorage.listFiles { file ->
            file.isDirectory && file.isHidden
        } ?: return
        
        // Unlike scanSubDirectoriesForTrash, the name test here also accepts removed.
        for (hiddenDir in hiddenDirs) {
            if (isStopped) return
            
            val dirName = hiddenDir.name.lowercase()
            
            // Check for Samsung-style trash folder names
            if (dirName.contains("trash") || dirName.contains("recycle") ||
                dirName.contains("bin") || dirName.contains("delete") ||
                dirName.contains("removed")) {
                
                Log.d("DataRecoveryScanWorker", "Found potential trash directory: ${hiddenDir.absolutePath}")
                
                // Check if it contains media files
                if (hasMediaFiles(hiddenDir)) {
                    scanDirectory(hiddenDir, type, extensions, "TRASH")
                }
            }
            
            // Also recurse into hidden subdirectories
            scanSubDirectoriesForTrash(hiddenDir, type, extensions, 1, 2)
        }
    }

    // ── Phase 2: MediaStore scanning (query MediaStore with IS_TRASHED filter) ─

    private suspend fun scanMediaStoreImages() {
        // On API 29 and later the volume-specific URI is used; older devices use the legacy
        // constant.
        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        // DATA may be missing or empty on newer API levels, so the cursor reader looks it up with
        // getColumnIndex and treats a miss as an empty path.
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )

        // A failed query or cursor error is swallowed so the file-system phases still run; on API
        // levels below 29 the cursor is null and this phase adds nothing.
        try {
            queryTrashedCursor(
                contentUri, projection
            )?.use { cursor ->
                processMediaStoreCursor(cursor, "PHOTO", contentUri, "MEDIASTORE", "HIGH")
            }
        } catch (_: Exception) {}
    }

    private suspend fun scanMediaStoreVideos() {
        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DURATION
        )

        try {
            queryTrashedCursor(
                contentUri, projection
            )?.use { cursor ->
                processMediaStoreCursor(cursor, "VIDEO", contentUri, "MEDIASTORE", "HIGH")
            }
        } catch (_: Exception) {}
    }

    // Trashed items only exist on API 29+; API 30+ uses the match-trashed query argument
    private fun queryTrashedCursor(uri: Uri, projection: Array<String>): Cursor? {
        // Below API 29 there is no trashed state to ask for, so the caller gets null and skips the
        // phase.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        // On API 30 and later the Bundle query argument set to MATCH_ONLY asks for trashed rows
        // only.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val queryArgs = Bundle().apply {
                putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY)
            }
            applicationContext.contentResolver.query(uri, projection, queryArgs, null)
        } else {
            // On API 29 trashed rows are requested with a plain selection on the IS_TRASHED
            // column.
            applicationContext.contentResolver.query(
                uri, projection,
                "${MediaStore.MediaColumns.IS_TRASHED} = 1",
                null, null
            )
        }
    }

    /**
     * Turns each row of a MediaStore cursor into a RecoverableFile tagged with the given source
     * and recoverability, and moves progressFraction by the cursor's position within its row
     * count.
     */
    private suspend fun processMediaStoreCursor(
        cursor: Cursor,
        mediaType: String,
        contentUri: Uri,
        sourceTag: String,
        quality: String
    ) {
        // Required columns throw if missing, and that is caught by the calling scan method;
        // optional columns return -1 and fall back to defaults.
        val idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
        val displayNameCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
        val sizeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.SIZE)
        val mimeCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
        // DATA is optional, so a cursor without it yields empty paths and the folder name Unknown.
        val dataCol = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
        val dateModCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)
        // Width, height and duration are looked up by their raw column names; a column absent from
        // the projection gives -1 and the value defaults to 0 or null.
        val widthCol = cursor.getColumnIndex("width")
        val heightCol = cursor.getColumnIndex("height")
        val durationCol = cursor.getColumnIndex("duration")
        // A count of 0 becomes 1 so the fraction below never divides by zero.
        val totalCount = cursor.count.takeIf { it >= 1 } ?: 1
        while (cursor.moveToNext()) {
            if (isStopped) break
            // Set before any skip, so skipped rows still advance the fraction; with 4 rows the row
            // at position 1 gives (1 + 1) / 4 = 0.5.
            progressFraction = (cursor.position + 1f) / totalCount
            val id = cursor.getLong(idCol)
            val displayName = cursor.getString(displayNameCol) ?: "unknown"
            val size = cursor.getLong(sizeCol)
            val mime = cursor.getString(mimeCol) ?: ""
            val absPath = if (dataCol >= 0) cursor.getString(dataCol) ?: "" else ""
            // MediaStore stores the modified date in seconds; multiplying by 1000 gives
            // milliseconds, the unit File.lastModified uses for the directory-walk entries.
            val dateMod = cursor.getLong(dateModCol) * 1000L
            val width = if (widthCol >= 0) cursor.getInt(widthCol) else 0
            val height = if (heightCol >= 0) cursor.getInt(heightCol) else 0
            // Duration comes from the cursor column when present
            var metaDuration: Long? = if (durationCol >= 0) cursor.getLong(durationCol) else null
            var metaResolution: String? = null
            // Rows with zero or negative size are dropped after the fraction update but before any
            // dedup key is recorded.
            if (size <= 0) continue

            // Rows with an empty path can still be told apart by display name and size.
            val key = md5Hex("$absPath|$displayName|$size")
            if (!seenKeys.add(key)) continue

            // The thumbnail uses the content URI built from the row ID, not the file path, so it
            // can be loaded even when the path is empty or unreadable.
            val fileUri = ContentUris.withAppendedId(contentUri, id)
            val folderName = if (absPath.isNotBlank()) {
                File(absPath).parentFile?.name ?: "Unknown"
            } else "Unknown"

            // Both dimensions must be positive, for example 1920 and 1080 give 1920x1080;
            // otherwise the resolution stays null.
            metaResolution = if (width > 0 && height > 0) "${width}x${height}" else null
            // Videos missing duration or resolution fall back to reading the file itself
            if (mediaType == "VIDEO" &&
                (metaDuration == null || metaDuration == 0L || metaResolution == null)
            ) {
                // readMediaMetadata returns nulls for an empty or missing path, so this fallback
                // only fills values when the file is reachable on disk.
                val (dur, res) = readMediaMetadata(absPath)
                if (metaDuration == null || metaDuration == 0L) metaDuration = dur
                if (metaResolution == null) metaResolution = res
            }

            // Recoverability comes from the caller, HIGH for trashed items and LOW for the broad
            // fallback, and the delete time here is the MediaStore modified time.
            val recoverableFile = RecoverableFile(
                id = UUID.randomUUID().toString(),
                fileType = mediaType,
                folderName = folderName,
                thumbnailPath = fileUri.toString(),
                originalPath = absPath,
                fileName = displayName,
                fileSize = size,
                mimeType = mime,
                deleteTime = dateMod,
                recoverability = quality,
                source = sourceTag,
                resolution = metaResolution,
                duration = metaDuration
            )
            // Reported per accepted row, so the count and path shown follow the items actually
            // added.
            foundFiles.add(recoverableFile)
            reportProgress(absPath)
        }
    }

    // ── Photo scanning orchestrator ──────────────────────────────────────────

    private suspend fun scanPhotos() {
        // Phase 1: MediaStore trashed items
        setProgressRange(0, 25)
        // Publishes 0% right away so observers see the scan start before the first query returns.
        reportProgress("")
        scanMediaStoreImages()
        // Snaps the bar to the slice's upper bound, 25, however many rows were read, before the
        // next phase begins.
        progressFraction = 1f; reportProgress("")

        // Phase 2: DCIM thumbnail cache
        setProgressRange(25, 35)
        // Under scoped storage this walk may only see files the app is allowed to read; listFiles
        // returning null just makes scanDirectory return.
        val externalStorage = Environment.getExternalStorageDirectory()
        val dcimThumbnails = File(externalStorage, "DCIM/.thumbnails")
        scanDirectory(dcimThumbnails, "PHOTO", imageExtensions, "CACHE")
        progressFraction = 1f; reportProgress("")

        // Phase 3: Brand file system recycle bin paths
        setProgressRange(35, 80)
        // Gets the widest slice, 35..80, because it walks several paths and may recurse through
        // hidden folders.
        scanBrandRecycleBins("PHOTO", imageExtensions)
        progressFraction = 1f; reportProgress("")
    }

    // ── Last-resort MediaStore fallback — query MediaStore directly ──────────

    private suspend fun scanMediaStoreFull(type: String) {
        // Uses 80..99, the range left after scanPhotos or scanVideos has used 0..80.
        setProgressRange(80, 99)
        reportProgress("Scanning all media files...")
        // Only two types have a branch; any other type just moves the bar to 99.
        when (type) {
            "PHOTO" -> scanAllMediaStoreImages()
            "VIDEO" -> scanAllMediaStoreVideos()
        }
        progressFraction = 1f; reportProgress("")
    }

    /**
     * Reads all indexed images except those whose path contains /DCIM/, /Pictures/ or /Movies/,
     * newest first, and tags them LOW; rows whose path or name and size match an earlier key are
     * dropped by the cursor reader.
     */
    private suspend fun scanAllMediaStoreImages() {
        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT
        )

        try {
            // A NULL DATA value fails each NOT LIKE test in SQL, so rows with no path are left out
            // of this query.
            applicationContext.contentResolver.query(
                contentUri, projection,
                "${MediaStore.Images.Media.DATA} NOT LIKE '%/DCIM/%' AND " +
                    "${MediaStore.Images.Media.DATA} NOT LIKE '%/Pictures/%' AND " +
                    "${MediaStore.Images.Media.DATA} NOT LIKE '%/Movies/%'",
                null,
                "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
            )?.use { cursor ->
                processMediaStoreCursor(cursor, "PHOTO", contentUri, "MEDIASTORE", "LOW")
            }
        } catch (_: Exception) {}
    }

    /**
     * Same as the image fallback but for the video collection, whose projection adds DURATION so
     * the cursor reader can skip opening the file.
     */
    private suspend fun scanAllMediaStoreVideos() {
        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.DURATION
        )

        try {
            // Any query or cursor error is swallowed, leaving foundFiles empty, and doWork then
            // reports failure.
            applicationContext.contentResolver.query(
                contentUri, projection,
                "${MediaStore.Video.Media.DATA} NOT LIKE '%/DCIM/%' AND " +
                    "${MediaStore.Video.Media.DATA} NOT LIKE '%/Pictures/%' AND " +
                    "${MediaStore.Video.Media.DATA} NOT LIKE '%/Movies/%'",
                null,
                "${MediaStore.Video.Media.DATE_MODIFIED} DESC"
            )?.use { cursor ->
                processMediaStoreCursor(cursor, "VIDEO", contentUri, "MEDIASTORE", "LOW")
            }
        } catch (_: Exception) {}
    }

    // ── Video scanning orchestrator ──────────────────────────────────────────

    private suspend fun scanVideos() {
        // Same three-phase layout as scanPhotos, but the second phase walks the public Downloads
        // folder with video extensions instead of the thumbnail cache.
        setProgressRange(0, 25)
        reportProgress("")
        scanMediaStoreVideos()
        progressFraction = 1f; reportProgress("")

        setProgressRange(25, 35)
        // On this path scanDirectory also reads metadata from every matching video, so large
        // download folders cost more here than in the photo scan.
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        scanDirectory(downloadDir, "VIDEO", videoExtensions, "CACHE")
        progressFraction = 1f; reportProgress("")

        // Each brand scan checks isStopped between paths, so a stop here still reaches the final
        // progress update below.
        setProgressRange(35, 80)
        scanBrandRecycleBins("VIDEO", videoExtensions)
        progressFraction = 1f; reportProgress("")
    }

    // ── Document scanning ────────────────────────────────────────────────────

    private suspend fun scanDocuments() {
        // Document scans have no MediaStore phase, and doWork never runs the fallback for them, so
        // results come only from these file walks.
        setProgressRange(0, 25)
        reportProgress("")
        val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        scanDirectory(downloadDir, "DOCUMENT", documentExtensions, "CACHE")
        progressFraction = 1f; reportProgress("")

        // If Downloads and Documents overlap, seenKeys keeps only the first copy of each file.
        setProgressRange(25, 50)
        val docsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        scanDirectory(docsDir, "DOCUMENT", documentExtensions, "CACHE")
        progressFraction = 1f; reportProgress("")

        // The last slice ends at 99 because this orchestrator has no fallback phase after it.
        setProgressRange(50, 99)
        scanBrandRecycleBins("DOCUMENT", documentExtensions)
        progressFraction = 1f; reportProgress("")
    }

    /**
     * Holds the extension sets, path lists and helpers, plus the two volatile result fields that
     * every worker instance overwrites.
     */
    companion object {
        /**
         * Extensions are compared in lowercase, which is why scanDirectory lowercases each file's
         * extension first.
         */
        val imageExtensions = setOf("jpg", "jpeg", "png", "heic", "webp", "gif", "bmp", "tiff")
        val videoExtensions = setOf("mp4", "mov", "avi", "mkv", "3gp")
        val documentExtensions = setOf("pdf", "docx", "xlsx", "txt", "zip")

        /**
         * Each path is resolved against the primary storage root and walked as TRASH without a
         * brand or hasMediaFiles check.
         */
        val brandTrashPaths = listOf(
            "MIUI/Gallery/recycle",
            ".MIUI/trash",
            ".RecycleBin",
            "Android/data/.Trash",
            "Android/.Trash/com.sec.android.gallery3d",
            "Android/.Trash/com.sec.android.app.myfiles",
            "Samsung/Gallery/recycle",
            ".Trash-1000",
            ".local/share/Trash",
            ".Huawei_Recycle",
            ".ColorOSRecycle"
        )

        /**
         * Check if a directory contains media files (images or videos).
         */
        private fun hasMediaFiles(dir: File): Boolean {
            // Checks only entries directly inside dir; a folder whose media lives only in
            // subfolders counts as empty.
            val files = dir.listFiles() ?: return false
            if (files.isEmpty()) return false
            
            // This fixed set is independent of the scan type's extensions, so it decides which
            // trash folders get scanned even in video or document scans.
            val mediaExtensions = setOf("jpg", "jpeg", "png", "gif", "mp4", "mov", "avi", "3gp")
            val hasMedia = files.any { file ->
                file.isFile && file.extension.lowercase() in mediaExtensions
            }
            android.util.Log.d("DataRecoveryScanWorker", "Checking trash folder: ${dir.absolutePath}, files: ${files.size}, hasMedia: $hasMedia")
            return hasMedia
        }

        /**
         * Overwritten at the end of every doWork, including the partial-results path; volatile so
         * a thread reading it after the work ends sees the latest list.
         */
        @Volatile
        var lastResults: List<RecoverableFile> = emptyList()

        /**
         * Returns a duration and a WIDTHxHEIGHT string, each null when missing; a blank path, a
         * missing file or any exception from MediaSourceInfo gives two nulls.
         */
        private fun readMediaMetadata(absolutePath: String?): Pair<Long?, String?> {
            val validPath = absolutePath?.takeIf { it.isNotBlank() && File(it).exists() } ?: return null to null
            return try {
                val info = MediaSourceInfo(validPath)
                val w = info.getWidth()
                val h = info.getHeight()
                // Zero or negative durations become null, so callers can tell that no value was
                // found.
                val duration = info.getDuration().takeIf { it > 0 }
                val resolution = if (w > 0 && h > 0) "${w}x${h}" else null
                duration to resolution
            } catch (_: Exception) { null to null }
        }

        /**
         * Only used to build fixed-length dedup keys; each byte is formatted as two lowercase hex
         * digits, giving a 32-character key.
         */
        private fun md5Hex(input: String): String {
            val digest = MessageDigest.getInstance("MD5")
            // toByteArray uses UTF-8, so the same path always produces the same key.
            return digest.digest(input.toByteArray())
                .joinToString("") { String.format("%02x", it) }
        }

        /**
         * Set alongside lastResults; an empty result gives an empty list with no All group.
         */
        @Volatile
        var folderGroups: List<FolderGroup> = emptyList()

        /**
         * Builds one All group followed by one group per folder name in order of first appearance,
         * each keeping up to three preview files; files from folders A, B, A give All (3), A (2),
         * B (1).
         */
        private fun buildFolderGroups(files: ArrayList<RecoverableFile>): List<FolderGroup> {
            if (files.isEmpty()) return emptyList()
            val groups = mutableListOf<FolderGroup>()
            groups.add(FolderGroup(folderName = "All", count = files.size, previewFiles = files.take(3)))
            // Grouping is by folder name only, so two different directories with the same last
            // path segment, or any items named Unknown, merge into one group.
            files.groupBy { it.folderName }.forEach { (folderName, folderFiles) ->
                groups.add(FolderGroup(folderName = folderName, count = folderFiles.size, previewFiles = folderFiles.take(3)))
            }
            return groups
        }
    }

    // ── Foreground notification ──────────────────────────────────────────────

    private val notificationChannelId = "dr_scan_channel"
    /**
     * The notification ID stays the same across runs, so each scan's foreground notification takes
     * the place of the previous one.
     */
    private val notificationId = 20001

    /**
     * Builds a low-importance, silent, ongoing notification for the worker's foreground state, and
     * makes sure its channel exists first.
     */
    private fun createForegroundInfo(): ForegroundInfo {
        createNotificationChannel()
        val notification = NotificationCompat.Builder(applicationContext, notificationChannelId)
            .setContentTitle("Scanning for recoverable files...")
            .setSmallIcon(android.R.drawable.ic_menu_search)
            .setOngoing(true)
            .setSilent(true)
            .build()

        // On API 34 and later a foreground service type must be given, and data sync is used;
        // earlier versions use the constructor without a type.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ForegroundInfo(
                notificationId, notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(notificationId, notification)
        }
    }

    /**
     * Creating a channel that already exists only updates it, so calling this on every run is
     * allowed.
     */
    private fun createNotificationChannel() {
        val channel = NotificationChannelCompat.Builder(
            notificationChannelId, NotificationManagerCompat.IMPORTANCE_LOW
        ).setName("Data Recovery Scan").build()
        NotificationManagerCompat.from(applicationContext).createNotificationChannel(channel)
    }
}
