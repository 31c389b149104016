package com.obsavel.inshow.settings.ui.settings

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The view model key of the settings screen, which this version does not hold.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor() : BaseViewModel()
