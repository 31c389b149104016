/*
 * Hilt injects it through an empty constructor; it adds nothing to BaseViewModel.
 */
package com.obsavel.inshow.home.ui.permission.list

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PermissionAppListViewModel @Inject constructor() : BaseViewModel()
