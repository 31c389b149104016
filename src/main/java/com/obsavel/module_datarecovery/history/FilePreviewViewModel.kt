/*
 * Loads one recovery record by id into observable state, and deletes a record along with its file
 * on disk, reporting the outcome as a DeleteResult. Both operations run as coroutines in
 * viewModelScope. Deletion removes the file first and the database row second, so a file that
 * cannot be removed leaves its row in place.
 */
package com.obsavel.module_datarecovery.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity
import com.obsavel.framework.common.data.source.local.RecoveryRecordDao
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FilePreviewViewModel @Inject constructor(
    private val recordDao: RecoveryRecordDao,
) : BaseViewModel() {

    private val _record = MutableLiveData<RecoveryRecordEntity?>()
    val record: LiveData<RecoveryRecordEntity?> = _record

    private val _deleteResult = MutableLiveData<DeleteResult>()
    val deleteResult: LiveData<DeleteResult> = _deleteResult

    /**
     * 按 recordId 加载记录
     */
    fun loadRecord(recordId: String) {
        // Any exception from the lookup is turned into null, so observers cannot tell a missing
        // record from a failed query.
        viewModelScope.launch {
            try {
                val record = recordDao.getById(recordId)
                _record.value = record
            } catch (e: Exception) {
                _record.value = null
            }
        }
    }

    /**
     * 删除恢复记录 + 文件，文件无法删除时返回 PERMISSION_ERROR
     */
    fun deleteRecord(recordId: String, filePath: String) {
        viewModelScope.launch {
            try {
                val file = File(filePath)
                // A path that no longer exists skips file deletion, and the row is still removed
                // with SUCCESS.
                if (file.exists()) {
                    val deleted = file.delete()
                    if (!deleted) {
                        // File.delete returning false ends the coroutine here, before deleteById,
                        // so the record stays in the database.
                        _deleteResult.value = DeleteResult.PERMISSION_ERROR
                        return@launch
                    }
                }
                recordDao.deleteById(recordId)
                _deleteResult.value = DeleteResult.SUCCESS
            } catch (e: SecurityException) {
                // SecurityException and every other failure, including DAO errors, both map to
                // PERMISSION_ERROR.
                _deleteResult.value = DeleteResult.PERMISSION_ERROR
            } catch (e: Exception) {
                _deleteResult.value = DeleteResult.PERMISSION_ERROR
            }
        }
    }

    enum class DeleteResult {
        SUCCESS,
        PERMISSION_ERROR,
    }
}
