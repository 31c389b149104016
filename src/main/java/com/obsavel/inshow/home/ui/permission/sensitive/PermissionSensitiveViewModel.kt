/*
 * A Hilt-provided view model with no state or methods beyond those of BaseViewModel.
 */
package com.obsavel.inshow.home.ui.permission.sensitive

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PermissionSensitiveViewModel @Inject constructor() : BaseViewModel()
