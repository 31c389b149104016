/*
 * Hilt creates this view model through HiltViewModelFactory, resolving the home, push and
 * local-push repository interfaces from bindings in the view-model component or its parents.
 */
package com.obsavel.inshow

import com.obsavel.inshow.home.data.source.IHomeRepository
import com.obsavel.inshow.push.data.source.IPushRepository
import com.obsavel.lib_localnotification.data.source.ILocalPushRepository
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor(private val homeRepository: IHomeRepository, private val pushRepository: IPushRepository, private val localPushRepository: ILocalPushRepository) : BaseViewModel()
