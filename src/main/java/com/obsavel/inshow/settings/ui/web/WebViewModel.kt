package com.obsavel.inshow.settings.ui.web

import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.inshow.settings.data.source.ISettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model key of the settings web page (/settings/web), which this version does not hold.
 */
@HiltViewModel
class WebViewModel @Inject constructor(val settingsRepository: ISettingsRepository) : BaseViewModel()
