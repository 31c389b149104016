package com.obsavel.inshow.home.ui.media

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MediaOverviewViewModel @Inject constructor() : BaseViewModel()
