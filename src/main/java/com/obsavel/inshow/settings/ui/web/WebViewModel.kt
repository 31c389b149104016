package com.obsavel.inshow.settings.ui.web

import com.obsavel.inshow.settings.data.source.ISettingsRepository
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebViewModel @Inject constructor(private val settingsRepository: ISettingsRepository) : BaseViewModel()
