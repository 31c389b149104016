package com.obsavel.moudule_privatealbum.ui

import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AlbumPickerActivity : Hilt_AlbumPickerActivity() {
    @Inject
    lateinit var privateAlbumRepository: IPrivateAlbumRepository
}
