package com.obsavel.inshow.home.ui.appcache.list

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MediaListCleanupViewModel @Inject constructor() : BaseViewModel()
