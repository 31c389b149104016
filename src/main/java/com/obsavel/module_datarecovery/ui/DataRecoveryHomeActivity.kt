/*
 * Home screen for data recovery that shows photo, video and audio counts from the view model and
 * starts a scan once storage access is granted. Clicks go straight to the view model. The count
 * observers recolour each number and its label. The activity and view model share
 * `pendingScanType`, which holds a scan waiting on permission. The permission callback either
 * navigates, gives up, or sends the user to app settings while keeping the type so `onResume` can
 * finish the scan later.
 */
package com.obsavel.module_datarecovery.ui

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.module_datarecovery.databinding.DrActivityHomeBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * DataRecoveryHomeActivity — home screen of data recovery.
 *
 * Shows the found file counts and starts a scan once storage permission is granted.
 */
@AndroidEntryPoint
@Route(path = "/datarecovery/home")
class DataRecoveryHomeActivity : Hilt_DataRecoveryHomeActivity<DrActivityHomeBinding, DataRecoveryHomeViewModel>() {

    override fun layoutResId(): Int = com.clean.master.duplicatephoto.security.boost.R.layout.dr_activity_home
    override fun viewModelId(): Int = 20

    override val viewModel: DataRecoveryHomeViewModel by viewModels()

    /** Scan type to start automatically. Value read by ARouter autowire. */
    @JvmField @Autowired(name = "key_scan_type") var scanType: String? = null

    /** Whether to start the scan automatically */
    @JvmField @Autowired(name = "key_auto_trigger_scan") var autoTriggerScan: Boolean = false

    /**
     * `viewModels()` keeps the view model across configuration changes, so setting `scanStarted`
     * stops a recreated activity from starting the same auto scan twice.
     */
    override fun initData() {
        viewModel.loadStats()
        // Auto-trigger: go straight to permission check → scan
        val type = scanType
        // An auto scan needs the trigger flag, no earlier start and a non-blank type; a null or
        // blank `scanType` never starts one.
        if (autoTriggerScan && !viewModel.scanStarted && !type.isNullOrBlank()) {
            viewModel.scanStarted = true
            viewModel.checkPermissionsAndScan(this, type)
        }
    }

    override fun initObserver() {
        // These colours are shared by the three count observers below.
        val highlightColor = android.graphics.Color.parseColor("#19AEFB")
        val countColor     = android.graphics.Color.parseColor("#B9C0C2")
        val labelColor     = android.graphics.Color.parseColor("#33333333")

        // A count above zero shows number and label in the highlight colour. For example, 3 gives
        // highlight and 0 gives the muted count and label colours.
        viewModel.photoCount.observe(this) { count ->
            binding.tvPhotoCount.text = count.toString()
            val active = count > 0
            binding.tvPhotoCount.setTextColor(if (active) highlightColor else countColor)
            binding.tvPhotoLabel.setTextColor(if (active) highlightColor else labelColor)
        }
        viewModel.videoCount.observe(this) { count ->
            binding.tvVideoCount.text = count.toString()
            val active = count > 0
            binding.tvVideoCount.setTextColor(if (active) highlightColor else countColor)
            binding.tvVideoLabel.setTextColor(if (active) highlightColor else labelColor)
        }
        viewModel.audioCount.observe(this) { count ->
            binding.tvFileCount.text = count.toString()
            val active = count > 0
            binding.tvFileCount.setTextColor(if (active) highlightColor else countColor)
            binding.tvFileLabel.setTextColor(if (active) highlightColor else labelColor)
        }
        // `canScan` carries a number here: above zero enables the button at full opacity, and zero
        // disables it and dims it to 0.3 alpha.
        viewModel.canScan.observe(this) { count ->
            val enabled = count > 0
            binding.btnViewHistory.alpha = if (enabled) 1f else 0.3f
            binding.btnViewHistory.isEnabled = enabled
        }

        // A true value replaces all three counts with a dash but leaves their colours as set. A
        // false value changes nothing.
        viewModel.statsCleared.observe(this) { cleared ->
            if (cleared) {
                binding.tvPhotoCount.text = "—"
                binding.tvVideoCount.text = "—"
                binding.tvFileCount.text = "—"
            }
        }
    }

    override fun initView() {
        super.initView()
        supportActionBar?.hide()

        binding.cardPhoto.setOnClickListener { viewModel.onClickPhotos(this) }
        binding.cardVideo.setOnClickListener { viewModel.onClickVideos(this) }
        binding.cardFile.setOnClickListener { viewModel.onClickAudio(this) }
        binding.btnViewHistory.setOnClickListener { viewModel.onDeepScan(this) }
    }

    // -------------------------------------------------------------------------
    // Permission result callback
    // -------------------------------------------------------------------------
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1001 is handled; other codes fall through after the super call.
        if (requestCode == 1001) {
            // An empty result array, as from an interrupted request, counts as a denial.
            val allGranted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            // Without a pending type there is nothing to resume, so no event is logged.
            val type = viewModel.pendingScanType ?: return
            if (allGranted) {
                StatisticsAgent.onFbEvent("${DataRecoveryHomeViewModel.eventPrefix(type)}_权限授权_同意")
                viewModel.pendingScanType = null
                viewModel.navigateToScanning(this, type)
            } else {
                StatisticsAgent.onFbEvent("${DataRecoveryHomeViewModel.eventPrefix(type)}_权限授权_拒绝")
                // The rationale check uses READ_MEDIA_IMAGES on Android 13 and later and
                // READ_EXTERNAL_STORAGE before, matching the storage permission model of each
                // version.
                val haveRationale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    shouldShowRequestPermissionRationale(android.Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                // After a denial, a false rationale result usually means the system will not show
                // the dialog again. The only way forward is then the app's settings page.
                if (!haveRationale) {
                    Toast.makeText(this, com.obsavel.framework.common.R.string.cp358, Toast.LENGTH_SHORT).show()
                    // Don't set pendingScanType = null here!
                    // Leave it intact so onResume() can auto-navigate
                    // to scanning screen when user returns from Settings
                    // with permission enabled.
                    val intent = android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = android.net.Uri.fromParts("package", packageName, null)
                    startActivity(intent)
                } else {
                    // The system can still ask again, so the pending scan is dropped and returning
                    // to this screen will not start it.
                    Toast.makeText(this, com.obsavel.framework.common.R.string.cp355, Toast.LENGTH_SHORT).show()
                    viewModel.pendingScanType = null
                }
            }
        }
    }

    /**
     * Stats reload on every resume, which picks up results from screens opened here.
     */
    override fun onResume() {
        super.onResume()
        // Refresh stats
        viewModel.loadStats()
        val type = viewModel.pendingScanType ?: return
        // Both this path and the grant branch clear `pendingScanType` before navigating. Whichever
        // sees the grant first navigates, and the other then finds no pending type.
        if (DataRecoveryHomeViewModel.hasStoragePermission(this)) {
            viewModel.pendingScanType = null
            StatisticsAgent.onFbEvent("${DataRecoveryHomeViewModel.eventPrefix(type)}_权限授权_同意")
            viewModel.navigateToScanning(this, type)
        }
    }
}
