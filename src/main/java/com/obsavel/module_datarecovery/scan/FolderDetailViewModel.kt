/*
 * Holds the file list for one folder's detail screen and mirrors the shared SelectionManager state
 * into LiveData for the UI. The counts are not updated on their own; refreshSelectionState has to
 * be called after the list or the selection changes.
 */
package com.obsavel.module_datarecovery.scan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obsavel.framework.common.data.entity.RecoverableFile
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.module_datarecovery.recover.SelectionManager

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class FolderDetailViewModel @Inject constructor() : BaseViewModel() {

    val _files = MutableLiveData<List<RecoverableFile>>()
    val filesLive: LiveData<List<RecoverableFile>> = _files

    // Selection state: read from SelectionManager, expose live counts for UI
    private val _selectedCount = MutableLiveData(0)
    val selectedCountLive: LiveData<Int> = _selectedCount
    val _allSelected = MutableLiveData(false)
    val allSelectedLive: LiveData<Boolean> = _allSelected

    val _selectAllEnabled = MutableLiveData(false)
    val selectAllEnabledLive: LiveData<Boolean> = _selectAllEnabled

    var folderFilter: String = "All"

    var scanType: String = "PHOTO"

    /**
     * The count covers the whole shared selection, not only this folder's files. allSelected is
     * false for an empty list and true only when every listed id is selected.
     */
    fun refreshSelectionState() {
        _selectedCount.value = SelectionManager.selectedIds.size
        val list = _files.value.orEmpty()
        _allSelected.value = list.isNotEmpty() && list.all { SelectionManager.isSelected(it.id) }
    }
}
