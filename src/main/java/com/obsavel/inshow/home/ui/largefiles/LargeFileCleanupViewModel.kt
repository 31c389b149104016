package com.obsavel.inshow.home.ui.largefiles

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LargeFileCleanupViewModel @Inject constructor() : BaseViewModel()
