/*
 * Finds cached image and video files of installed apps and groups them for a cleanup screen.
 * startScan runs scanAndroidData on an IO coroutine, which walks each app's Android/data cache
 * through content uris and sorts media by MIME prefix into imageItems or videoItems, keyed by app
 * folder name; scanAppCacheFolder does the same over a plain File tree. Either scan then calls
 * publishCaches for images and then for videos, which appends a summary entry to cachesLiveData
 * and adds to itemCount and totalSize. Finally it waits until at least SCAN_DEFAULT_DURATION has
 * passed since scanStartTime and posts completeEvent.
 */
package com.obsavel.inshow.home.ui.appcache

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.obsavel.framework.common.ext.getString
import com.obsavel.framework.common.utils.CleanRDataUtil
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.Tools
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.framework.core.lifecycle.SingleLiveEvent
import com.obsavel.inshow.home.data.entity.CachesMediaEntity
import com.obsavel.inshow.home.data.entity.CachesMediaItemEntity
import com.obsavel.lib_ad.R
import kotlinx.coroutines.delay
import java.io.File

/**
 * Minimum milliseconds a scan lasts before completeEvent fires; a scan done in 1200 ms waits
 * another 1800 ms.
 */
private const val SCAN_DEFAULT_DURATION = 3000L
/**
 * Values for the filter argument of collectCacheFiles, choosing the image or the video type check.
 */
private const val FILTER_IMAGE = 1
private const val FILTER_VIDEO = 2

class MediaCleanupViewModel : BaseViewModel() {
    /**
     * Count of media items added by every publishCaches call so far, including items of a kind
     * left out of cachesLiveData for having zero total size.
     */
    var itemCount = 0
    /**
     * Bytes summed over every kind published so far.
     */
    var totalSize = 0L

    val finishEvent = SingleLiveEvent<Boolean>()

    /**
     * Holds one CachesMediaEntity per media kind with a nonzero size, in the order publishCaches
     * was called for them.
     */
    val cachesLiveData = MutableLiveData<MutableList<CachesMediaEntity>>()

    /**
     * Image items grouped by owning app folder name; LinkedHashMap keeps groups in the order their
     * first item was found.
     */
    val imageItems =
        LinkedHashMap<String, MutableList<CachesMediaItemEntity>>()

    val videoItems =
        LinkedHashMap<String, MutableList<CachesMediaItemEntity>>()

    val imageLabel = MutableLiveData<CharSequence>()


    val videoLabel = MutableLiveData<CharSequence>()

    var loadingState = SingleLiveEvent<Boolean>()

    var scanStartTime = System.currentTimeMillis()

    val completeEvent = SingleLiveEvent<Unit>()

    /**
     * 扫描 android/data 文件夹
     */
    private suspend fun scanAndroidData(context: Context) {
        val contentResolver = context.contentResolver
        scanStartTime = System.currentTimeMillis()
        // The map's values are the per-app data uris whose cache uris are looked up below.
        val map: Map<String, Uri> =
            CleanRDataUtil.getAndroidDataUri(contentResolver)
        for ((key, value) in map) {
            val androidDataCacheUri: Uri =
                CleanRDataUtil.getAndroidDataCacheUri(contentResolver, value) ?: continue
            // A cache uri with no path ends the whole loop, so apps after it are not scanned.
            val cacheFilePath = androidDataCacheUri.path ?: break
            var folderName = cacheFilePath
            if (cacheFilePath.contains("Android/data/", true)) {
                // The last "Android/data/": a tree document uri's path names the granted tree
                // (".../tree/primary:Android/data/...") before the document itself.
                val indexOfDataStr: Int = cacheFilePath.lastIndexOf("Android/data/", ignoreCase = true)
                // Takes the segment between the last "Android/data/" and the next slash, so
                // ".../Android/data/com.example.app/cache" gives "com.example.app", the key that
                // app's files are grouped under; without "Android/data/" the whole path is the
                // key.
                folderName = cacheFilePath.substring(
                    indexOfDataStr + "Android/data/".length,
                    cacheFilePath.indexOf("/", indexOfDataStr + "Android/data/".length)
                )
            }
            // Files whose MIME type starts with neither "image/" nor "video/" are passed over
            // below.
            val allImageFiles = CleanRDataUtil.scanFile(contentResolver, androidDataCacheUri, CleanRDataUtil.MediaMimeType.MEDIA)
            if (cacheFilePath.isNotEmpty() && allImageFiles.isNotEmpty()) {
                for (documentData in allImageFiles) {
                    if (documentData.type.startsWith("image/")) {
                        addImage(
                            folderName,
                            documentData.name,
                            documentData.size,
                            uri = documentData.uri,
                            type = documentData.type
                        )
                    } else if (documentData.type.startsWith("video/")) {
                        addVideo(
                            folderName,
                            documentData.name,
                            documentData.size,
                            uri = documentData.uri,
                            type = documentData.type
                        )
                    }
                }
            }
        }
        Log.d("MediaCleanupViewModel", "scanDataFolderAboveR: imageFiles size =${imageItems.size}")
        publishCaches(getString(R.string.app_caches_images), imageItems)
        Log.d("MediaCleanupViewModel", "scanDataFolderAboveR: videoFiles size =${videoItems.size}")
        publishCaches(getString(R.string.app_caches_videos), videoItems)
        val endTime = System.currentTimeMillis()
        val duration = endTime - scanStartTime
        // Pads the scan to SCAN_DEFAULT_DURATION; a longer scan posts at once.
        if (duration < SCAN_DEFAULT_DURATION) delay(SCAN_DEFAULT_DURATION - duration)
        completeEvent.postValue(Unit)
    }

    /**
     * Appends to the list for imageName, creating it on first use; file-based callers pass a path,
     * uri-based callers pass uri and type.
     */
    private fun addImage(imageName: String, itemName: String, size: Long, path: String? = null,uri: Uri ? =null,type:String? = null) {
        val list = imageItems[imageName] ?: ArrayList()
        list.add(
            CachesMediaItemEntity(itemName, size, mediaPath = path, mediaUri = uri, mediaType = type)
        )
        imageItems[imageName] = list
    }

    /**
     * Same as addImage but fills videoItems.
     */
    private fun addVideo(imageName: String, itemName: String, size: Long, path: String? = null,uri: Uri ? =null,type:String? = null) {
        val list = videoItems[imageName] ?: ArrayList()
        list.add(
            CachesMediaItemEntity(itemName, size, mediaPath = path, mediaUri = uri, mediaType = type)
        )
        videoItems[imageName] = list
    }

    /**
     * publishCaches 方法用于将扫描到的缓存媒体发布到LiveData对象中。
     */
    private suspend fun publishCaches(
        itemName: String,
        map: LinkedHashMap<String, MutableList<CachesMediaItemEntity>>
    ) {
        val imageItemList = ArrayList<CachesMediaItemEntity>()
        var size: Long = 0L
        val entries: Set<Map.Entry<String, List<CachesMediaItemEntity>>> = map.entries
        val iterator = entries.iterator()
        // Flattens all groups into one list; groups "a" with sizes 100 and 200 and "b" with 50
        // give three items, size 350 and itemCount raised by 3.
        while (iterator.hasNext()) {
            for (cacheMediaItem in iterator.next().value) {
                imageItemList.add(cacheMediaItem)
                size += cacheMediaItem.mediaSize
                itemCount++
            }
        }
        val curCachesList: MutableList<CachesMediaEntity>? = cachesLiveData.value
        // Appends to the list already held instead of replacing it, so each call adds its entry
        // after those of earlier calls.
        val cacheList: MutableList<CachesMediaEntity> =
            curCachesList ?: ArrayList()
        // A kind totalling zero bytes gets no entry, though its items still raised itemCount.
        if (size > 0) {
            cacheList.add(
                CachesMediaEntity(
                    itemName,
                    itemName,
                    size,
                    imageItemList.size,
                    imageItemList
                )
            )
        }
        totalSize += size

        // LiveData.setValue must run on the main thread, while the scans run on IO.
        withMainContext {
            cachesLiveData.value = cacheList
        }

    }

    /**
     * 递归遍历目录，将路径中含 cache 的图片或视频文件添加到对应的列表中
     */
    private fun collectCacheFiles(cacheFolder: File, itemName: String, filter: Int) {
        // listFiles gives null for a plain file or an unreadable folder, which ends this branch.
        val listFiles = cacheFolder.listFiles() ?: return
        for (listFile in listFiles) {
            if (listFile.isFile) {
                val fileName = listFile.absolutePath
                when (filter) {
                    FILTER_IMAGE -> {
                        //图片
                        if (Tools.isPictrueType(fileName)) {
                            // Case-sensitive test on the absolute path, so a file counts if its
                            // name or any folder above it contains "cache".
                            if (fileName.contains("cache")) {
                                addImage(
                                    itemName,
                                    listFile.name,
                                    listFile.length(),
                                    fileName
                                )
                            }
                        }
                    }

                    FILTER_VIDEO -> {
                        //视频文件
                        if (Tools.isVideoType(fileName)) {
                            if (fileName.contains("cache")) {
                                addVideo(
                                    itemName,
                                    listFile.name,
                                    listFile.length(),
                                    fileName
                                )
                            }
                        }
                    }
                }
            } else if (listFile.isDirectory) {
                // The recursion passes the same itemName, so every nested file is grouped under
                // the top-level folder where the walk began.
                collectCacheFiles(listFile, itemName, filter)
            }
        }
    }

    /**
     * 扫描各应用文件夹
     */
    private suspend fun scanAppCacheFolder(rootDir: File) {
        scanStartTime = System.currentTimeMillis()
        // If rootDir cannot be listed, nothing is published and completeEvent is not posted.
        val listFiles = rootDir.listFiles() ?: return
        for (file in listFiles) {
            val itemName = file.name
            // The tree is walked twice, images first and published before the video pass, matching
            // the order scanAndroidData publishes in.
            collectCacheFiles(file, itemName, FILTER_IMAGE)
        }
        publishCaches(getString(R.string.app_caches_images), imageItems)

        for (file in listFiles) {
            val itemName = file.name
            collectCacheFiles(file, itemName, FILTER_VIDEO)
        }
        publishCaches(getString(R.string.app_caches_videos), videoItems)
        val endTime = System.currentTimeMillis()
        val duration = endTime - scanStartTime
        if (duration < SCAN_DEFAULT_DURATION) delay(SCAN_DEFAULT_DURATION - duration)
        completeEvent.postValue(Unit)
    }

    /**
     * 开始扫描
     */
    fun startScan(context: Context) {
        StatisticsAgent.onFbEvent("应用缓存清理_扫描")
        // The scan runs off the main thread; publishCaches switches to it only to set
        // cachesLiveData.
        launchOnIO {
            scanAndroidData(context)

        }

    }


}
