/*
 * Drives one scan. startScanWork enqueues the scan worker under one unique name and attaches
 * WorkProgressObserver to it. When the scan ends, onScanComplete(count) acts once per start: it
 * animates the bar to 100, and navigateAfterScan then opens the result or empty screen and
 * finishes. If the stop dialog is open at that point, navigatePending leaves navigation to the
 * dialog. On Android 11+ without all-files access the settings screen is offered, and its result
 * callback can start the scan again.
 */
package com.obsavel.module_datarecovery.scan

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.animation.doOnEnd
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.module_datarecovery.databinding.DrActivityScanningBinding
import java.util.UUID

/**
 * Runs [DataRecoveryScanWorker] for one scan type and shows its progress ([WorkProgressObserver]);
 * when it ends, opens the result list, or the empty result when nothing was found.
 */
@Route(path = "/datarecovery/scanning")
class ScanningActivity : BaseActivity<DrActivityScanningBinding, BaseViewModel>() {

    override fun layoutResId(): Int = R.layout.dr_activity_scanning
    override fun viewModelId(): Int = 20
    override val viewModel: BaseViewModel by viewModels()

    @Autowired(name = "key_scan_type")
    @JvmField
    var scanType: String = "PHOTO"

    var workId: UUID? = null
    /**
     * One name is used for every scan type, with ExistingWorkPolicy.REPLACE, so starting a scan
     * cancels any scan still running, even one of another type.
     */
    val workName = "data_recovery_scan_work"
    /** False once the scan is stopped or done: late progress no longer moves the screen. */
    var scanning = false
    var scannedCount = 0
    var loadingAnimator: ValueAnimator? = null
    /** The scan ended while the stop dialog was open: the dialog's buttons navigate. */
    var navigatePending = false
    private var stopDialog: AlertDialog? = null

    /** Back from the all-files-access settings: scan again, now with what it grants. */
    private val allFilesAccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RefreshOnResultCallback(this))

    override fun initView() {
        super.initView()
        supportActionBar?.hide()
        binding.progressBar.max = 100
        binding.animationView.setAnimation("pre_loading.zip")
        binding.animationView.playAnimation()
    }

    override fun initData() {
        startScanWork()
        // The recycle bins under Android/data need all-files access (Android 11+).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName"))
            // runCatching keeps a device without this settings screen from crashing, and the scan
            // already started goes on.
            runCatching { allFilesAccessLauncher.launch(intent) }
        }
    }

    override fun initListener() {
        binding.tvCancel.setOnClickListener { showStopDialog() }
    }

    fun startScanWork() {
        val request = OneTimeWorkRequestBuilder<DataRecoveryScanWorker>()
            .setInputData(workDataOf("key_scan_type" to scanType))
            .build()
        workId = request.id
        scanning = true
        navigatePending = false
        val workManager = WorkManager.getInstance(applicationContext)
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, request)
        // Earlier observers are removed first, so a restart leaves exactly one observer on the
        // work.
        workManager.getWorkInfosForUniqueWorkLiveData(workName).removeObservers(this)
        workManager.getWorkInfosForUniqueWorkLiveData(workName).observe(this, WorkProgressObserver(this))
    }

    fun onScanComplete(count: Int) {
        // Repeated or late completions are dropped once scanning is false.
        if (!scanning) return
        scanning = false
        scannedCount = count
        binding.tvScanCount.text = count.toString()
        if (stopDialog?.isShowing == true) {
            navigatePending = true
            return
        }
        loadingAnimator?.cancel()
        // Animates from the current progress to 100 over 300 ms; starting from 40, that covers the
        // last 60 points.
        loadingAnimator = ValueAnimator.ofInt(binding.progressBar.progress, 100).apply {
            duration = 300
            addUpdateListener(ProgressAnimatorListener(this@ScanningActivity, 0))
            // doOnEnd also runs when the animator is cancelled, and the isFinishing check keeps a
            // closing screen from routing.
            doOnEnd { if (!isFinishing) navigateAfterScan(count) }
            start()
        }
    }

    fun navigateAfterScan(count: Int) {
        navigatePending = false
        // A count of 0 opens the empty result and any positive count opens the result list; both
        // get scanType.
        routeTo(if (count > 0) "/datarecovery/result" else "/datarecovery/empty", {
            withString("key_scan_type", scanType)
        })
        finish()
    }

    private fun showStopDialog() {
        val dialog = AlertDialog.Builder(this).setView(R.layout.dr_dialog_stop_scan).create()
        stopDialog = dialog
        dialog.show()
        // The buttons are looked up after show(), once the dialog's view is in place; a button
        // missing from the layout just gets no listener.
        dialog.findViewById<TextView>(R.id.btn_stop)?.setOnClickListener(ScanDialogClickListener(0, dialog, this))
        dialog.findViewById<TextView>(R.id.btn_continue)?.setOnClickListener(ScanDialogClickListener(1, dialog, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showStopDialog()
    }

    override fun onDestroy() {
        loadingAnimator?.cancel()
        stopDialog?.dismiss()
        super.onDestroy()
    }
}
