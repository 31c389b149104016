package com.obsavel.inshow.home.ui.permission.manager

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PermissionManagerViewModel @Inject constructor() : BaseViewModel()
