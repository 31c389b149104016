package com.obsavel.inshow.settings.ui.purchases

import com.obsavel.inshow.settings.data.source.ISettingsRepository
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PurchasesViewModel @Inject constructor(private val settingsRepository: ISettingsRepository) : BaseViewModel()
