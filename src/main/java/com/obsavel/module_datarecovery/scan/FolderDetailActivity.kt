/*
 * Shows the files found by the last scan, from DataRecoveryScanWorker.lastResults, narrowed to one
 * folder, with each row toggling membership in the shared SelectionManager. The view model holds
 * the filtered list and derives the selected count and the all-selected flag. Observers turn those
 * into the count label, the recover button state and the menu title. initView must run before
 * initObserver, because the observers use the lateinit detailAdapter. When SelectionManager
 * reports its limit, the code sets _selectAllEnabled to true, and the observer answers by showing
 * VipBottomSheetDialog.
 */
package com.obsavel.module_datarecovery.scan

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.obsavel.framework.common.R
import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.core.base.BaseApplication
import com.obsavel.module_datarecovery.databinding.DrActivityFolderDetailBinding
import com.obsavel.module_datarecovery.recover.SelectionManager
import com.obsavel.module_datarecovery.recover.VipBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/datarecovery/folder_detail")
class FolderDetailActivity :
    Hilt_FolderDetailActivity<DrActivityFolderDetailBinding, FolderDetailViewModel>() {

    private val folderDetailViewModel: FolderDetailViewModel by viewModels()

    // ── Intent 参数 ──────────────────────────────────────────────────────────
    @Autowired(name = "key_scan_type")
    @JvmField
    var scanType: String = "PHOTO"

    /**
     * The router fills this from the route extras. When the extra is absent it stays "All", which
     * turns off folder filtering in initData.
     */
    @Autowired(name = "key_folder_name")
    @JvmField
    var folderName: String = "All"

    /**
     * Assigned in initView. Any observer or menu callback that fires before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var detailAdapter: FolderDetailAdapter

    // ── 初始化 ───────────────────────────────────────────────────────────────

    override fun layoutResId(): Int = com.clean.master.duplicatephoto.security.boost.R.layout.dr_activity_folder_detail

    override fun viewModelId(): Int = 20

    override val viewModel: FolderDetailViewModel get() = folderDetailViewModel

    override fun initView() {
        super.initView()
        toolbar?.title = folderName

        // The view model must hold scanType and folderName before initData, which filters on
        // viewModel.folderFilter.
        viewModel.scanType = scanType
        viewModel.folderFilter = folderName
        detailAdapter = FolderDetailAdapter(
            scanType = scanType,
            selectionChecker = { id -> SelectionManager.isSelected(id) },
            onToggle = { file, position ->
                val id = file.id
                val viewModel = this.viewModel
                val wasSelected = SelectionManager.isSelected(id)
                if (wasSelected) {
                    // Deselecting removes the id directly, with no limit check.
                    SelectionManager.selectedIds.remove(id)
                } else {
                    // A failed select does nothing visible unless limitReached is set. In that
                    // case the flag is cleared, so it is not handled twice, and the dialog trigger
                    // is raised.
                    val ok = SelectionManager.trySelect(id)
                    if (!ok && SelectionManager.limitReached) {
                        SelectionManager.limitReached = false
                        viewModel._selectAllEnabled.value = true
                    }
                }
                viewModel.refreshSelectionState()
                val list = detailAdapter.currentList
                val index = list.indexOfFirst { it.id == id }
                if (index >= 0) {
                    detailAdapter.notifyItemChanged(index, "selection")
                } else {
                    detailAdapter.notifyItemChanged(position, "selection")
                }
            }
        )

        // PHOTO and VIDEO use a four-column grid, and every other scan type uses a vertical list.
        if (scanType == "PHOTO" || scanType == "VIDEO") {
            binding?.rvFiles?.layoutManager = GridLayoutManager(this, 4)
        } else {
            binding?.rvFiles?.layoutManager = LinearLayoutManager(this)
        }
        binding?.rvFiles?.adapter = detailAdapter
    }

    override fun initData() {
        val viewModel = this.viewModel
        var files: List<RecoverableFile> = DataRecoveryScanWorker.lastResults
        // "All" shows every scanned file, otherwise only the chosen folder
        if (viewModel.folderFilter != "All") {
            // The match is exact. A filter of "Camera" keeps only files whose folderName equals
            // "Camera".
            files = files.filter { it.folderName == viewModel.folderFilter }
        }
        viewModel._files.value = files
        viewModel.refreshSelectionState()
    }

    override fun initObserver() {

        viewModel.filesLive.observe(this) { list ->
            detailAdapter.submitList(list)
            if (list.isEmpty()) {
                binding?.layoutEmpty?.visibility = View.VISIBLE
                binding?.rvFiles?.visibility = View.GONE
            } else {
                binding?.layoutEmpty?.visibility = View.GONE
                binding?.rvFiles?.visibility = View.VISIBLE
            }
        }

        viewModel.selectedCountLive.observe(this) { count ->
            val numStr = count.toString()
            val hint = numStr + " selected"
            val spannable = SpannableString(hint)
            // Both spans cover only the digits. A count of 12 gives "12 selected" with styling on
            // characters 0 to 2.
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#19AEFB")),
                0,
                numStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                numStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.tvSelectedCount?.text = spannable
            // The recover button stays disabled while nothing is selected.
            binding?.btnRecover?.isEnabled = count > 0
            // All rows are rebound with the "selection" payload, because the adapter reads
            // selection through SelectionManager rather than from the list items.
            detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
        }

        viewModel.allSelectedLive.observe(this) {
            // This causes onPrepareOptionsMenu to run again, which swaps the menu title.
            invalidateOptionsMenu()
        }

        viewModel.selectAllEnabledLive.observe(this) { enabled ->
            if (enabled) {
                // The value is reset before showing the dialog, so it works as a one-shot signal.
                // Otherwise a re-delivered true, for example after recreation, would show the
                // dialog again.
                viewModel._selectAllEnabled.value = false
                VipBottomSheetDialog().show(supportFragmentManager, "vip_dialog")
            }
        }
    }

    override fun initListener() {
        binding?.btnRecover?.setOnClickListener(RecoverButtonListener(this, 0))
    }

    // ── ActionBar ────────────────────────────────────────────────────────────

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The item id Menu.FIRST + 1000, which is 1001, must match the lookups in
        // onPrepareOptionsMenu and onOptionsItemSelected.
        menu.add(0, Menu.FIRST + 1000, Menu.NONE, getString(R.string.cp427))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // If the item is missing, the title is left as it is.
        val item = menu.findItem(Menu.FIRST + 1000) ?: return super.onPrepareOptionsMenu(menu)
        val allSelected = viewModel.allSelectedLive.value == true
        val text = getString(if (allSelected) R.string.cp428 else R.string.cp427)
        val spannable = SpannableString(text)
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#19AEFB")),
            0, text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        item.title = spannable
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == Menu.FIRST + 1000) {
            val viewModel = this.viewModel
            // When no list has been posted yet, selection is left unchanged, but the rows and the
            // menu are still refreshed.
            val files = viewModel._files.value
            if (files != null) {
                val ids = files.map { it.id }
                val isAllSelected = viewModel._allSelected.value == true
                if (isAllSelected) {
                    // Only this screen's ids are deselected. Selections made from other folders
                    // stay in SelectionManager.
                    SelectionManager.selectedIds.removeAll(ids.toSet())
                } else {
                    // If selectAll fails, the toast is always shown. The VIP dialog appears only
                    // when the failure also set limitReached.
                    val ok = SelectionManager.selectAll(ids)
                    if (!ok) {
                        Toast.makeText(
                            BaseApplication.getInstance(),
                            R.string.cp371, Toast.LENGTH_SHORT
                        ).show()
                        if (SelectionManager.limitReached) {
                            SelectionManager.limitReached = false
                            viewModel._selectAllEnabled.value = true
                        }
                    }
                }
                viewModel.refreshSelectionState()
            }
            detailAdapter.notifyItemRangeChanged(0, detailAdapter.itemCount, "selection")
            invalidateOptionsMenu()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
