/*
 * Shows the progress of one background data recovery run and moves to the result screen when that
 * run ends. initData enqueues the WorkManager request, or reuses the one the view model already
 * holds, and copies each progress or final report into the view model's LiveData. initObserver
 * reads those same fields back to draw the index/total counter and, once finished turns true,
 * routes on with the counts. The final counts are written before the finished flag, so they are
 * already set when the finish observer reads them.
 */
package com.obsavel.module_datarecovery.recover

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.module_datarecovery.R
import com.obsavel.module_datarecovery.databinding.DrActivityRecoveringBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/datarecovery/recovering")
class RecoveringActivity :
    Hilt_RecoveringActivity<DrActivityRecoveringBinding, RecoveringViewModel>() {

    override fun layoutResId() = R.layout.dr_activity_recovering
    override fun viewModelId() = 20
    override val viewModel: RecoveringViewModel by viewModels()

    @Autowired(name = "key_scan_type")
    @JvmField
    var scanType: String = "PHOTO"

    /**
     * scanType comes from the route extra "key_scan_type" and defaults to "PHOTO". Any unknown
     * value falls through to the generic title. The title is part of both analytics event names.
     */
    fun getScanTitle() = when (scanType) {
        "PHOTO" -> "照片恢复"
        "VIDEO" -> "视频恢复"
        "DOCUMENT" -> "文件恢复"
        else -> "数据恢复"
    }

    override fun initData() {
        // 埋点：恢复标题_恢复文件_任务开始
        if (lastNonConfigurationInstance == null) {
            StatisticsAgent.onFbEvent("${getScanTitle()}_恢复文件_任务开始")
        }

        // A stored request is reused so that its id, used for observing below, matches the work
        // already running.
        val request = viewModel.recoveryRequest ?: OneTimeWorkRequestBuilder<RecoveryWorker>().build()
        val workManager = WorkManager.getInstance(viewModel.application)
        // REPLACE cancels an earlier run under the same unique name, so only one recovery work
        // runs at a time. A recreated screen keeps its view model, so it follows the request it
        // enqueued instead of starting the recovery over.
        if (viewModel.recoveryRequest == null) {
            viewModel.recoveryRequest = request
            workManager.enqueueUniqueWork(
                "data_recovery_work",
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        // The work is observed by the request's id rather than the unique name, and the observer
        // stops with the activity's lifecycle.
        val workInfoLiveData = workManager.getWorkInfoByIdLiveData(request.id)
        workInfoLiveData.observe(this) { workInfo ->
            if (workInfo == null) return@observe
            when (workInfo.state) {
                WorkInfo.State.RUNNING -> {
                    val progress = workInfo.progress
                    // A missing key reads as -1 and is skipped, so a partial report keeps the
                    // earlier values. For example, a report with only current_index=3 and
                    // total_count=10 changes the counter and leaves progressPercent as it was.
                    val percent = progress.getInt("progress_percent", -1)
                    if (percent >= 0) viewModel.progressPercent.value = percent
                    val currentIndex = progress.getInt("current_index", -1)
                    if (currentIndex >= 0) viewModel.currentIndex.value = currentIndex
                    val totalCount = progress.getInt("total_count", -1)
                    if (totalCount >= 0) viewModel.totalCount.value = totalCount
                }
                WorkInfo.State.SUCCEEDED -> {
                    // The counts are applied before finished is set, because the finished observer
                    // reads them right away.
                    RecoveringViewModel.applyWorkOutput(viewModel, workInfo.outputData)
                    viewModel.progressPercent.value = 100
                    viewModel.finished.value = true
                }
                // On failure progressPercent keeps its last reported value, but finished still
                // triggers navigation.
                WorkInfo.State.FAILED -> {
                    RecoveringViewModel.applyWorkOutput(viewModel, workInfo.outputData)
                    viewModel.finished.value = true
                }
                else -> {}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        // The counter changes only once total is above zero, so "0/0" is never shown. Index 3 with
        // total 10 displays "3/10".
        val onProgressChanged = {
            val index = viewModel.currentIndexLive.value ?: 0
            val total = viewModel.totalCountLive.value ?: 0
            if (total > 0) {
                binding.tvProgressCount.text = "$index/$total"
            }
        }
        viewModel.currentIndexLive.observe(this) { onProgressChanged() }
        viewModel.totalCountLive.observe(this) { onProgressChanged() }

        // Only a true value acts. The initial false and any reset to false are ignored.
        viewModel.finishedLive.observe(this) { finished ->
            if (!finished) return@observe
            // 埋点：恢复标题_恢复文件_任务完成
            StatisticsAgent.onFbEvent("${getScanTitle()}_恢复文件_任务完成")
            val successCount = viewModel.successCountLive.value ?: 0
            val failCount = viewModel.failCountLive.value ?: 0
            val failReason = viewModel.failReasonLive.value ?: ""
            // scanType is forwarded so the result screen knows which recovery kind ran.
            routeTo("/datarecovery/result_success", {
                withInt("key_success_count", successCount)
                withInt("key_fail_count", failCount)
                withString("key_fail_reason", failReason)
                withString("key_scan_type", scanType)
            })
            // finish closes this screen after routing, so the result screen takes its place.
            finish()
        }
    }

    override fun onBackPressed() {
        // disable back during recovery
    }

    override fun initView() {
        super.initView()
        binding.run {
            supportActionBar?.hide()
            animationView.setAnimation("pre_loading.zip")
            animationView.playAnimation()
        }
    }

    override fun onDestroy() {
        // The animation is cancelled before super.onDestroy while the binding is still in use.
        binding.animationView.cancelAnimation()
        super.onDestroy()
    }

    companion object {
        const val initialCount = 0
    }
}
