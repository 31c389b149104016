/*
 * Hosts the two album tabs as fragments in one container, showing one and hiding the other, and
 * tracks which one is shown in type. This class owns leaving select mode: refreshAlbum resets the
 * global AlbumSelectMode flag, swaps the bottom bar for the normal layout, rebuilds the menu and
 * reloads both tabs. The back callback and the change-password item are updated only in
 * onPrepareOptionsMenu, so every mode change must invalidate the menu. The bottom buttons share
 * PrivateAlbumActivityClickListener and are told apart by a code.
 */
package com.obsavel.moudule_privatealbum.ui.album

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.rateusutils.DialogClickDispatcher
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseActivity
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.moudule_privatealbum.AlbumSelectMode
import com.obsavel.moudule_privatealbum.databinding.AlbumActivityBinding
import com.obsavel.moudule_privatealbum.ui.PasswordChangeActivity

/** The private album: a pictures tab and a videos tab, with select mode and the bottom functions. */
@Route(path = "/album/album")
class PrivateAlbumActivity : BaseActivity<AlbumActivityBinding, BaseViewModel>() {
    override val viewModel: BaseViewModel by viewModels()

    /** The shown tab: 1 pictures, 0 videos. */
    var type = 1
        private set

    /**
     * The fragment is looked up by tag first, so that after recreation the restored fragment is
     * reused instead of a second copy being added.
     */
    private val pictureFragment by lazy { supportFragmentManager.findFragmentByTag(TAG_PICTURE) as? PrivateAlbumPictureFragment ?: PrivateAlbumPictureFragment() }
    private val videoFragment by lazy { supportFragmentManager.findFragmentByTag(TAG_VIDEO) as? PrivateAlbumVideoFragment ?: PrivateAlbumVideoFragment() }

    /**
     * The callback starts disabled. While it is enabled, back leaves select mode instead of
     * closing the album.
     */
    private val exitSelectMode = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = refreshAlbum()
    }

    override fun layoutResId(): Int = R.layout.album_activity

    override fun viewModelId(): Int = BR.viewModel

    override fun initView() {
        super.initView()
        // The flag is global and outlives activities, so a stale value from an earlier visit is
        // cleared first.
        AlbumSelectMode.isSelectMode = false
        onBackPressedDispatcher.addCallback(this, exitSelectMode)
        if (supportFragmentManager.findFragmentByTag(TAG_PICTURE) == null) {
            // commitNow adds both tabs at once, so isAdded is already true when refreshAlbum runs
            // later.
            supportFragmentManager.beginTransaction()
                .add(R.id.flAlbumContainer, pictureFragment, TAG_PICTURE)
                .add(R.id.flAlbumContainer, videoFragment, TAG_VIDEO)
                .hide(videoFragment)
                .commitNow()
        } else {
            // After recreation, the restored hidden state decides the tab: if the video tab is
            // hidden, pictures (1) are shown.
            type = if (videoFragment.isHidden) 1 else 0
        }
    }

    override fun initListener() {
        binding.ivTipsClose.setOnClickListener(PrivateAlbumNoticeClickListener(binding, 1))
        binding.tvTabPicture.setOnClickListener { showTab(1) }
        binding.tvTabVideo.setOnClickListener { showTab(0) }
        binding.btnAdd.setOnClickListener(PrivateAlbumActivityClickListener(this, 0))
        binding.bottomFunctionLayout.btnShare.setOnClickListener(PrivateAlbumActivityClickListener(this, 1))
        binding.bottomFunctionLayout.btnUnhide.setOnClickListener(PrivateAlbumActivityClickListener(this, 2))
        binding.bottomFunctionLayout.btnDelete.setOnClickListener(PrivateAlbumActivityClickListener(this, 3))
        binding.bottomFunctionLayout.btnMakeVideo.setOnClickListener(PrivateAlbumActivityClickListener(this, 4))
        binding.bottomFunctionLayout.btnCompress.setOnClickListener(DialogClickDispatcher(7, binding, this))
        binding.btnSelect.setOnClickListener(PrivateAlbumActivityClickListener(this, 5))
    }

    override fun onRestart() {
        super.onRestart()
        // Back from the picker or a preview: the album may have changed.
        refreshAlbum()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The flag is cleared again so that no later screen sees select mode left on.
        AlbumSelectMode.isSelectMode = false
    }

    private fun showTab(tab: Int) {
        if (tab == type) return
        // Switching tabs always leaves select mode and reloads both tabs before type changes.
        refreshAlbum()
        type = tab
        // getCurrentFragment already reads the new type, so the old tab is hidden and the new one
        // is shown.
        supportFragmentManager.beginTransaction()
            .hide(if (tab == 1) videoFragment else pictureFragment)
            .show(getCurrentFragment())
            .commitNow()
    }

    fun getCurrentFragment(): AlbumTabFragment = if (type == 1) pictureFragment else videoFragment

    /** The selected media of the shown tab, or null when none is selected. */
    fun getSelectFiles(): List<PrivateAlbumInfo>? = getCurrentFragment().selectedList.toList().ifEmpty { null }

    /** Leaves select mode and reloads both tabs. */
    fun refreshAlbum() {
        AlbumSelectMode.isSelectMode = false
        binding.normalModeLayout.visibility = View.VISIBLE
        binding.bottomFunctionLayout.llBottomFunction.visibility = View.GONE
        invalidateMenu()
        // The isAdded checks skip a tab that is not attached yet, because its refresh builds a
        // view model that needs a context.
        if (pictureFragment.isAdded) pictureFragment.refresh()
        if (videoFragment.isAdded) videoFragment.refresh()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // This runs through invalidateMenu and keeps the back callback in step with the flag. In
        // select mode the menu is left empty.
        exitSelectMode.isEnabled = AlbumSelectMode.isSelectMode
        menu.clear()
        if (!AlbumSelectMode.isSelectMode) {
            menu.add(Menu.NONE, R.id.albumMenuChangePassword, Menu.NONE, R.string.album_change_password)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.albumMenuChangePassword) {
            startActivity(Intent(this, PasswordChangeActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private companion object {
        const val TAG_PICTURE = "picture"
        const val TAG_VIDEO = "video"
    }
}
