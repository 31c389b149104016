package com.obsavel.inshow.home.ui.appcache

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MediaCleanupViewModel @Inject constructor() : BaseViewModel()
