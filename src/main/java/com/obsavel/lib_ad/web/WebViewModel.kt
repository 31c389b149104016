/*
 * View model with no state of its own, created through Hilt's view model factory.
 */
package com.obsavel.lib_ad.web

import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class WebViewModel @Inject constructor() : BaseViewModel()
