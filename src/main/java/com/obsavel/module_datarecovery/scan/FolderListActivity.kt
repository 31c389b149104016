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
class FolderListActivity : BaseActivity<DrActivityFolderListBinding, FolderListViewModel>(){

    companion object {
        /**
         * Only the first occurrence of keyword is styled, and text without it comes back unstyled.
         * For "Found 12 files" and "12", start is 6 and end is 8.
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

    @Autowired(name = "key_scan_type")
    @JvmField
    var scanType: String = "PHOTO"
    private lateinit var folderAdapter: FolderListAdapter
    private lateinit var detailAdapter: FolderDetailAdapter
    private var inFolderView = false
    private var onRewardedCallback: ((Boolean) -> Unit)? = null
    private var rewardedAdResult: AdResult.SuccessAdResult? = null
    private var adRewarded = false
    private var needsAdPreload = false

    override fun layoutResId(): Int = com.clean.master.duplicatephoto.security.boost.R.layout.dr_activity_folder_list

    override fun viewModelId(): Int = 20

    override fun initData() {
        // SelectionManager's ids are reset here so selections from an earlier screen don't carry
        // into this one.
        SelectionManager.selectedIds.clear()
        getViewModel().loadFiles()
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
        binding.m.text = title
        getViewModel().scanType = scanType
        // Tapping a folder switches to the detail view; onBackPressed undoes these visibility
        // changes.
        folderAdapter = FolderListAdapter(scanType) { group ->
            val folderName = group.folderName
            inFolderView = true
            binding.m.text = folderName
            binding.e.visibility = View.GONE
            binding.h.visibility = View.GONE
            binding.b.visibility = View.VISIBLE
            binding.j.visibility = View.VISIBLE
            val viewModel = getViewModel()
            // "All" shows every scanned file, otherwise only the files of the tapped folder
            val files = if (folderName == "All") {
                DataRecoveryScanWorker.scannedFiles
            } else {
                DataRecoveryScanWorker.scannedFiles.filter { it.folderName == folderName }
            }
            viewModel.checkedFiles.value = files
            viewModel.updateAllSelected()
            updateCancelButton()
        }
        binding.h.layoutManager = LinearLayoutManager(this)
        binding.h.adapter = folderAdapter
        detailAdapter = FolderDetailAdapter(
            scanType,
            { fileId -> SelectionManager.isSelected(fileId) },
            { fileId, position ->
                val viewModel = getViewModel()
                // A selected file is unselected. Otherwise trySelect decides, and a refusal shows
                // the VIP prompt only while promptVipOnLimit is still set.
                if (SelectionManager.isSelected(fileId)) {
                    SelectionManager.selectedIds.remove(fileId)
                } else if (!SelectionManager.trySelect(fileId) && SelectionManager.promptVipOnLimit) {
                    // Selection refused: offer the VIP dialog once and remember the file for after purchase
                    SelectionManager.promptVipOnLimit = false
                    // currentFolder holds the refused file id, which onPurchaseSuccess selects
                    // after a purchase.
                    viewModel.currentFolder = fileId
                    viewModel.selectAllEnabled.value = true
                }
                viewModel.updateAllSelected()
                viewModel.updateSelectedCount()
                // The "selection" payload lets the adapter redraw just the selection state.
                detailAdapter.notifyItemChanged(position, "selection")
            }
        )
        if (scanType == "PHOTO" || scanType == "VIDEO") {
            // Photos and videos use a 4-column grid; other types use a list.
            binding.g.layoutManager = GridLayoutManager(this, 4)
        } else {
            binding.g.layoutManager = LinearLayoutManager(this)
        }
        binding.g.adapter = detailAdapter
        // With a selection, this toggles between clearing and selecting all. With none, a refused
        // select-all runs only after a rewarded ad.
        binding.j.setOnClickListener {
            if (SelectionManager.selectedIds.isNotEmpty()) {
                if (getViewModel().allSelectedLive.value == true) {
                    getViewModel().clearSelection()
                    detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
                } else {
                    getViewModel().selectAllSelectableInFolder()
                    detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
                }
                updateCancelButton()
            } else {
                if (getViewModel().selectAllSelectableInFolder()) {
                    detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
                    updateCancelButton()
                } else {
                    onRewardedCallback = { rewarded ->
                        if (rewarded) {
                            getViewModel().selectAllSelectableInFolder()
                            detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
                            updateCancelButton()
                        }
                    }
                    showAdOrLoad()
                }
            }
        }
        // Subscribers never see view i.
        binding.i.visibility = if (VipPref.getGooglePlaySub()) View.GONE else View.VISIBLE
        needsAdPreload = true
        // On close, the ad placement is preloaded once per needsAdPreload. Then the pending
        // callback runs on the main thread with the reward flag.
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
        // A cached ad is shown at once by showAdOrLoad; without one, loading starts early.
        rewardedAdResult = AdManager.getInstance().getCache(adPlacement)
        if (rewardedAdResult == null) {
            preload(adPlacement)
        }
    }
    private val viewModelLazy = ViewModelLazy(
        FolderListViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }


    )

    override fun getViewModel(): FolderListViewModel {
        return viewModelLazy.value
    }


    private fun updateCancelButton() {
        binding.j.text = getString(
            if (getViewModel().allSelectedLive.value == true) R.string.cancel else R.string.cp427
        )
    }

    override fun initObserver() {
        getViewModel().filesLive.observe(this) { folders ->
            folderAdapter.submitList(folders)
        }
        getViewModel().totalCountLive.observe(this) { count ->
            binding.l.text = highlightKeyword(
                getString(R.string.cm8, count.toString()), count.toString()
            )
        }
        getViewModel().selectedCountLive.observe(this) { count ->
            binding.k.text = highlightKeyword(
                getString(R.string.cm2, count.toString()), count.toString()
            )
            // Recovery can only start with at least one file selected.
            binding.a.isEnabled = count > 0
        }
        getViewModel().checkedFilesLive.observe(this) { files ->
            detailAdapter.submitList(files)
            // The empty view c replaces the list when the folder has no files.
            if (files.isEmpty()) {
                binding.c.visibility = View.VISIBLE
                binding.g.visibility = View.GONE
            } else {
                binding.c.visibility = View.GONE
                binding.g.visibility = View.VISIBLE
            }
        }
        getViewModel().allSelectedLive.observe(this) {
            updateCancelButton()
        }
        getViewModel().selectAllEnabledLive.observe(this) { enabled ->
            if (enabled) {
                // The flag is cleared before the dialog shows, so a re-delivered true value never
                // opens a second dialog.
                getViewModel().selectAllEnabled.value = false
                StatisticsAgent.onFbEvent("批量恢复_订阅页面_页面展示")
                VipBottomSheetDialog().show(supportFragmentManager, "vip_dialog")
            }
        }

    }


    override fun initListener() {
        binding.a.setOnClickListener {
            // Clicks are blocked while loading so the ad flow can't start twice.
            setLoading(true)
            needsAdPreload = true
            // Without a reward, recovery doesn't start and only a toast is shown.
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
        binding.d.visibility = if (loading) View.GONE else View.VISIBLE
        binding.f.visibility = if (loading) View.VISIBLE else View.GONE
        binding.a.isClickable = !loading
    }

    private val adPlacement = "data_recovery_rewardedInterstitial_ad"
    /**
     * These start as plain Jobs so cancel() is harmless before anything is launched.
     */
    private var loadAdJob: Job = Job()
    private var timeoutJob: Job = Job()

    private fun showAdOrLoad() {
        val cached = rewardedAdResult
        if (cached != null) {
            StatisticsAgent.onFbEvent("文件恢复_广告展示成功")
            AdLoad.showRewardedInterstitialAd(this, cached, AdBroadcast("data_recovery_rewardedInterstitial_ad"))
        } else {
            // Give up waiting for the ad after 10 seconds and go straight to recovery
            timeoutJob = lifecycleScope.launch {
                withContext(Dispatchers.IO) { delay(10000L) }
                // The timer can fire after the screen is closing, so nothing is routed then.
                if (!isFinishing && !isDestroyed) {
                    // The late load result is dropped, so recovery starts once.
                    loadAdJob.cancel()
                    setLoading(false)
                    startRecovery()
                }
            }

            loadAdJob = lifecycleScope.launch {
                AdLoad.load(this@FolderListActivity, adPlacement) {
                    // A load result that comes back first stops the timer from also starting
                    // recovery.
                    timeoutJob.cancel()
                    if (isFinishing || isDestroyed) return@load
                    if (it is AdResult.SuccessAdResult) {
                        rewardedAdResult = it
                        // rewardedAdResult is now set, so this call takes the show branch.
                        showAdOrLoad()
                    } else {
                        // A failed load still goes on to recovery, same as the timeout.
                        setLoading(false)
                        startRecovery()
                    }
                }
            }
        }
    }

    private fun startRecovery() {
        routeTo("/datarecovery/recovering", {
            withString("key_scan_type", scanType)
        })
        // finish() keeps back from returning to this list after recovery starts.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPurchaseSuccess(event: PurchaseSuccessEvent) {
        val viewModel = getViewModel()
        // The remembered file is cleared first so a second purchase event can't select it again.
        viewModel.currentFolder?.let {
            viewModel.currentFolder = null
            SelectionManager.trySelect(it)
            viewModel.updateAllSelected()
            viewModel.updateSelectedCount()
        }
        detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
        // After a purchase, view i is hidden as it is for subscribers.
        binding.i.visibility = View.GONE
    }


    @Deprecated("Deprecated in Java", ReplaceWith("super.onBackPressed()"))
    override fun onBackPressed() {
        // Back inside a folder returns to the folder list and reloads it; only at the list does it
        // leave the screen.
        if (inFolderView) {
            inFolderView = false

            val title = when (scanType) {
                "DOCUMENT" -> getString(R.string.cp347)
                "VIDEO" -> getString(R.string.cp346)
                "PHOTO" -> getString(R.string.cp345)
                else -> getString(R.string.cp373)
            }
            binding.m.text = title
            binding.e.visibility = View.VISIBLE
            binding.h.visibility = View.VISIBLE
            binding.b.visibility = View.GONE
            binding.j.visibility = View.GONE
            getViewModel().loadFiles()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // This pairs with the register in initView, and it cancels the ad jobs so no callback
        // routes after destroy.
        EventBus.getDefault().unregister(this)
        loadAdJob.cancel()
        timeoutJob.cancel()
        super.onDestroy()
    }
}
