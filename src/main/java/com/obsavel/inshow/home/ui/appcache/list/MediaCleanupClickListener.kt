/*
 * Handles taps in the cached-media cleanup list, where group rows (CachesMediaEntity) hold child
 * media rows (CachesMediaItemEntity). Checkbox taps flip the selection of a whole group or of one
 * child and keep the host activity's shared totalSize and selectedCount in step. They then set the
 * parent group's checkbox from the states of its children. The parent is found through a
 * MediaInCachesAdapter when the stored adapter is one, or else by scanning the flat list in
 * activity.mAdapter for the nearest group row. Row taps instead open an image or video preview, or
 * expand and collapse groups, and log analytics events along the way.
 */
package com.obsavel.inshow.home.ui.appcache.list

import android.os.Build
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.constant.BundleArgsKey
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.common.utils.Tools
import com.obsavel.inshow.home.data.entity.CachesMediaEntity
import com.obsavel.inshow.home.data.entity.CachesMediaItemEntity
import com.obsavel.inshow.home.ui.adapter.MediaInCachesAdapter
import kotlin.math.max
import kotlin.math.min

/**
 * The stored adapter's type chooses between parent-node lookup and list scanning, and its data
 * decides the all-selected flag. The activity supplies the shared counters, maxSelectCount, the
 * type string and mAdapter.
 */
class MediaCleanupClickListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val activity: MediaListCleanupActivity
) : OnItemChildClickListener, OnItemClickListener {

    /**
     * Takes the same arguments as the primary constructor in the opposite order and delegates to
     * it.
     */
    constructor(activity: MediaListCleanupActivity, adapter: BaseQuickAdapter<*, *>) : this(adapter, activity)

    /**
     * The adapter passed in is the one that was tapped, which can differ from the stored one. The
     * item is taken from its data at position, and view.id picks which of the three handlers runs.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val type = activity.type
        val parentAdapter = this.adapter
        val item = adapter.data[position]
        when (view.id) {
            R.id.cbAppFirst -> {
                val cbAppFirst = view as ImageView
                item as CachesMediaEntity
                if (item.isSelected) {
                    // 如果是已勾选，改为取消勾选
                    cbAppFirst.setImageResource(R.drawable.ic_app_unselect)
                    // When a group is deselected, its own size comes off the total before its
                    // children are walked.
                    activity.totalSize -= item.mediaSize
                    item.isSelected = false
                    item.childNode.forEach {
                        if (it is CachesMediaItemEntity) {
                            if (it.isSelected) {
                                it.isSelected = false
                                // Each selected child is cleared and counted out, and the count is
                                // floored at zero so it never goes negative.
                                activity.selectedCount = max(activity.selectedCount - 1, 0)
                            } else {
                                activity.totalSize += it.mediaSize
                                activity.selectedCount =
                                    min(
                                        activity.selectedCount + 1,
                                        activity.viewModel.maxSelectCount
                                    )
                            }
                        }
                    }
                } else {
                    // 如果是未勾选，改为勾选
                    when (type) {
                        // The type is compared with the two localized labels, and each match logs
                        // its own analytics event. Any other type logs nothing, and selection
                        // still goes ahead.
                        activity.getString(R.string.app_caches_images) -> {
                            StatisticsAgent.onFbEvent("\u70b9\u51fb\u7f13\u5b58\u56fe\u7247\u6e05\u7406_\u591a\u9009")
                        }

                        activity.getString(R.string.app_caches_videos) -> {
                            StatisticsAgent.onFbEvent("\u70b9\u51fb\u7f13\u5b58\u89c6\u9891\u6e05\u7406_\u591a\u9009")
                        }
                    }

                    cbAppFirst.setImageResource(R.drawable.ic_app_select)
                    // Selecting a group adds its whole mediaSize. Children that were already
                    // selected then have their size subtracted and leave selectedCount unchanged,
                    // so they are not counted twice. For example, a group of size 300 with one
                    // child of 100 already selected changes totalSize by 300 minus 100, which is
                    // plus 200.
                    activity.totalSize += item.mediaSize
                    item.isSelected = true
                    item.childNode.forEach {
                        if (it is CachesMediaItemEntity) {
                            if (it.isSelected) {
                                activity.totalSize -= it.mediaSize
                            } else {
                                it.isSelected = true
                                // Only children newly selected here raise the count, and the count
                                // is capped at viewModel.maxSelectCount.
                                activity.selectedCount =
                                    min(
                                        activity.selectedCount + 1,
                                        activity.viewModel.maxSelectCount
                                    )
                            }
                        }
                    }
                }
                // A full refresh is used because the group row and any of its child rows may have
                // changed state.
                adapter.notifyDataSetChanged()
            }
            R.id.cbAppSecond -> {
                val cbAppSecond: ImageView = view.findViewById(R.id.cbAppSecond)
                item as CachesMediaItemEntity
                // With a MediaInCachesAdapter, the parent group is read from the tapped adapter's
                // data at findParentNode(position). Otherwise block stays null and the parent is
                // found by scanning activity.mAdapter instead.
                val block: CachesMediaEntity? = if (parentAdapter is MediaInCachesAdapter) {
                    ((adapter.data[parentAdapter.findParentNode(position)])) as CachesMediaEntity
                } else null

                // This holds the index in activity.mAdapter of a scanned group row that must be
                // redrawn. It is -1 when the parent came from block, because that row is redrawn
                // through findParentNode.
                val parentPosition: Int
                // 二级节点选中与未选中切换
                if (item.isSelected) {
                    // 如果是已勾选，改为取消勾选
                    cbAppSecond.setImageResource(R.drawable.ic_app_unselect)
                    activity.totalSize -= item.mediaSize
                    activity.selectedCount = max(activity.selectedCount - 1, 0)
                    // A group cannot stay selected once one of its children is cleared, so the
                    // parent is unselected without checking the sibling rows.
                    if (block != null) {
                        // 如果父级别不为空，直接取消选中
                        block.isSelected = false
                        parentPosition = -1
                    } else {
                        // 如果父级别为空，则一级节点为当前适配器，往前遍历查找上一级节点
                        parentPosition = activity.mAdapter.data.subList(0, position)
                            .last { it is CachesMediaEntity }.let {
                                (it as CachesMediaEntity).isSelected = false
                                // The last call throws if no group row comes before position, so
                                // the flat list must start with a group row.
                                activity.mAdapter.data.indexOf(it)
                            }
                    }
                    item.isSelected = false
                } else {
                    // 如果是未勾选，改为勾选
                    when (type) {
                        activity.getString(R.string.app_caches_images) -> {
                            StatisticsAgent.onFbEvent("\u70b9\u51fb\u7f13\u5b58\u56fe\u7247\u6e05\u7406_\u5355\u9009")
                        }

                        activity.getString(R.string.app_caches_videos) -> {
                            StatisticsAgent.onFbEvent("\u70b9\u51fb\u7f13\u5b58\u89c6\u9891\u6e05\u7406_\u5355\u9009")
                        }
                    }

                    cbAppSecond.setImageResource(R.drawable.ic_app_select)
                    activity.totalSize += item.mediaSize
                    activity.selectedCount = min(
                        activity.selectedCount + 1,
                        activity.viewModel.maxSelectCount
                    )
                    // The item is marked selected before its siblings are checked, so the tapped
                    // child counts as selected in the check below.
                    item.isSelected = true
                    // 有父级子项数据时，按子项是否全部选中设置父级状态；否则在当前适配器中查找一级节点
                    val anyChildUnselected = block?.mediaData?.any { !it.isSelected }
                    // anyChildUnselected is null when block or its mediaData is null, and that
                    // case falls through to the flat-list scan. Otherwise the group becomes
                    // selected only when every entry in mediaData is selected.
                    parentPosition = if (anyChildUnselected != null) {
                        block!!.isSelected = !anyChildUnselected
                        -1
                    } else {
                        // 如果父级别为空，则一级节点为当前适配器，往前往后遍历查找上一级和下一级节点
                        // 往前遍历查找上一级节点位置
                        val first = activity.mAdapter.data.subList(0, position)
                            .last { it is CachesMediaEntity }
                        val firstPosition = activity.mAdapter.data.indexOf(first)
                        // 查找最后一个一级节点
                        val lastGroup = activity.mAdapter.data.last { it is CachesMediaEntity }

                        // When the preceding group is also the last group, its children run to the
                        // end of the list. Otherwise they end just before the next group row. For
                        // example, with groups at indices 3 and 7, only indices 4 to 6 are
                        // checked.
                        if (lastGroup == first) {
                            // 若上一级节点即最后一个一级节点，则检查其后的全部子项
                            val anyUnselected = activity.mAdapter.data.subList(
                                firstPosition + 1,
                                activity.mAdapter.data.size
                            ).any { !(it is CachesMediaItemEntity && it.isSelected) }
                            (first as CachesMediaEntity).isSelected = !anyUnselected
                        } else {
                            // 往后遍历查找下一个一级节点位置
                            val next = activity.mAdapter.data.subList(
                                firstPosition + 1,
                                activity.mAdapter.data.size
                            ).first { it is CachesMediaEntity }
                            // Any row in the range that is not a selected CachesMediaItemEntity
                            // counts as unselected. The group is selected only when no such row is
                            // found.
                            val anyUnselected = activity.mAdapter.data.subList(
                                firstPosition + 1,
                                activity.mAdapter.data.indexOf(next)
                            ).any { !(it is CachesMediaItemEntity && it.isSelected) }
                            (first as CachesMediaEntity).isSelected = !anyUnselected
                        }
                        // The scanned group's index is returned so that its row is redrawn below.
                        firstPosition
                    }
                }
                // This redraws the parent row when the adapter can find it, and the tapped row
                // otherwise. The tapped checkbox's image was already set directly.
                adapter.notifyItemChanged(if (parentAdapter is MediaInCachesAdapter) parentAdapter.findParentNode(position) else position)
                if (parentPosition >= 0) {
                    // This is a second redraw, for the group row that was found by scanning.
                    adapter.notifyItemChanged(parentPosition)
                }
            }
            R.id.itemMedia -> {
                // 预览
                if (item is CachesMediaItemEntity) {
                    // clickedPosition is recorded before the preview screen is opened.
                    activity.clickedPosition = position
                    // From API level R onward, the MIME type prefix decides between image and
                    // video. On older versions, the file path is checked through Tools. An item
                    // that matches neither check opens nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (item.mediaType?.startsWith("image/") == true) {
                            // 统计：点击图片全屏预览总和
                            StatisticsAgent.onFbEvent("\u70b9\u51fb\u56fe\u7247\u5168\u5c4f\u9884\u89c8\u603b\u548c")
                            // Routes to the preview screen and passes the item as a Parcelable
                            // under CACHES_MEDIA_BEAN.
                            activity.routeTo("/album/image_preview", {
                                withParcelable(
                                    BundleArgsKey.CACHES_MEDIA_BEAN,
                                    item
                                )
                            })
                        } else if (item.mediaType?.startsWith("video/") == true) {
                            StatisticsAgent.onFbEvent("\u5e94\u7528\u7f13\u5b58\u6e05\u7406\u70b9\u51fb\u89c6\u9891\u64ad\u653e")
                            activity.routeTo("/album/video_preview", {
                                withParcelable(
                                    BundleArgsKey.CACHES_MEDIA_BEAN,
                                    item
                                )
                            })
                        }
                    } else {
                        // 统计：点击图片全屏预览总和
                        if (Tools.isPictrueType(item.mediaPath)) {
                            StatisticsAgent.onFbEvent("\u70b9\u51fb\u56fe\u7247\u5168\u5c4f\u9884\u89c8\u603b\u548c")
                            activity.routeTo("/album/image_preview", {
                                withParcelable(
                                    BundleArgsKey.CACHES_MEDIA_BEAN,
                                    item
                                )
                            })

                        } else if (Tools.isVideoType(item.mediaPath)) {
                            StatisticsAgent.onFbEvent("\u5e94\u7528\u7f13\u5b58\u6e05\u7406\u70b9\u51fb\u89c6\u9891\u64ad\u653e")
                            activity.routeTo("/album/video_preview", {
                                withParcelable(
                                    BundleArgsKey.CACHES_MEDIA_BEAN,
                                    item
                                )
                            })
                        }
                    }
                }
                // Returning here skips the all-selected recompute, because a preview changes no
                // selection. Other view ids return in the same way.
                return
            }
            else -> return
        }

        // This reads the stored adapter's data. The flag is true when no child row is unselected,
        // which also holds for a list with no child rows at all.
        activity.isAllSelected = !parentAdapter.data.any { it is CachesMediaItemEntity && !it.isSelected }
        // refreshSelection runs only after totalSize, selectedCount and isAllSelected have all
        // been updated.
        activity.refreshSelection()
    }

    /**
     * Only group rows react, and only when the stored adapter is a MediaInCachesAdapter. Taps on
     * child rows, or with any other adapter, do nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val parentAdapter = this.adapter
        val data = adapter.data[position]
        if (data is CachesMediaEntity && parentAdapter is MediaInCachesAdapter) {
            // isExpanded decides whether the group collapses or expands. The analytics event is
            // logged only when expanding, and both calls pass the same trailing arguments.
            if (data.isExpanded) {
                parentAdapter.collapse(
                    position,
                    false,
                    true,
                    110
                )
            } else {
                when (activity.type) {
                    activity.getString(R.string.app_caches_images) -> {
                        StatisticsAgent.onFbEvent("\u70b9\u51fb\u7f13\u5b58\u56fe\u7247\u6e05\u7406_\u5c55\u5f00")
                    }

                    activity.getString(R.string.app_caches_videos) -> {
                        StatisticsAgent.onFbEvent("\u70b9\u51fb\u7f13\u5b58\u89c6\u9891\u6e05\u7406_\u5c55\u5f00")
                    }
                }
                parentAdapter.expand(
                    position,
                    false,
                    true,
                    110
                )
            }
        }
    }
}
