/*
 * A Hilt view model with an empty injected constructor, adding nothing to BaseViewModel.
 */
package com.obsavel.inshow.home.ui.permission.detail

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PermissionAppDetailViewModel @Inject constructor() : BaseViewModel()
