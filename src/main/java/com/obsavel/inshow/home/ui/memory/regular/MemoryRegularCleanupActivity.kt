package com.obsavel.inshow.home.ui.memory.regular

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.CleanupRecordEntity
import com.obsavel.framework.common.mmkv.RegularCleanupPref
import com.obsavel.framework.common.mmkv.VipPref
import com.obsavel.framework.common.rateusutils.DialogClickDispatcher
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.AppPermissionUtil
import com.obsavel.framework.common.utils.FileUtil
import com.obsavel.framework.common.utils.storage.PermissionListener
import com.obsavel.framework.common.utils.storage.StoragePermissionBeanForSmartClean
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.inshow.home.databinding.HomeActivityMemoryRegularCleanupBinding
import com.obsavel.inshow.home.databinding.HomeItemRegularCleanupRecordsBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Smart cleanup: the daily cleanup time, the schedule switch, task management, "start now" and the
 * records of past cleanups with their count and total size.
 */
@AndroidEntryPoint
@Route(path = "/home/memory_regular_cleanup")
class MemoryRegularCleanupActivity :
    Hilt_MemoryRegularCleanupActivity<HomeActivityMemoryRegularCleanupBinding, MemoryRegularCleanupViewModel>() {

    override val viewModel: MemoryRegularCleanupViewModel by viewModels()

    override fun layoutResId() = R.layout.home_activity_memory_regular_cleanup

    override fun viewModelId() = BR.viewModel

    private val recordsAdapter = RecordsAdapter()

    /** Told the answer of the storage request the schedule switch's permission dialog asked for. */
    private var storagePermissionListener: PermissionListener? = null

    private val storageRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (it.values.all { granted -> granted }) storagePermissionListener?.allow() else storagePermissionListener?.refuse()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** The permission dialog's "allow" (StoragePermissionUtils, from type 6): asks for media access. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: StoragePermissionBeanForSmartClean) {
        storagePermissionListener = event.permissionListener
        storageRequest.launch(AppPermissionUtil.mediaPermissions(true).toTypedArray())
    }

    override fun initView() {
        super.initView()
        binding.selectedTime.text = DateUtils.clockFormat(VipPref.planTimeHour, VipPref.planTimeMinute)
        binding.recyclerView.adapter = recordsAdapter
        viewModel.regularCleanupSwitch.value = RegularCleanupPref.switchRegularCleanup
        updateCleanupViews()
    }

    override fun initData() {
        viewModel.loadCleanupRecords()
    }

    override fun initObserver() {
        viewModel.recordCount.observe(this) {
            binding.tvRecordCount.text = getString(R.string.smart_cleanup_records, it)
        }
        viewModel.totalSizeText.observe(this) {
            binding.tvTotalSize.text = getString(R.string.smart_cleanup_total, it)
        }
        viewModel.cleanupRecords.observe(this) { recordsAdapter.setList(it) }
        viewModel.cleanupInfoVisibility.observe(this) { binding.layoutCleanupInfo.visibility = it }
        viewModel.showVipEvent.observe(this) {
            // The tapped switch stays as it was: turning it on is for subscribers.
            updateCleanupViews()
            routeTo("/settings/purchases") {}
        }
    }

    override fun initListener() {
        binding.timeSettingItem.setOnClickListener(
            MemoryRegularCleanupClickListener(this, MemoryRegularCleanupClickListener.TIME_SELECTION)
        )
        binding.cycleSettingItem.setOnClickListener(
            MemoryRegularCleanupClickListener(this, MemoryRegularCleanupClickListener.TASK_MANAGEMENT)
        )
        binding.startupButton.setOnClickListener(MemoryRegularCleanupClickListener(this, 2))
        binding.switchRegularCleanup.setOnClickListener(DialogClickDispatcher(4, this, binding))
    }

    /** Shows the schedule switch state: the time and task items work only while it is on. */
    fun updateCleanupViews() {
        val on = viewModel.regularCleanupSwitch.value == true
        binding.switchRegularCleanup.isChecked = on
        binding.timeSettingItem.isEnabled = on
        binding.cycleSettingItem.isEnabled = on
        viewModel.cleanupInfoVisibility.value = if (on) View.VISIBLE else View.GONE
    }

    /**
     * Stops the background processes of the installed non-system apps, keeps a record of the run
     * (the memory it freed) and reloads the records.
     */
    fun startCleanup() {
        launchOnIO {
            RegularCleanupWorker.cleanupAndRecord(this@MemoryRegularCleanupActivity, viewModel.repository)
            viewModel.loadCleanupRecords()
        }
    }

    private class RecordsAdapter :
        BaseQuickAdapter<CleanupRecordEntity, BaseDataBindingHolder<HomeItemRegularCleanupRecordsBinding>>(
            R.layout.home_item_regular_cleanup_records
        ) {
        override fun convert(holder: BaseDataBindingHolder<HomeItemRegularCleanupRecordsBinding>, item: CleanupRecordEntity) {
            holder.dataBinding?.apply {
                tvCleanupTime.text = DateFormat.format("yyyy-MM-dd HH:mm", item.time)
                tvCleanupSize.text = FileUtil.getFileSizeFormat(item.size, 1099511627776L)
            }
        }
    }
}
