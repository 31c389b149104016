package com.obsavel.module_datarecovery.ui

import com.obsavel.framework.common.data.source.local.RecoveryRecordDao
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DataRecoveryHomeViewModel @Inject constructor(private val recoveryRecordDao: RecoveryRecordDao) : BaseViewModel()
