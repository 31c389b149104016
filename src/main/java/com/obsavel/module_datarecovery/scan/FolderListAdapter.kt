/*
 * Shows one row per folder group with its name, its file count as "(N)" and, when the layout has
 * one, a badge with how many of its files are selected. Media rows also load up to three preview
 * thumbnails, while document rows get a fixed folder icon. A tap passes the whole group to
 * onClick.
 */
package com.obsavel.module_datarecovery.scan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.FolderGroup

/**
 * Photo/video folders use the media layout with preview thumbnails and a selected count badge.
 * Documents use the file layout with a folder icon.
 */
class FolderListAdapter(
    private val scanType: String,
    private val onClick: (FolderGroup) -> Unit
) : ListAdapter<FolderGroup, FolderListAdapter.ViewHolder>(diffCallback) {

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<FolderGroup>() {
            // Folder names identify rows across list updates, so a new selected count for the same
            // folder redraws that row in place.
            override fun areItemsTheSame(a: FolderGroup, b: FolderGroup) = a.folderName == b.folderName
            override fun areContentsTheSame(a: FolderGroup, b: FolderGroup) = a == b
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutRes = if (scanType == "DOCUMENT")
            R.layout.dr_item_folder_file else R.layout.dr_item_folder_media
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val group = getItem(position)

        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_folder_name)
        val tvCount = holder.itemView.findViewById<TextView>(R.id.tv_file_count)
        tvName.text = group.folderName
        // Total file count in this group, shown as "(N)"
        tvCount.text = "(${group.fileCount})"

        // Looked up as nullable because a layout may lack the badge. A count of 0 hides it with
        // GONE.
        val tvBadge = holder.itemView.findViewById<TextView?>(R.id.tv_selected_badge)
        if (tvBadge != null) {
            if (group.selectedCount > 0) {
                tvBadge.isVisible = true
                tvBadge.text = group.selectedCount.toString()
            } else {
                tvBadge.isVisible = false
            }
        }

        if (scanType != "DOCUMENT") {
            val previews = listOf(
                holder.itemView.findViewById<ImageView>(R.id.iv_preview_1),
                holder.itemView.findViewById<ImageView>(R.id.iv_preview_2),
                holder.itemView.findViewById<ImageView>(R.id.iv_preview_3)
            )
            // Converts 10 dp to pixels; at density 3.0 that is 30 px.
            val radiusPx = (10 * holder.itemView.context.resources.displayMetrics.density).toInt()
            // Posted so it runs after the row has been laid out. It then copies the first
            // preview's height to all three previews.
            previews[0].post(PreviewHeightRunnable(previews[0], previews))
            // Slots past the group's preview count are made INVISIBLE rather than GONE, so they
            // keep their space. With two preview files, slots 0 and 1 load images and slot 2 stays
            // empty.
            previews.forEachIndexed { i, em ->
                if (i < group.previewFiles.size) {
                    em.isVisible = true
                    Glide.with(holder.itemView.context)
                        .load(group.previewFiles[i].thumbnailPath)
                        .transform(CenterCrop(), RoundedCorners(radiusPx))
                        .placeholder(R.drawable.dr_bg_thumbnail_placeholder)
                        .into(em)
                } else {
                    em.isInvisible = true
                }
            }
        } else {
            // The safe call skips layouts that have no folder icon.
            holder.itemView.findViewById<ImageView?>(R.id.iv_folder_icon)?.setImageResource(
                R.drawable.dr_ic_folder_blue
            )
        }

        holder.itemView.setOnClickListener { this.onClick(group) }
    }
}
