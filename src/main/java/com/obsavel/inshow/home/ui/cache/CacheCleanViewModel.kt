package com.obsavel.inshow.home.ui.cache

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CacheCleanViewModel @Inject constructor() : BaseViewModel()
