/*
 * Keeps the scan screen's folder list and the shared selection state in LiveData. Folder groups
 * are rebuilt from the scan worker's last results and the SelectionManager ids. The select and
 * clear actions work on _checkedFiles, the open folder's files, and then refresh the all-selected
 * flag and the selected count.
 */
package com.obsavel.module_datarecovery.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obsavel.framework.common.data.entity.FolderGroup
import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.module_datarecovery.recover.SelectionManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class FolderListViewModel @Inject constructor() : BaseViewModel() {

    private val _files = MutableLiveData<List<FolderGroup>>()
    val filesLive: LiveData<List<FolderGroup>> = _files

    private val _totalCount = MutableLiveData(0)
    val totalCountLive: LiveData<Int> = _totalCount

    // Selection state: read from SelectionManager, expose live counts for UI
    private val _selectedCount = MutableLiveData(0)
    val selectedCountLive: LiveData<Int> = _selectedCount
    val _checkedFiles = MutableLiveData<List<RecoverableFile>>()
    val checkedFilesLive: LiveData<List<RecoverableFile>> = _checkedFiles
    private val _allSelected = MutableLiveData(false)
    val allSelectedLive: LiveData<Boolean> = _allSelected

    val _selectAllEnabled = MutableLiveData(false)
    val selectAllEnabledLive: LiveData<Boolean> = _selectAllEnabled

    var currentFolder: String? = null

    var scanType: String = "PHOTO"

    /** Unselects every file of the open folder; selections in other folders stay. */
    fun clearSelection() {
        // Removes only the ids found in _checkedFiles, and removes nothing when it is unset.
        SelectionManager.selectedIds.removeAll(_checkedFiles.value.orEmpty().map { it.id }.toSet())
        updateAllSelected()
        updateSelectedCount()
    }

    /** Selects the open folder's files up to the cap; false when the cap refused some of them. */
    fun selectAllSelectableInFolder(): Boolean {
        val ok = SelectionManager.selectAll(_checkedFiles.value.orEmpty().map { it.id })
        updateAllSelected()
        updateSelectedCount()
        return ok
    }

    fun updateSelectedCount() {
        // Counts every selected id across all folders.
        _selectedCount.value = SelectionManager.selectedIds.size
    }

    fun updateAllSelected() {
        val list = _checkedFiles.value.orEmpty()
        // False when the open folder has no files, even though none of its files is unselected.
        _allSelected.value = list.isNotEmpty() && list.all { SelectionManager.isSelected(it.id) }
    }

    /**
     * Each group gets the number of selected result files whose folderName matches it, and the
     * "All" group gets the total. For example, two selected files in Camera and one in Download
     * give 2, 1 and 3. Selected ids that are absent from the results are not counted here, though
     * updateSelectedCount still includes them.
     */
    fun rebuildFolderGroups() {
        val allFiles = DataRecoveryScanWorker.imageExtensions
        val allGroups = DataRecoveryScanWorker.folderGroups
        val results = DataRecoveryScanWorker.lastResults

        val selectedSnap = SelectionManager.selectedIds.toSet()

        // Count selected per folder using immutable snapshot
        val selectedPerFolder = mutableMapOf<String, Int>()
        var totalSelected = 0
        for (file in results) {
            if (selectedSnap.contains(file.id)) {
                totalSelected++
                selectedPerFolder[file.folderName] = (selectedPerFolder[file.folderName] ?: 0) + 1
            }
        }

        // Build groups immutably
        val updated = allGroups.map { g ->
            if (g.folderName == "All") g.copy(selectedCount = totalSelected)
            else g.copy(selectedCount = selectedPerFolder[g.folderName] ?: 0)
        }

        _files.value = updated
        // The total counts every scanned result, selected or not.
        _totalCount.value = results.size
        updateSelectedCount()
    }
}
