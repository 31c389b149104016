/*
 * Shows scan results grouped by folder, lets the user open a folder and pick files, and starts
 * recovery once a rewarded interstitial ad has played. initData clears the shared SelectionManager
 * and asks the view model to rebuild folder groups. LiveData observers then feed the folder list
 * and the file grid. Tapping a folder swaps the list for the grid, filled from
 * DataRecoveryScanWorker.lastResults, and back press swaps it back. Select-all and the recover
 * button each store a pending onRewardedCallback and call showAdOrLoad. The ad-close broadcast, a
 * 10-second timeout or a failed load then runs that callback. A PurchaseSuccessEvent from EventBus
 * retries the file whose selection was refused.
 */
package com.obsavel.module_datarecovery.scan

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysalor.ad.AdLoad
import com.sysalor.ad.AdManager
import com.sysalor.ad.adbase.AdBroadcastReceiver
import com.sysalor.ad.adbase.AdResult
import com.sysalor.ad.adbase.interfaces.AdBroadcast
import com.obsavel.framework.common.R
import com.obsavel.framework.common.ad.preload
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.inshow.settings.ui.event.PurchaseSuccessEvent
import com.obsavel.libenjoytoast.EnToastUtils
import com.obsavel.module_datarecovery.databinding.DrActivityFolderListBinding
import com.obsavel.module_datarecovery.recover.SelectionManager
import com.obsavel.module_datarecovery.recover.VipBottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/datarecovery/result")
@AndroidEntryPoint
class FolderListActivity : Hilt_FolderListActivity<DrActivityFolderListBinding, FolderListViewModel>(){

    companion object {
        /**
         * Colors and bolds only the first occurrence of keyword, and returns the text unstyled
         * when keyword is absent; for example, text "12 files" with keyword "12" gets both spans
         * over indexes 0 to 2.
         */
        fun highlightKeyword(text: String, keyword: String): SpannableString {
            return SpannableString(text).apply {
                val start = text.indexOf(keyword)
                if (start >= 0) {
                    val end = start + keyword.length
                    setSpan(ForegroundColorSpan(Color.parseColor("#19AEFB")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Filled by ARouter from the key_scan_type extra; PHOTO, VIDEO and DOCUMENT pick their own
     * title, and any other value gets the generic title and the list layout.
     */
    @Autowired(name = "key_scan_type")
    @JvmField
    var scanType: String = "PHOTO"
    private lateinit var folderAdapter: FolderListAdapter
    private lateinit var detailAdapter: FolderDetailAdapter
    /**
     * True while the file grid is shown, so onBackPressed returns to the folder list instead of
     * closing the screen.
     */
    private var inFolderView = false
    /**
     * Pending action for the ad flow; each entry point overwrites it, so only the most recently
     * requested action runs.
     */
    private var onRewardedCallback: ((Boolean) -> Unit)? = null
    /**
     * Ad ready to show; showAdOrLoad clears it on use, so the next request loads a fresh ad.
     */
    private var rewardedAdResult: AdResult.SuccessAdResult? = null
    private var adRewarded = false
    /**
     * Makes the close handler preload the next ad only once after this flag is set.
     */
    private var needsAdPreload = false

    override fun layoutResId(): Int = com.clean.master.duplicatephoto.security.boost.R.layout.dr_activity_folder_list

    override fun viewModelId(): Int = 20

    override fun initData() {
        // Selection lives in a shared object, so it is emptied here to keep earlier picks from
        // carrying over.
        SelectionManager.selectedIds.clear()
        viewModel.rebuildFolderGroups()
    }

    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        supportActionBar?.hide()
        val title = when (scanType) {
            "DOCUMENT" -> getString(R.string.cp347)
            "VIDEO" -> getString(R.string.cp346)
            "PHOTO" -> getString(R.string.cp345)
            else -> getString(R.string.cp373)
        }
        binding.tvToolbarTitle.text = title
        viewModel.scanType = scanType
        // The folder tap handler switches to the detail layout and hands the chosen files to the
        // view model, whose checkedFilesLive observer fills detailAdapter.
        folderAdapter = FolderListAdapter(scanType) { group ->
            val folderName = group.folderName
            inFolderView = true
            binding.tvToolbarTitle.text = folderName
            binding.layoutSummary.visibility = View.GONE
            binding.rvFolders.visibility = View.GONE
            binding.layoutDetail.visibility = View.VISIBLE
            binding.tvSelectAll.visibility = View.VISIBLE
            val viewModel = this.viewModel
            // "All" shows every scanned file, otherwise only the files of the tapped folder
            val files = if (folderName == "All") {
                DataRecoveryScanWorker.lastResults
            } else {
                DataRecoveryScanWorker.lastResults.filter { it.folderName == folderName }
            }
            // This runs on the main thread as a click handler, which LiveData setValue requires.
            viewModel._checkedFiles.value = files
            viewModel.updateAllSelected()
            updateCancelButton()
        }
        binding.rvFolders.layoutManager = LinearLayoutManager(this)
        binding.rvFolders.adapter = folderAdapter
        detailAdapter = FolderDetailAdapter(
            scanType,
            { fileId -> SelectionManager.isSelected(fileId) },
            { file, position ->
                val fileId = file.id
                val viewModel = this.viewModel
                // A tap toggles the file; if trySelect refuses and limitReached is set, the flag
                // is reset, the id is kept in currentFolder and _selectAllEnabled is raised so the
                // observer shows the VIP dialog.
                if (SelectionManager.isSelected(fileId)) {
                    SelectionManager.selectedIds.remove(fileId)
                } else if (!SelectionManager.trySelect(fileId) && SelectionManager.limitReached) {
                    // Selection refused: offer the VIP dialog once and remember the file for after purchase
                    SelectionManager.limitReached = false
                    viewModel.currentFolder = fileId
                    viewModel._selectAllEnabled.value = true
                }
                viewModel.updateAllSelected()
                viewModel.updateSelectedCount()
                // Only this row is refreshed, with the "selection" payload rather than a plain
                // change.
                detailAdapter.notifyItemChanged(position, "selection")
            }
        )
        // Photos and videos use a 4-column grid; other types use a single-column list.
        if (scanType == "PHOTO" || scanType == "VIDEO") {
            binding.rvFiles.layoutManager = GridLayoutManager(this, 4)
        } else {
            binding.rvFiles.layoutManager = LinearLayoutManager(this)
        }
        binding.rvFiles.adapter = detailAdapter
        // With something already selected, this toggles between clearing and selecting everything;
        // with nothing selected, a false result from selectAllSelectableInFolder defers select-all
        // until an ad reports a reward.
        binding.tvSelectAll.setOnClickListener {
            if (SelectionManager.selectedIds.isNotEmpty()) {
                if (viewModel.allSelectedLive.value == true) {
                    viewModel.clearSelection()
                    detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
                } else {
                    viewModel.selectAllSelectableInFolder()
                    detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
                }
                updateCancelButton()
            } else {
                if (viewModel.selectAllSelectableInFolder()) {
                    detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
                    updateCancelButton()
                } else {
                    onRewardedCallback = { rewarded ->
                        if (rewarded) {
                            viewModel.selectAllSelectableInFolder()
                            detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
                            updateCancelButton()
                        }
                    }
                    showAdOrLoad()
                }
            }
        }
        // Subscribers see no ad badge.
        binding.tvAdBadge.visibility = if (VipPref.googlePlaySub) View.GONE else View.VISIBLE
        needsAdPreload = true
        // Listens for broadcasts for this placement; on close it passes adRewarded to the pending
        // callback, so closing an ad without a reward runs it with false.
        AdBroadcastReceiver.registerAdReceiver(this, "data_recovery_rewardedInterstitial_ad")?.apply {
            addAdListener {
                onAdClose {
                    if (needsAdPreload) {
                        preload(adPlacement)
                        needsAdPreload = false
                    }
                    lifecycleScope.launch {
                        if (adRewarded) {
                            StatisticsAgent.onFbEvent("文件恢复_广告激励成功")
                        }
                        onRewardedCallback?.invoke(adRewarded)
                    }
                }
                onAdRewarded {
                    adRewarded = true
                }
            }
        }
        // Uses an already cached ad if there is one, or preloads so showAdOrLoad is more likely to
        // find one.
        rewardedAdResult = AdManager.instance.getCache(adPlacement)
        if (rewardedAdResult == null) {
            preload(adPlacement)
        }
    }
    /**
     * Resolves the view model from the activity's store on first access of viewModel.
     */
    private val viewModelLazy = ViewModelLazy(
        FolderListViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }


    )

    override val viewModel: FolderListViewModel get() = viewModelLazy.value


    /**
     * The label reads cancel while every file is selected, otherwise the select-all text.
     */
    private fun updateCancelButton() {
        binding.tvSelectAll.text = getString(
            if (viewModel.allSelectedLive.value == true) R.string.cancel else R.string.cp427
        )
    }

    override fun initObserver() {
        viewModel.filesLive.observe(this) { folders ->
            folderAdapter.submitList(folders)
        }
        viewModel.totalCountLive.observe(this) { count ->
            binding.tvSummary.text = highlightKeyword(
                getString(R.string.cm8, count.toString()), count.toString()
            )
        }
        viewModel.selectedCountLive.observe(this) { count ->
            binding.tvSelectedCount.text = highlightKeyword(
                getString(R.string.cm2, count.toString()), count.toString()
            )
            // Recovery needs at least one selected file.
            binding.btnRecover.isEnabled = count > 0
        }
        viewModel.checkedFilesLive.observe(this) { files ->
            detailAdapter.submitList(files)
            // An empty folder shows the empty-state layout instead of the grid.
            if (files.isEmpty()) {
                binding.layoutEmpty.visibility = View.VISIBLE
                binding.rvFiles.visibility = View.GONE
            } else {
                binding.layoutEmpty.visibility = View.GONE
                binding.rvFiles.visibility = View.VISIBLE
            }
        }
        viewModel.allSelectedLive.observe(this) {
            updateCancelButton()
        }
        // Works as a one-shot: the value is reset at once because LiveData redelivers its latest
        // value to new observers, which would show the dialog again.
        viewModel.selectAllEnabledLive.observe(this) { enabled ->
            if (enabled) {
                viewModel._selectAllEnabled.value = false
                StatisticsAgent.onFbEvent("批量恢复_订阅页面_页面展示")
                VipBottomSheetDialog().show(supportFragmentManager, "vip_dialog")
            }
        }

    }


    override fun initListener() {
        // Recover hides the button behind a spinner and starts the ad; a rewarded result starts
        // recovery, and any other result restores the button and shows a toast.
        binding.btnRecover.setOnClickListener {
            setLoading(true)
            needsAdPreload = true
            onRewardedCallback = { rewarded ->
                setLoading(false)
                if (rewarded) {
                    startRecovery()
                } else {
                    EnToastUtils.showToast(com.clean.master.duplicatephoto.security.boost.R.string.cp424)
                }
            }
            showAdOrLoad()
        }

    }


    private fun setLoading(loading: Boolean) {
        binding.layoutRecoverNormal.visibility = if (loading) View.GONE else View.VISIBLE
        binding.progressAdLoading.visibility = if (loading) View.VISIBLE else View.GONE
        // Clicks are blocked while loading so the ad flow isn't started twice.
        binding.btnRecover.isClickable = !loading
    }

    private val adPlacement = "data_recovery_rewardedInterstitial_ad"
    /**
     * Both start as plain jobs so that cancel calls before any launch do nothing harmful.
     */
    private var loadAdJob: Job = Job()
    private var timeoutJob: Job = Job()

    /**
     * With a cached ad, shows it; otherwise starts a 10-second timer and a load in parallel, and
     * whichever finishes first cancels the other.
     */
    private fun showAdOrLoad() {
        val cached = rewardedAdResult
        if (cached != null) {
            StatisticsAgent.onFbEvent("文件恢复_广告展示成功")
            // Each show starts unrewarded and spends the cached ad.
            adRewarded = false
            rewardedAdResult = null
            AdLoad.showRewardedInterstitialAd(this, cached, AdBroadcast("data_recovery_rewardedInterstitial_ad"))
        } else {
            // Give up waiting for the ad after 10 seconds and run the pending action as if rewarded
            timeoutJob = lifecycleScope.launch {
                withContext(Dispatchers.IO) { delay(10000L) }
                if (!isFinishing && !isDestroyed) {
                    // The late load result is dropped, so the pending action runs once.
                    loadAdJob.cancel()
                    onRewardedCallback?.invoke(true)
                }
            }

            loadAdJob = lifecycleScope.launch {
                AdLoad.load(this@FolderListActivity, adPlacement) {
                    // A load result that comes back first stops the timer from also running
                    // the pending action.
                    timeoutJob.cancel()
                    if (isFinishing || isDestroyed) return@load
                    if (it is AdResult.SuccessAdResult) {
                        rewardedAdResult = it
                        // The loaded ad is now cached, so this second call goes down the show
                        // branch.
                        showAdOrLoad()
                    } else {
                        // A failed load still runs the pending action, same as the timeout.
                        onRewardedCallback?.invoke(true)
                    }
                }
            }
        }
    }

    /**
     * Passes the scan type on and finishes, so back from the next screen doesn't return here.
     */
    private fun startRecovery() {
        routeTo("/datarecovery/recovering", {
            withString("key_scan_type", scanType)
        })
        finish()
    }

    /**
     * Called on the main thread after a purchase; retries the file whose selection was refused,
     * refreshes every row's check state and hides the ad badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseSuccess(event: PurchaseSuccessEvent) {
        val viewModel = this.viewModel
        viewModel.currentFolder?.let {
            viewModel.currentFolder = null
            SelectionManager.trySelect(it)
            viewModel.updateAllSelected()
            viewModel.updateSelectedCount()
        }
        detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
        binding.tvAdBadge.visibility = View.GONE
    }


    @Deprecated("Deprecated in Java", ReplaceWith("super.onBackPressed()"))
    override fun onBackPressed() {
        // Restores the folder list, its title and the summary, and rebuilds the groups so they
        // reflect the latest selection.
        if (inFolderView) {
            inFolderView = false

            val title = when (scanType) {
                "DOCUMENT" -> getString(R.string.cp347)
                "VIDEO" -> getString(R.string.cp346)
                "PHOTO" -> getString(R.string.cp345)
                else -> getString(R.string.cp373)
            }
            binding.tvToolbarTitle.text = title
            binding.layoutSummary.visibility = View.VISIBLE
            binding.rvFolders.visibility = View.VISIBLE
            binding.layoutDetail.visibility = View.GONE
            binding.tvSelectAll.visibility = View.GONE
            viewModel.rebuildFolderGroups()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Unregisters from EventBus and stops both ad jobs, so their callbacks cannot touch views
     * after the activity is gone.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        loadAdJob.cancel()
        timeoutJob.cancel()
        super.onDestroy()
    }
}
