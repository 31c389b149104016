package com.obsavel.inshow.home.ui.appclean

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppCleanViewModel @Inject constructor() : BaseViewModel()
