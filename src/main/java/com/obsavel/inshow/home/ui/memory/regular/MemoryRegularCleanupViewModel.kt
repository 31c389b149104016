/*
 * Holds the LiveData state of the scheduled cleanup screen and reads and writes cleanup records
 * through the injected IHomeRepository. Repository work runs on Dispatchers.IO inside
 * viewModelScope, so it is cancelled with the ViewModel. Loaded results are published on the main
 * thread. In this class, only cleanupRecords, loadingVisibility, recordCount and totalSizeText are
 * written; the other fields are left for observers and other callers.
 */
package com.obsavel.inshow.home.ui.memory.regular

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsavel.framework.common.data.entity.CleanupRecordEntity
import com.obsavel.framework.common.utils.FileUtil
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.framework.core.ext.withMainContext
import com.obsavel.framework.core.lifecycle.SingleLiveEvent
import com.obsavel.inshow.home.data.source.IHomeRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class MemoryRegularCleanupViewModel @Inject constructor(
    @JvmField val repository: IHomeRepository
) : BaseViewModel() {

    @JvmField
    val loading = MutableLiveData<Int>()

    @JvmField
    val selected = MutableLiveData<Int>()

    @JvmField
    val progress = MutableLiveData<Int>()

    @JvmField
    val recordCount = MutableLiveData<String>()

    @JvmField
    val totalSizeText = MutableLiveData<String>()

    /**
     * Both visibility fields start as GONE.
     */
    @JvmField
    val loadingVisibility = MutableLiveData(View.GONE)

    @JvmField
    val emptyVisibility = MutableLiveData(View.GONE)

    @JvmField
    val cleanupRecords = MutableLiveData<List<CleanupRecordEntity>>()

    @JvmField
    val messageEvent = SingleLiveEvent<String?>()

    @JvmField
    val regularCleanupSwitch = MutableLiveData<Boolean>()

    @JvmField
    val showVipEvent = SingleLiveEvent<Unit>()

    @JvmField
    val cleanupInfoVisibility = MutableLiveData<Int>()

    /**
     * The call is fire-and-forget: records, nullable ones included, are forwarded to the
     * repository on the IO dispatcher, and nothing reports completion or failure.
     */
    fun insert(vararg records: CleanupRecordEntity?) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insert(*records)
        }
    }

    /**
     * Loads every record off the main thread. It then sets the list, the count, the formatted
     * total size and the loading visibility in one main-thread block.
     */
    fun loadCleanupRecords() {
        viewModelScope.launch(Dispatchers.IO) {
            val records = repository.loadAll()
            // Publish the records and their summed size on the main thread
            withMainContext {
                // Sums each record's size. For example, records of 100 and 250 give 350.
                var totalSize = 0L
                for (cleanupRecordEntity in records) {
                    totalSize += cleanupRecordEntity.size
                }
                cleanupRecords.value = records
                // Becomes VISIBLE even when no records load. emptyVisibility is not changed here.
                loadingVisibility.value = View.VISIBLE
                // The count is published as text, so three records give "3" and none give "0".
                recordCount.value = records.size.toString()
                totalSizeText.value = FileUtil.getFileSizeFormat(
                    totalSize,
                    1099511627776L
                )
            }
        }
    }
}
