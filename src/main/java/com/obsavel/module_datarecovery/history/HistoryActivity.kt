/*
 * Shows the recovery history list with four filter tabs. A tab click passes a filter key to
 * HistoryViewModel. The view model's filter LiveData then restyles the tabs, records feeds the
 * adapter, and isEmpty switches between the empty text and the list. Records are loaded in
 * initData and again on every onResume. Tapping a row routes to the file preview screen with the
 * record's id.
 */
package com.obsavel.module_datarecovery.history

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.router.routeTo
import com.obsavel.module_datarecovery.databinding.DrActivityHistoryBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/datarecovery/history")
class HistoryActivity : Hilt_HistoryActivity<DrActivityHistoryBinding, HistoryViewModel>() {

    companion object {
        private const val DEFAULT_TAB = 0  // 0=全部, 1=照片, 2=视频, 3=文档
    }

    private val historyViewModel: HistoryViewModel by viewModels()

    override val viewModel: HistoryViewModel get() = historyViewModel

    override fun layoutResId(): Int = R.layout.dr_activity_history

    override fun viewModelId(): Int = 20

    private val tabViews = ArrayList<TextView>()

    override fun initView() {
        super.initView()

        // 配置ActionBar
        supportActionBar?.hide()

        // 配置RecyclerView
        setupRecyclerView()

        // 收集Tab视图
        tabViews.add(binding.tabAll)
        tabViews.add(binding.tabPhotos)
        tabViews.add(binding.tabVideo)
        tabViews.add(binding.tabFiles)

        // Tab点击事件
        binding.tabAll.setOnClickListener { selectTab(0, "ALL") }
        binding.tabPhotos.setOnClickListener { selectTab(1, "PHOTO") }
        binding.tabVideo.setOnClickListener { selectTab(2, "VIDEO") }
        binding.tabFiles.setOnClickListener { selectTab(3, "DOCUMENT") }
    }

    private fun setupRecyclerView() {
        // 点击记录跳转到文件预览页
        adapter = HistoryAdapter { record ->
            routeTo("/datarecovery/file_preview") {
                /**
                 * The record id goes to the preview route as a String extra under this key.
                 */
                withString("key_record_id", record.recordId)
            }
        }
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = adapter
    }

    override fun initData() {
        viewModel.loadRecords()
    }

    override fun initObserver() {
        viewModel.records.observe(this) { records ->
            adapter.submitList(records)
        }

        // The list and the empty text are always set to opposite visibilities, so only one of them
        // shows.
        viewModel.isEmpty.observe(this) { isEmpty ->
            binding.tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.rvHistory.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }

        viewModel.filter.observe(this) { filter ->
            val tabMap = mapOf(
                "ALL" to binding.tabAll,
                "PHOTO" to binding.tabPhotos,
                "VIDEO" to binding.tabVideo,
                "DOCUMENT" to binding.tabFiles,
            )
            // Each filter emission restyles all four tabs: the matching key gets the selected
            // background and white text, and every other tab is reset to normal. A filter outside
            // these four keys leaves every tab normal.
            for ((filterKey, tab) in tabMap) {
                if (filterKey == filter) {
                    tab.setBackgroundResource(R.drawable.dr_bg_tab_selected)
                    tab.setTextColor(Color.WHITE)
                } else {
                    tab.setBackgroundResource(R.drawable.dr_bg_tab_normal)
                    tab.setTextColor(Color.parseColor("#4A5565"))
                }
            }
        }
    }

    private lateinit var adapter: HistoryAdapter

    override fun onResume() {
        super.onResume()
        // 刷新列表
        viewModel.loadRecords()
    }

    private fun selectTab(index: Int, filter: String) {
        // Only the filter key reaches the view model; the tab highlight changes later, through the
        // filter observer.
        viewModel.setFilter(filter)
    }
}
