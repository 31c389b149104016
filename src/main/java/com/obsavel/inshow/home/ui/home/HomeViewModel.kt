package com.obsavel.inshow.home.ui.home

import androidx.lifecycle.MutableLiveData
import com.obsavel.framework.common.data.entity.CleanupRecordEntity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.inshow.home.data.source.IHomeRepository
import com.obsavel.inshow.push.data.source.IPushRepository
import com.obsavel.lib_localnotification.data.source.ILocalPushRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: IHomeRepository,
    private val pushRepository: IPushRepository,
    private val localPushRepository: ILocalPushRepository,
) : BaseViewModel() {

    /** The smart-cleanup records, newest first. */
    val cleanupRecords = MutableLiveData<List<CleanupRecordEntity>>()

    suspend fun loadCleanupRecords() {
        cleanupRecords.postValue(homeRepository.loadAll())
    }
}
