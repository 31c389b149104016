package com.obsavel.inshow.settings.ui.web

import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.inshow.settings.data.source.ISettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model of the settings web page (/settings/web, WebActivity).
 */
@HiltViewModel
class WebViewModel @Inject constructor(val settingsRepository: ISettingsRepository) : BaseViewModel()
