package com.obsavel.moudule_privatealbum.ui.album

import com.obsavel.framework.common.data.source.local.PrivateAlbumInfoDao
import com.obsavel.framework.core.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PageViewModel @Inject constructor(private val privateAlbumInfoDao: PrivateAlbumInfoDao) : BaseViewModel()
