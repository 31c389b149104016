/*
 * Backs the recovery home. loadStats reads per-type counts and the total from the record DAO in
 * viewModelScope and publishes them as LiveData, with statsCleared marking a failed read. Each
 * card click goes through checkPermissionsAndScan. That method routes straight to scanning when
 * hasStoragePermission passes, and otherwise stores the type and asks for the permission.
 */
package com.obsavel.module_datarecovery.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsavel.framework.common.data.source.local.RecoveryRecordDao
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Recovery home: the counts of recovered photos, videos and files (from the recovery records) and
 * the start of a scan once the media permission is granted.
 */
@HiltViewModel
class DataRecoveryHomeViewModel @Inject constructor(
    private val recordDao: RecoveryRecordDao
) : BaseViewModel() {

    /**
     * Every count starts at 0, so the cards show zero until the first load ends.
     */
    private val _photoCount = MutableLiveData(0)
    val photoCount: LiveData<Int> = _photoCount
    private val _videoCount = MutableLiveData(0)
    val videoCount: LiveData<Int> = _videoCount
    /** Documents; the screen's third card. */
    private val _audioCount = MutableLiveData(0)
    val audioCount: LiveData<Int> = _audioCount
    /** All records: the history button is enabled only when there is something to show. */
    private val _canScan = MutableLiveData(0)
    val canScan: LiveData<Int> = _canScan
    /** True when the records could not be read; the counts then show a dash. */
    private val _statsCleared = MutableLiveData(false)
    val statsCleared: LiveData<Boolean> = _statsCleared

    /** Set once the deep link's auto scan has started, so it doesn't start again. */
    var scanStarted = false

    /** The scan type waiting for the permission (kept while the user is in the app settings). */
    var pendingScanType: String? = null

    fun loadStats() {
        // Each call starts a new read, and viewModelScope cancels it when the view model is
        // cleared.
        viewModelScope.launch {
            try {
                // ?: 0 turns a null count into zero, so these LiveData never hold null.
                _photoCount.value = recordDao.countByType("PHOTO") ?: 0
                _videoCount.value = recordDao.countByType("VIDEO") ?: 0
                _audioCount.value = recordDao.countByType("DOCUMENT") ?: 0
                _canScan.value = recordDao.countAll() ?: 0
                // A good read clears the flag that an earlier failure set.
                _statsCleared.value = false
            } catch (e: Exception) {
                // On failure the per-type counts keep their last values, and only canScan falls to
                // 0.
                _canScan.value = 0
                _statsCleared.value = true
            }
        }
    }

    fun onClickPhotos(activity: Activity) = checkPermissionsAndScan(activity, "PHOTO")

    fun onClickVideos(activity: Activity) = checkPermissionsAndScan(activity, "VIDEO")

    fun onClickAudio(activity: Activity) = checkPermissionsAndScan(activity, "DOCUMENT")

    /** The home's button below the cards: the recovery history. */
    fun onDeepScan(activity: Activity) {
        activity.routeTo("/datarecovery/history")
    }

    /**
     * With the permission, the scan opens at once; otherwise the type waits in [pendingScanType]
     * and the permission is asked with request code 1001 (answered in the activity).
     */
    fun checkPermissionsAndScan(activity: Activity, type: String) {
        // The permission is checked on every click, so a permission granted later in system
        // settings works on the next tap.
        if (hasStoragePermission(activity)) {
            navigateToScanning(activity, type)
            return
        }
        // Each click without the permission overwrites this, so only the latest type waits.
        pendingScanType = type
        ActivityCompat.requestPermissions(activity, requiredPermissions(), 1001)
    }

    fun navigateToScanning(activity: Activity, type: String) {
        // Sends the type as key_scan_type, the extra ScanningActivity reads into scanType.
        activity.routeTo("/datarecovery/scanning") {
            withString("key_scan_type", type)
        }
    }

    companion object {
        /** Event name prefix per scan type, as RecoveringActivity.getScanTitle. */
        fun eventPrefix(type: String): String = when (type) {
            "PHOTO" -> "照片恢复"
            "VIDEO" -> "视频恢复"
            "DOCUMENT" -> "文件恢复"
            else -> "数据恢复"
        }

        /**
         * Android 13 and later ask for images and video separately, while earlier versions need
         * READ_EXTERNAL_STORAGE alone.
         */
        private fun requiredPermissions(): Array<String> =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

        /**
         * True only when every listed permission is granted. On Android 13+, images allowed but
         * video denied counts as no permission, so the click asks again instead of scanning.
         */
        fun hasStoragePermission(context: Context): Boolean = requiredPermissions().all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
