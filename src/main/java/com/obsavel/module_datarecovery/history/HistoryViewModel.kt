/*
 * Holds the recovery history list, the active type filter and an empty flag as LiveData, loading
 * records from the DAO in viewModelScope. setFilter stores the filter before reloading, because
 * loadRecords reads the filter when it runs.
 */
package com.obsavel.module_datarecovery.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity
import com.obsavel.framework.common.data.source.local.RecoveryRecordDao
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val recordDao: RecoveryRecordDao
) : BaseViewModel() {

    private val _records = MutableLiveData<List<RecoveryRecordEntity>>(emptyList())
    val records: LiveData<List<RecoveryRecordEntity>> = _records

    private val _filter = MutableLiveData("ALL")
    val filter: LiveData<String> = _filter

    /**
     * Starts false so the empty state is not shown before the first load finishes.
     */
    private val _isEmpty = MutableLiveData(false)
    val isEmpty: LiveData<Boolean> = _isEmpty

    fun loadRecords() {
        viewModelScope.launch {
            try {
                // A null filter is treated as ALL, which reads every record; any other value is
                // passed to getByType as the type.
                val currentFilter = _filter.value ?: "ALL"
                val list = if (currentFilter == "ALL") {
                    recordDao.getAll()
                } else {
                    recordDao.getByType(currentFilter)
                }
                _records.value = list
                _isEmpty.value = list.isEmpty()
            } catch (e: Exception) {
                _records.value = emptyList()
                _isEmpty.value = true
            }
        }
    }

    fun setFilter(filter: String) {
        _filter.value = filter
        loadRecords()
    }
}
