/*
 * Lets the user select and delete cached media files of one kind, grouped by app. initData takes
 * the map that MediaCleanupActivity left in pendingGroups, uses it once to build one app row per
 * package with every file unselected, and keeps the rows in the view model. showGroups recounts
 * the selection from the files' own isSelected flags; selectAll, MediaCleanupClickListener and the
 * delete all change those flags. totalSize, selectedCount and isAllSelected mirror the flags for
 * refreshSelection. A delete runs through launchOnIO, rebuilds the rows from the files actually
 * removed, and sets RESULT_OK so the scan screen scans again.
 */
package com.obsavel.inshow.home.ui.appcache.list

import android.content.pm.PackageManager
import android.provider.DocumentsContract
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.utils.FileUtil
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.ext.launchOnIO
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.inshow.home.data.entity.CachesMediaEntity
import com.obsavel.inshow.home.data.entity.CachesMediaItemEntity
import com.obsavel.inshow.home.databinding.HomeActivityMediaListCleanupBinding
import com.obsavel.inshow.home.ui.adapter.MediaInCachesAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * The cached images or videos ([type]) of every app, grouped by app: select per app or per file
 * (MediaCleanupClickListener keeps the totals), preview a file, delete the selection.
 */
@AndroidEntryPoint
class MediaListCleanupActivity :
    Hilt_MediaListCleanupActivity<HomeActivityMediaListCleanupBinding, MediaListCleanupViewModel>() {

    companion object {
        /**
         * Key of the extra that carries the kind's display name, which becomes the title.
         */
        const val KEY_TYPE = "type"

        /** The scan's files of the chosen kind by package name, handed over in memory (lists can be long). */
        var pendingGroups: Map<String, List<CachesMediaItemEntity>>? = null

        private const val SIZE_UNIT_MAX = 1099511627776L
    }

    override val viewModel: MediaListCleanupViewModel by viewModels()

    override fun layoutResId() = R.layout.home_activity_media_list_cleanup

    override fun viewModelId() = BR.viewModel

    /**
     * An empty string when the extra is missing, which leaves the title blank.
     */
    val type: String by lazy { intent.getStringExtra(KEY_TYPE).orEmpty() }

    val mAdapter = MediaInCachesAdapter()

    /**
     * These mirror the files' flags; showGroups recomputes them, so any change to the flags must
     * be counted here before refreshSelection runs.
     */
    var totalSize = 0L
    var selectedCount = 0
    var isAllSelected = false
    var clickedPosition = -1

    override fun initView() {
        super.initView()
        title = type
        val listener = MediaCleanupClickListener(mAdapter, this)
        // Only these views raise child clicks: the two checkboxes and the thumbnail. A click
        // anywhere else on a row goes to the item-click listener.
        mAdapter.addChildClickViewIds(R.id.cbAppFirst, R.id.cbAppSecond, R.id.itemMedia)
        mAdapter.setOnItemChildClickListener(listener)
        mAdapter.setOnItemClickListener(listener)
        binding.recyclerView.adapter = mAdapter
        // Toggles on the last computed isAllSelected: when every file is selected the tap clears
        // them all, otherwise it selects them all.
        binding.ivSelectAll.setOnClickListener { selectAll(!isAllSelected) }
        binding.btnDelete.setOnClickListener { confirmDelete() }
    }

    override fun initData() {
        // Filled only on a fresh view model; after recreation the kept rows are reused together
        // with their selection.
        if (viewModel.groups.isEmpty()) {
            // Files are copied with isSelected false, so the list starts unselected while the
            // scan's own objects stay unchanged. A null pendingGroups adds nothing and leaves an
            // empty list.
            pendingGroups?.forEach { (pkg, files) -> viewModel.groups.add(appGroup(pkg, files.map { it.copy(isSelected = false) }.toMutableList())) }
            // Cleared after use so the map is not held once this screen has its rows.
            pendingGroups = null
        }
        showGroups()
    }

    /** An app's row: its label and icon when it is installed, else its package name. */
    private fun appGroup(pkg: String, files: MutableList<CachesMediaItemEntity>): CachesMediaEntity {
        val info = try {
            packageManager.getApplicationInfo(pkg, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return CachesMediaEntity(
            info?.loadLabel(packageManager)?.toString() ?: pkg, pkg, files.sumOf { it.mediaSize }, files.size, files,
            info?.loadIcon(packageManager)
        )
    }

    /** Puts the groups on the list and counts the selection from the files' flags. */
    private fun showGroups() {
        mAdapter.setList(viewModel.groups)
        val files = viewModel.groups.flatMap { it.mediaData }
        // Counts every listed file: two apps with 3 and 5 files give 8.
        viewModel.maxSelectCount = files.size
        selectedCount = files.count { it.isSelected }
        totalSize = files.filter { it.isSelected }.sumOf { it.mediaSize }
        // all is true on an empty list, so with no files isAllSelected becomes true.
        // refreshSelection still shows the unselected icon, because selectedCount is 0.
        isAllSelected = files.all { it.isSelected }
        refreshSelection()
    }

    /** Shows the selection's count and size. */
    fun refreshSelection() {
        binding.tvSelected.text = getString(R.string.media_cleanup_selected, selectedCount, viewModel.maxSelectCount)
        binding.btnDelete.text = getString(R.string.media_cleanup_delete, FileUtil.getFileSizeFormat(totalSize, SIZE_UNIT_MAX))
        binding.btnDelete.isEnabled = selectedCount > 0
        binding.ivSelectAll.setImageResource(if (isAllSelected && selectedCount > 0) R.drawable.ic_app_select else R.drawable.ic_app_unselect)
    }

    private fun selectAll(select: Boolean) {
        viewModel.groups.forEach { group ->
            group.isSelected = select
            // App and file flags are set together so the rows agree with their files; showGroups
            // then recounts from the files.
            group.mediaData.forEach { it.isSelected = select }
        }
        showGroups()
    }

    private fun confirmDelete() {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.media_cleanup_delete_tip, selectedCount))
            .setPositiveButton(R.string.delete) { _, _ -> deleteSelection() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** Deletes the selected files (through the granted tree, or by path) and lists what is left. */
    private fun deleteSelection() {
        // The selection is fixed on the main thread before the IO work starts, so a tap made
        // during the delete does not change which files are removed.
        val selected = viewModel.groups.flatMap { group -> group.mediaData.filter { it.isSelected } }
        launchOnIO {
            val deleted = selected.filter { file ->
                try {
                    // A file with a URI is deleted through the document provider; one without a
                    // URI is deleted by its path. An exception counts the file as not deleted, so
                    // it stays on the list.
                    file.mediaUri?.let { DocumentsContract.deleteDocument(contentResolver, it) }
                        ?: File(file.mediaPath.orEmpty()).delete()
                } catch (e: Exception) {
                    false
                }
            }.toHashSet()
            withMainContext {
                // An app with files a, b and c, of which a and b were deleted, becomes a row
                // holding only c, with its size and count recomputed. An app whose files were all
                // deleted is dropped.
                val left = viewModel.groups.mapNotNull { group ->
                    val files = group.mediaData.filterNot { it in deleted }.toMutableList()
                    if (files.isEmpty()) null else group.copy(
                        mediaSize = files.sumOf { it.mediaSize }, mediaCount = files.size, mediaData = files,
                        isSelected = files.all { it.isSelected }
                    )
                }
                viewModel.groups.clear()
                viewModel.groups.addAll(left)
                showGroups()
                // Set however many files were removed, so returning after any delete makes
                // MediaCleanupActivity scan again.
                setResult(RESULT_OK)
                Toast.makeText(
                    this@MediaListCleanupActivity,
                    getString(R.string.media_cleanup_freed, FileUtil.getFileSizeFormat(deleted.sumOf { it.mediaSize }, SIZE_UNIT_MAX)),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
