/*
 * First-run notice screen for the album, with no logic of its own. It gives BaseActivity its
 * layout and binding variable and hands its open button to PrivateAlbumNoticeClickListener.
 */
package com.obsavel.moudule_privatealbum.ui.album

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityPrivateNoticeBinding

/** The album's first-run notice; its button goes on to setting the password. */
@Route(path = "/album/album_notice")
class PrivateAlbumNoticeActivity : BaseActivity<AlbumActivityPrivateNoticeBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()

    override fun layoutResId(): Int = R.layout.album_activity_private_notice

    override fun viewModelId(): Int = BR.viewModel

    override fun initListener() {
        // This uses code 0 with the activity; the album uses the same listener with code 1 and its
        // own binding to close the tips.
        binding.tvOpen.setOnClickListener(PrivateAlbumNoticeClickListener(this, 0))
    }
}
