/*
 * Base fragment for one album tab. It loads the tab's hidden media through PageViewModel and
 * groups them by date into header and item nodes for a four-column grid. It keeps the tab's
 * selection in selectedList, and every new list clears that selection, so a selection never
 * outlives a reload. Subclasses drive select mode and select-all by subscribing to EventBus
 * events, and the global AlbumSelectMode flag decides whether check boxes show.
 */
package com.obsavel.moudule_privatealbum.ui.album

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.core.BR
import com.obsavel.framework.core.base.BaseFragment
import com.obsavel.moudule_privatealbum.AlbumSelectMode
import com.obsavel.moudule_privatealbum.adapter.AlbumNodeAdapter
import com.obsavel.moudule_privatealbum.bean.AlbumHeaderNode
import com.obsavel.moudule_privatealbum.bean.PrivateAlbumSelectBean
import com.obsavel.moudule_privatealbum.databinding.AlbumFragmentTabBinding
import com.obsavel.moudule_privatealbum.di.PrivateAlbumEntryPoint
import dagger.hilt.EntryPoints
import org.greenrobot.eventbus.EventBus

/** One tab of the album: the hidden media of mediaType (1 pictures, 0 videos) under date headers. */
abstract class AlbumTabFragment(private val mediaType: Int) : BaseFragment<AlbumFragmentTabBinding, PageViewModel>() {

    /**
     * The fragment is not injected itself, so the DAO is taken from the Hilt entry point on the
     * application context and passed into PageViewModel by hand.
     */
    override val viewModel: PageViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PageViewModel(
                EntryPoints.get(requireContext().applicationContext, PrivateAlbumEntryPoint::class.java).privateAlbumInfoDao()
            ) as T
        }
    }

    val selectedList = mutableListOf<PrivateAlbumInfo>()

    /**
     * The lambda reads the global flag each time the adapter asks, so a change in the flag shows
     * after the next notifyDataSetChanged.
     */
    private val adapter = AlbumNodeAdapter { AlbumSelectMode.isSelectMode }

    fun albumAdapter(): AlbumNodeAdapter = adapter

    override fun layoutResId(): Int = R.layout.album_fragment_tab

    override fun viewModelId(): Int = BR.viewModel

    override fun initView() {
        adapter.addChildClickViewIds(R.id.cbAlbumItem, R.id.rlAlbumItem, R.id.llAlbumHeader)
        // The pictures tab (mediaType 1) passes 0 to the listener; any other type passes 1.
        adapter.setOnItemChildClickListener(AlbumItemChildClickListener(this, if (mediaType == 1) 0 else 1))
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        binding!!.recyclerView.adapter = adapter
        (binding!!.recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Headers span all four columns, so each date starts a new row, while items take
                // one column each, so four items fit in a row.
                override fun getSpanSize(position: Int): Int =
                    if (adapter.getItemViewType(position) == AlbumNodeAdapter.TYPE_HEADER) SPAN_COUNT else 1
            }
    }

    override fun initObserver() {
        // Old selections refer to the replaced items, so the list is cleared before the new
        // grouping is set.
        viewModel.mediaList.observe(viewLifecycleOwner) { list ->
            selectedList.clear()
            adapter.setList(AlbumNodeAdapter.groupByDate(list))
        }
    }

    override fun initData() {
        refresh()
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only while started. hide() does not stop a fragment, so the
        // hidden tab keeps receiving events, which is why each tab subscribes to its own event
        // types.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    fun refresh() {
        viewModel.load(mediaType)
    }

    /** Select mode shows the check boxes. */
    protected fun onSelectMode() {
        adapter.notifyDataSetChanged()
    }

    /** Selects every item of the tab. */
    protected fun onSelectAll() {
        // Items that are already selected are skipped, so selectedList gets no duplicates. With
        // three items and one already selected, two are added.
        adapter.data.forEach { node ->
            when (node) {
                is AlbumHeaderNode -> {
                    node.isChecked = true
                    node.selectCount = node.childNode?.size ?: 0
                }
                is PrivateAlbumInfo -> if (!node.isSelect) {
                    node.isSelect = true
                    selectedList.add(node)
                }
            }
        }
        EventBus.getDefault().post(PrivateAlbumSelectBean())
        adapter.notifyDataSetChanged()
    }

    private companion object {
        const val SPAN_COUNT = 4
    }
}
