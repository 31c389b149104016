/*
 * Turns taps on child views of the private album list into selection changes and preview
 * navigation. The action value picks the host: 0 treats the target as the picture fragment, any
 * other value as the video fragment, and inside each branch the tapped view id picks the handler.
 * Each selection handler changes three things together: the isSelect flag of each
 * PrivateAlbumInfo, the selectCount and isChecked of the owning AlbumHeaderNode, and the
 * fragment's selectedList. It then posts a PrivateAlbumSelectBean on the default EventBus and
 * refreshes the adapter. Taps on an item body open an image or video preview screen instead.
 */
package com.obsavel.moudule_privatealbum.ui.album

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.PrivateAlbumInfo
import com.obsavel.framework.common.router.routeTo
import com.obsavel.framework.common.utils.StatisticsAgent
import com.obsavel.framework.core.base.BaseFragment
import com.obsavel.moudule_privatealbum.bean.AlbumHeaderNode
import com.obsavel.moudule_privatealbum.bean.PrivateAlbumSelectBean
import org.greenrobot.eventbus.EventBus

/**
 *  私密相册照片/视频列表 ITEM CHILD CLICK 事件 / PRIVATE ALBUM PICTURE/VIDEO LIST ITEM CHILD CLICK EVENT
 */
class AlbumItemChildClickListener(
    private val target: BaseFragment<*, *>,
    private val action: Int,
) : OnItemChildClickListener {

    /**
     * The position indexes adapter.data, which holds header nodes and item nodes in one flat list,
     * so the casts below only hold when the tapped view id matches the kind of node at that
     * position.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The cast on the target throws a ClassCastException if action and fragment type do not
        // match, so callers must pair 0 with the picture fragment.
        when (action) {
            0 -> {
                (target as PrivateAlbumPictureFragment).run {
                    // Inside run, selectedList and albumAdapter() resolve against the fragment, so
                    // selection state lives there and is shared with its other code.
                    when (view.id) {
                        R.id.llAlbumHeader -> {
                            // The header row is passed as a LinearLayout, and its checkbox image
                            // is looked up inside it so the icon can change at once, before the
                            // adapter rebinds.
                            val cbHeader =
                                (view as LinearLayout).findViewById<ImageView>(R.id.cbAlbumHeader)
                            val pictureHeader = adapter.data[position] as AlbumHeaderNode
                            // The header's isChecked flag decides the direction: a checked header
                            // clears every child, an unchecked one selects every child. Example:
                            // three children with one already selected and selectCount 1; tapping
                            // the unchecked header selects the other two, adds them to
                            // selectedList and leaves selectCount at 3.
                            if (pictureHeader.isChecked) {
                                cbHeader.setImageResource(R.drawable.ic_photo_unselect)
                                pictureHeader.isChecked = false
                                // The !! throws if the header has no child list; each child must
                                // be a PrivateAlbumInfo or the cast fails.
                                pictureHeader.childNode!!.forEach { c ->
                                    c as PrivateAlbumInfo
                                    // Only children whose state actually changes touch the counter
                                    // and the list, so selectCount stays equal to the number of
                                    // selected children and selectedList gets no duplicates.
                                    if (c.isSelect) {
                                        c.isSelect = false
                                        pictureHeader.selectCount--
                                        selectedList.remove(c)
                                    }
                                }
                            } else {
                                StatisticsAgent.onFbEvent("私密相册_照片_选择_按日期全选")
                                cbHeader.setImageResource(R.drawable.ic_photo_select)
                                pictureHeader.isChecked = true
                                pictureHeader.childNode!!.forEach { c ->
                                    c as PrivateAlbumInfo
                                    if (!c.isSelect) {
                                        c.isSelect = true
                                        pictureHeader.selectCount++
                                        selectedList.add(c)
                                    }
                                }
                            }
                            // Posted after every child is updated so that subscribers read the
                            // final selection.
                            EventBus.getDefault().post(PrivateAlbumSelectBean())
                            // A full refresh is needed because the header and every child row
                            // below it may have changed.
                            adapter.notifyDataSetChanged()
                        }
                        R.id.cbAlbumItem -> {
                            val cbPicture = view as ImageView
                            val picturePath = adapter.data[position] as PrivateAlbumInfo
                            // findParentNode maps the child position to the index of its header,
                            // whose counter must follow this child.
                            val pictureHeader =
                                adapter.data[albumAdapter().findParentNode(position)] as AlbumHeaderNode
                            // Unselecting a child also clears the header's checked flag, since the
                            // group can no longer be fully selected; selecting only raises the
                            // count.
                            if (picturePath.isSelect) {
                                cbPicture.setImageResource(R.drawable.ic_photo_unselect)
                                selectedList.remove(picturePath)
                                pictureHeader.isChecked = false
                                pictureHeader.selectCount--
                                picturePath.isSelect = false
                            } else {
                                StatisticsAgent.onFbEvent("私密相册_照片_选择_单独勾选")
                                cbPicture.setImageResource(R.drawable.ic_photo_select)
                                selectedList.add(picturePath)
                                pictureHeader.selectCount++
                                picturePath.isSelect = true
                            }
                            // Only the header row is refreshed; the child's own icon was already
                            // set directly on the tapped view.
                            adapter.notifyItemChanged(albumAdapter().findParentNode(position))
                            EventBus.getDefault().post(PrivateAlbumSelectBean())
                        }
                        // A tap on the item body opens the full-screen image preview for that
                        // item.
                        R.id.rlAlbumItem -> {
                            StatisticsAgent.onFbEvent("私密相册全屏预览总和")
                            StatisticsAgent.onFbEvent("私密相册照片全屏预览")
                            // getOrNull gives null for a position outside the list, and that null
                            // is passed on to PicturePreviewListener as it is.
                            val pictureInfo = adapter.data.getOrNull(position) as PrivateAlbumInfo?
                            (this.activity ?: return).routeTo(
                                "/album/image_preview",
                                PicturePreviewListener(pictureInfo)
                            )
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                (target as PrivateAlbumVideoFragment).run {
                    // This mirrors the picture branch for videos, with the same counter and list
                    // rules, but uses the app select icons and video event names.
                    when (view.id) {
                        R.id.llAlbumHeader -> {
                            val cbHeader =
                                (view as LinearLayout).findViewById<ImageView>(R.id.cbAlbumHeader)
                            val videoHeader = adapter.data[position] as AlbumHeaderNode
                            if (videoHeader.isChecked) {
                                cbHeader.setImageResource(R.drawable.ic_app_unselect)
                                videoHeader.isChecked = false
                                videoHeader.childNode!!.forEach { c ->
                                    c as PrivateAlbumInfo
                                    if (c.isSelect) {
                                        c.isSelect = false
                                        videoHeader.selectCount--
                                        selectedList.remove(c)
                                    }
                                }
                            } else {
                                StatisticsAgent.onFbEvent("私密相册_视频_选择_按日期全选")
                                cbHeader.setImageResource(R.drawable.ic_app_select)
                                videoHeader.isChecked = true
                                videoHeader.childNode!!.forEach { c ->
                                    c as PrivateAlbumInfo
                                    if (!c.isSelect) {
                                        c.isSelect = true
                                        videoHeader.selectCount++
                                        selectedList.add(c)
                                    }
                                }
                            }
                            EventBus.getDefault().post(PrivateAlbumSelectBean())
                            adapter.notifyDataSetChanged()
                        }
                        R.id.cbAlbumItem -> {
                            val cbVideo = view as ImageView
                            val videoPath = adapter.data[position] as PrivateAlbumInfo
                            val videoHeader =
                                adapter.data[albumAdapter().findParentNode(position)] as AlbumHeaderNode
                            // As with pictures, unselecting clears the header flag and selecting
                            // only raises selectCount.
                            if (videoPath.isSelect) {
                                cbVideo.setImageResource(R.drawable.ic_app_unselect)
                                selectedList.remove(videoPath)
                                videoHeader.isChecked = false
                                videoHeader.selectCount--
                                videoPath.isSelect = false
                            } else {
                                StatisticsAgent.onFbEvent("私密相册_视频_选择_单独勾选")
                                cbVideo.setImageResource(R.drawable.ic_app_select)
                                selectedList.add(videoPath)
                                videoHeader.selectCount++
                                videoPath.isSelect = true
                            }
                            // Here the event is posted before the header row refresh, the reverse
                            // of the picture branch.
                            EventBus.getDefault().post(PrivateAlbumSelectBean())
                            adapter.notifyItemChanged(albumAdapter().findParentNode(position))
                        }
                        R.id.rlAlbumItem -> {
                            StatisticsAgent.onFbEvent("私密相册点击视频播放")
                            StatisticsAgent.onFbEvent("私密相册全屏预览总和")
                            StatisticsAgent.onFbEvent("私密相册视频全屏预览")
                            // The video preview opens only when an item exists at the position, it
                            // has a non-null path and the fragment is still attached to an
                            // activity; otherwise the tap does nothing.
                            val videoInfo = adapter.data.getOrNull(position) as PrivateAlbumInfo?
                            val videoPath = videoInfo?.path
                            videoPath?.let {
                                this.activity?.let { activity ->
                                    activity.routeTo(
                                        "/album/video_preview",
                                        VideoPreviewListener(it, videoInfo)
                                    )
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
