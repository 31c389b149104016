/*
 * Compress screen. It gives BaseActivity its layout and binding variable through the Hilt base
 * class and adds the album repository field, which injection fills.
 */
package com.obsavel.moudule_privatealbum.ui.compress

import androidx.activity.viewModels
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumRepository
import com.obsavel.moudule_privatealbum.databinding.AlbumCompressActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The photo-compress screen (album_compress_activity); Hilt injects the album's repository. */
@AndroidEntryPoint
class CompressActivity : Hilt_CompressActivity<AlbumCompressActivityBinding, BaseViewModel>() {

    /**
     * The field is set when the activity's context first becomes available during onCreate, so it
     * cannot be read in the constructor or in field initializers.
     */
    @Inject
    lateinit var privateAlbumRepository: IPrivateAlbumRepository

    override val viewModel: BaseViewModel by viewModels()

    override fun layoutResId(): Int = R.layout.album_compress_activity

    override fun viewModelId(): Int = BR.viewModel
}
