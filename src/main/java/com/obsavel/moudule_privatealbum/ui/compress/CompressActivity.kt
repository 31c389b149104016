package com.obsavel.moudule_privatealbum.ui.compress

import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CompressActivity : Hilt_CompressActivity() {
    @Inject
    lateinit var privateAlbumRepository: IPrivateAlbumRepository
}
