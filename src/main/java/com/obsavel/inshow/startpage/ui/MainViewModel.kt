/*
 * The splash screen's Hilt-built view model; it receives the home repository by injection and
 * exposes no members.
 */
package com.obsavel.inshow.startpage.ui

import com.obsavel.inshow.home.data.source.IHomeRepository
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainViewModel @Inject constructor(private val homeRepository: IHomeRepository) : BaseViewModel()
