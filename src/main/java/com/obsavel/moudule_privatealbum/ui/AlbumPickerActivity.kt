/*
 * Lets the user pick gallery media to hide. initData loads one media type sorted by modification
 * date off the main thread, groups it by date and shows it in a four-column grid, with each date
 * header spanning a full row. The item child click listener manages selectedList, and
 * refreshSelectState mirrors its size onto the confirm button. The confirm button's listener leads
 * to filterPhoto, which hides a snapshot of the selection through the injected repository, reports
 * the count, returns RESULT_OK and closes.
 */
package com.obsavel.moudule_privatealbum.ui

import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseViewModel
import com.obsavel.lib_gallery.control.PrivateAlbumThumbLoad
import com.obsavel.libenjoytoast.EnToastUtils
import com.obsavel.moudule_privatealbum.adapter.AlbumNodeAdapter
import com.obsavel.moudule_privatealbum.data.source.IPrivateAlbumRepository
import com.obsavel.moudule_privatealbum.databinding.AlbumPickerActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks the gallery's photos (mediaType 1) or videos (0), grouped by date, and hides the selection
 * in the album.
 */
@AndroidEntryPoint
@Route(path = "/album/picker")
class AlbumPickerActivity : Hilt_AlbumPickerActivity<AlbumPickerActivityBinding, BaseViewModel>() {

    @Inject
    lateinit var privateAlbumRepository: IPrivateAlbumRepository

    override val viewModel: BaseViewModel by viewModels()

    /**
     * Read once, on first use. If the extra is missing, it defaults to 1.
     */
    val mediaType: Int by lazy { intent.getIntExtra(EXTRA_MEDIA_TYPE, 1) }

    /**
     * Read by refreshSelectState and filterPhoto but changed by no code in this class.
     */
    val selectedList = mutableListOf<PrivateAlbumInfo>()

    val adapter = AlbumNodeAdapter { true }

    override fun layoutResId(): Int = R.layout.album_picker_activity

    override fun viewModelId(): Int = BR.viewModel

    override fun initView() {
        super.initView()
        // Only clicks on these three child ids reach the child click listener.
        adapter.addChildClickViewIds(R.id.cbAlbumItem, R.id.rlAlbumItem, R.id.llAlbumHeader)
        adapter.setOnItemChildClickListener(AlbumItemChildClickListener(this))
        binding.recyclerView.layoutManager = GridLayoutManager(this, SPAN_COUNT)
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // A header takes all 4 columns and every other item takes 1. For example, a date
                // with 6 items shows as a header row, then a row of 4 and a row of 2.
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemViewType(position) == AlbumNodeAdapter.TYPE_HEADER) SPAN_COUNT else 1
            }
        // Sets the button's initial state: with an empty selection it is disabled and shows a
        // count of 0.
        refreshSelectState()
    }

    override fun initData() {
        lifecycleScope.launch {
            // Runs the media query on the IO dispatcher. A null result becomes an empty list, so
            // the grouping and the isEmpty check always receive a list.
            val media = withContext(Dispatchers.IO) {
                PrivateAlbumThumbLoad.getInstance().asyncQueryMoreByType(
                    this@AlbumPickerActivity, mediaType, MediaStore.MediaColumns.DATE_MODIFIED, false, false
                ) ?: arrayListOf()
            }
            // Back on the main thread after withContext, so updating the adapter and views here is
            // allowed.
            adapter.setList(AlbumNodeAdapter.groupByDate(media))
            // Shows the empty layout only when the query returned nothing.
            binding.emptyLayout.visibility = if (media.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    override fun initListener() {
        binding.btnConfirm.setOnClickListener(AlbumClickListener(0, this, this))
    }

    fun refreshSelectState() {
        // Confirming is possible only while at least one item is selected.
        binding.btnConfirm.isEnabled = selectedList.isNotEmpty()
        // Formats the selection size into the label; 3 selected items produce that string with 3.
        binding.btnConfirm.text = getString(R.string.album_hide_count, selectedList.size)
    }

    /** Hides the selection (file into the album's folder, a row into private_album_info), then closes. */
    fun filterPhoto() {
        // Copies the selection so that later changes to selectedList cannot affect the list handed
        // to hide while it runs on the IO thread.
        val selection = selectedList.toList()
        lifecycleScope.launch {
            // If the activity is destroyed first, lifecycleScope cancels the coroutine, so the
            // toast, the result and finish are skipped.
            val hidden = withContext(Dispatchers.IO) { privateAlbumRepository.hide(this@AlbumPickerActivity, selection) }
            // Reports the size of the list that hide returned, which may differ from the number of
            // items selected.
            EnToastUtils.toast(getString(R.string.items_removed_from_device, hidden.size))
            // Set before finish, so the caller receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        const val EXTRA_MEDIA_TYPE = "mediaType"
        private const val SPAN_COUNT = 4
    }
}
