/*
 * Walks the chosen app's two shared-storage folders, sorts each file into one of six kinds and
 * publishes the non-empty kinds as expandable groups. deleteSelected removes the ticked files,
 * then scans again. Both run through launchOnIO and publish with postValue, which delivers the
 * value on the main thread.
 */
package com.obsavel.inshow.home.ui.appclean

import android.os.Environment
import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.node.BaseNode
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.AppConstant
import com.obsavel.framework.common.bean.FileInfoBean
import com.obsavel.framework.common.bean.FilesInfoBean
import com.obsavel.framework.common.ext.getString
import com.obsavel.framework.common.utils.Tools
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.lifecycle.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject

/**
 * The chosen app's files in its shared-storage folders (Android/data/<package> and
 * Android/media/<package>), grouped by kind. Cache and temporary files start selected, the app's
 * media and other files do not.
 */
@HiltViewModel
class AppCleanViewModel @Inject constructor() : BaseViewModel() {

    /** Kinds with at least one file, in the order cache, temp, images, videos, audio, files. */
    val groups = MutableLiveData<List<FilesInfoBean>>()

    /** Bytes freed by the last delete. */
    val deletedSize = SingleLiveEvent<Long>()

    fun scan(packageName: String) = launchOnIO { groups.postValue(collect(packageName)) }

    /** Deletes the selected files, then lists the app's folders again. */
    fun deleteSelected(packageName: String) = launchOnIO {
        var freed = 0L
        // Selection is read from the beans of the last posted list, whose flags the list screen
        // toggles. Files from every kind are flattened, and only the ticked ones are kept.
        for (file in groups.value.orEmpty().flatMap { it.filesList }.filter { it.isSelected }) {
            // Only files that were actually deleted are counted, using their size from the scan.
            if (File(file.filePath).delete()) freed += file.fileSize
        }
        // The new listing is posted before deletedSize, so the list is refreshed by the time the
        // freed size arrives.
        groups.postValue(collect(packageName))
        deletedSize.postValue(freed)
    }

    private fun collect(packageName: String): List<FilesInfoBean> {
        val storage = Environment.getExternalStorageDirectory()
        val byKind = LinkedHashMap<Int, ArrayList<FileInfoBean>>()
        // Pre-filling every kind makes getValue never throw, and the groups follow KINDS order.
        KINDS.keys.forEach { byKind[it] = ArrayList() }
        for (root in listOf("Android/data", "Android/media").map { File(storage, "$it/$packageName") }) {
            // A package folder that does not exist adds nothing, because a missing path fails
            // isFile.
            root.walkTopDown().filter { it.isFile }.forEach {
                // The kind comes from the path below the package folder, so a path like
                // files/cache/a.jpg counts as cache.
                val kind = kindOf(it.relativeTo(root))
                byKind.getValue(kind).add(FileInfoBean(it.absolutePath, it.length(), kind == AppConstant.FILE_CACHE || kind == AppConstant.FILE_TEMP))
            }
        }
        // Empty kinds are dropped. A kind starts ticked only when all of its files are, which
        // makes cache and temp start ticked.
        return byKind.filterValues { it.isNotEmpty() }.map { (kind, files) ->
            FilesInfoBean(
                fileType = kind,
                fileSize = files.sumOf { it.fileSize },
                fileIcon = null,
                fileName = getString(KINDS.getValue(kind)),
                filesList = files,
                childNode = ArrayList<BaseNode>(files),
                isSelected = files.all { it.isSelected },
                canExpand = true,
            )
        }
    }

    /**
     * Order decides ties: a .tmp or .temp name wins over a cache folder, and any path segment
     * named cache (any case) wins over the media-type checks, so cache/photo.jpg is cache.
     */
    private fun kindOf(file: File): Int = when {
        file.name.endsWith(".tmp", true) || file.name.endsWith(".temp", true) -> AppConstant.FILE_TEMP
        file.path.split(File.separatorChar).any { it.equals("cache", true) } -> AppConstant.FILE_CACHE
        Tools.isPictrueType(file.name) -> AppConstant.FILE_PIC
        Tools.isVideoType(file.name) -> AppConstant.FILE_VIDEO
        Tools.isMusicType(file.name) -> AppConstant.FILE_AUDIO
        else -> AppConstant.FILE_DOC
    }

    companion object {
        /**
         * linkedMapOf keeps this insertion order, and that order sets the group order in collect.
         */
        private val KINDS = linkedMapOf(
            AppConstant.FILE_CACHE to R.string.app_clean_cache,
            AppConstant.FILE_TEMP to R.string.app_clean_temp,
            AppConstant.FILE_PIC to R.string.app_clean_images,
            AppConstant.FILE_VIDEO to R.string.app_clean_videos,
            AppConstant.FILE_AUDIO to R.string.app_clean_audio,
            AppConstant.FILE_DOC to R.string.app_clean_files,
        )
    }
}
