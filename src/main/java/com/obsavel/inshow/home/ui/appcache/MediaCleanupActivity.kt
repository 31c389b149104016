/*
 * Runs the app-cache media scan and shows one row per media kind. initData looks for a grant on
 * Android/data. Without one, UseDataFolderDialog leads to the system folder picker opened at that
 * tree, and onFolderPicked either keeps the grant and scans or, for any other choice, ends the
 * screen. Results come in through cachesLiveData and completeEvent. Tapping a kind hands that
 * kind's files by app to MediaListCleanupActivity through pendingGroups, and a delete there
 * restarts this screen.
 */
package com.obsavel.inshow.home.ui.appcache

import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.utils.CleanRDataUtil
import com.obsavel.framework.common.widget.dialog.UseDataFolderDialog
import com.obsavel.framework.core.BR
import com.obsavel.inshow.home.data.entity.CachesMediaEntity
import com.obsavel.inshow.home.databinding.HomeActivityMediaCleanupBinding
import com.obsavel.inshow.home.ui.appcache.list.MediaListCleanupActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * App-cache media scan: once the user has granted Android/data (UseDataFolderDialog, then the
 * system folder picker), scans every app's cache folder and lists the cached images and videos;
 * a kind opens its list by app (MediaListCleanupActivity).
 */
@AndroidEntryPoint
@Route(path = "/home/media_cleanup")
class MediaCleanupActivity : Hilt_MediaCleanupActivity<HomeActivityMediaCleanupBinding, MediaCleanupViewModel>() {

    /**
     * Scoped to this activity and kept across recreation, which is what makes the loadingState
     * check in initData work.
     */
    override val viewModel: MediaCleanupViewModel by viewModels()

    override fun layoutResId() = R.layout.home_activity_media_cleanup

    override fun viewModelId() = BR.viewModel

    private val kindsAdapter = KindsAdapter()

    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * activity is started.
     */
    private val pickFolder = registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { onFolderPicked(it) }

    // After a delete on the list the counts here are stale: scan again.
    private val openList = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // finish followed by startActivity with the same intent gives a new instance with a
            // new view model, so loadingState is null again and initData scans.
            finish()
            startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.adapter = kindsAdapter
        // A row's mediaName is the kind's display name, which openList compares with
        // app_caches_images and passes on as the list's title.
        kindsAdapter.setOnItemClickListener { _, _, position -> openList(kindsAdapter.data[position].mediaName) }
    }

    override fun initData() {
        // loadingState is set once a scan starts, so a recreated screen does not scan twice.
        if (viewModel.loadingState.value != null) return
        if (CleanRDataUtil.hasAndroidDataGrant(contentResolver)) {
            startScan()
        } else {
            UseDataFolderDialog.show(this) {
                val tree = CleanRDataUtil.ANDROID_DATA_TREE_URI
                // The picker opens at Android/data: its input is the tree's root document URI,
                // built from the tree's own document id.
                pickFolder.launch(DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)))
            }
        }
    }

    override fun initObserver() {
        viewModel.cachesLiveData.observe(this) { kindsAdapter.setList(it) }
        viewModel.completeEvent.observe(this) {
            binding.tvScanning.visibility = View.GONE
            // Checked when the scan completes, against whatever rows cachesLiveData has put on the
            // adapter by then.
            binding.tvEmpty.visibility = if (kindsAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun startScan() {
        // setValue must run on the main thread; both callers, initData and the picker result, run
        // there.
        viewModel.loadingState.setValue(true)
        viewModel.startScan(this)
    }

    /** Only the Android/data folder itself lets the scan read the apps' caches. */
    private fun onFolderPicked(uri: Uri?) {
        // A cancelled picker returns null, so it also ends the screen, just as any other folder
        // does.
        if (uri != CleanRDataUtil.ANDROID_DATA_TREE_URI) {
            finish()
            return
        }
        // The grant is persisted so it lasts beyond this activity and this process.
        contentResolver.takePersistableUriPermission(
            uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        startScan()
    }

    private fun openList(type: String) {
        // Any kind other than the images string gets the video files.
        val byApp = if (type == getString(R.string.app_caches_images)) viewModel.imageItems else viewModel.videoItems
        // Set just before the launch; the list screen takes it in initData and then clears it.
        MediaListCleanupActivity.pendingGroups = byApp
        openList.launch(Intent(this, MediaListCleanupActivity::class.java).putExtra(MediaListCleanupActivity.KEY_TYPE, type))
    }

    /** One row a kind (images, videos): its name, file count and size. */
    private class KindsAdapter :
        BaseQuickAdapter<CachesMediaEntity, BaseViewHolder>(R.layout.home_item_media_caches_folder_node) {
        override fun convert(holder: BaseViewHolder, item: CachesMediaEntity) {
            holder.setText(R.id.tvApp, item.mediaName)
            holder.setText(R.id.tvMediaCount, context.getString(R.string.media_cleanup_files, item.txtMediaCount))
            holder.setText(R.id.tvMediaSize, item.txtMediaSize)
            // The row layout is shared with app rows, so its app icon and checkbox are hidden for
            // a kind row.
            holder.setGone(R.id.ivApp, true)
            holder.setGone(R.id.cbAppFirst, true)
        }
    }
}
