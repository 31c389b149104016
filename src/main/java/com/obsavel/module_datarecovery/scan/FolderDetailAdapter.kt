/*
 * Binds one folder's recoverable files to rows, choosing a photo, video or document row from the
 * scan type given at construction. The adapter keeps no selection of its own. Each bind asks
 * selectionChecker whether a file id is selected and draws the check icon from the answer. A tap
 * hands the file and its current adapter position to onToggle. A bind with a "selection" payload
 * redraws only the check icon and leaves thumbnails and text as they are.
 */
package com.obsavel.module_datarecovery.scan

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.RecoverableFile

import java.util.Locale

class FolderDetailAdapter(
    private val scanType: String,
    private val selectionChecker: (String) -> Boolean,
    private val onToggle: (RecoverableFile, Int) -> Unit
) : ListAdapter<RecoverableFile, RecyclerView.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Files count as the same row when their ids match, and that row is redrawn only when
         * equals reports a difference, so the id keeps a row's identity across submitList calls.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<RecoverableFile>() {
            override fun areItemsTheSame(a: RecoverableFile, b: RecoverableFile) = a.id == b.id
            override fun areContentsTheSame(a: RecoverableFile, b: RecoverableFile) = a == b
        }
    }

    /**
     * The type is chosen per adapter, not per item. "PHOTO" gives 0, "VIDEO" gives 1, and any
     * other value, "DOCUMENT" included, gives 2, which onCreateViewHolder maps to the document
     * row.
     */
    override fun getItemViewType(position: Int): Int = when (scanType) {
        "PHOTO" -> 0
        "VIDEO" -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(R.layout.dr_item_detail_photo, parent, false)
                val lp = view.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Photo and video rows are made a quarter of the parent's measured width tall; a
                // 1080 px wide list gives 270 px rows, and an unmeasured parent gives 0.
                lp.height = parent.measuredWidth / 4
                view.layoutParams = lp
                PhotoViewHolder(view)
            }
            1 -> {
                val view = inflater.inflate(R.layout.dr_item_detail_video, parent, false)
                val lp = view.layoutParams ?: ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.height = parent.measuredWidth / 4
                view.layoutParams = lp
                VideoViewHolder(view)
            }
            else -> {
                val view = inflater.inflate(R.layout.dr_item_detail_doc, parent, false)
                DocViewHolder(view)
            }
        }
    }

    /**
     * Any payload list that contains "selection" takes the short path. Other payloads and an empty
     * list go to super, which runs the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("selection")) {
            val file = getItem(position)
            // The caller is asked again here, so the icon matches the selection as it stands at
            // rebind time.
            val selected = selectionChecker(file.id)
            val checkRes = R.drawable.dr_ic_photo_unselect
            val checkedRes = R.drawable.dr_ic_photo_select
            when (holder) {
                is PhotoViewHolder -> holder.check.setImageResource(
                    if (selected) checkedRes else checkRes
                )
                is VideoViewHolder -> holder.check.setImageResource(
                    if (selected) checkedRes else checkRes
                )
                is DocViewHolder -> holder.check.setImageResource(
                    if (selected) checkedRes else checkRes
                )
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    @Suppress("KotlinConstantConditions")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val file = getItem(position)
        val id = file.id
        val selected = selectionChecker(id)
        val checkRes = R.drawable.dr_ic_photo_unselect
        val checkedRes = R.drawable.dr_ic_photo_select

        when (holder) {
            is PhotoViewHolder -> {
                Glide.with(holder.itemView.context)
                    .load(file.thumbnailPath)
                    .centerCrop()
                    .placeholder(R.drawable.dr_bg_thumbnail_placeholder)
                    .into(holder.thumbnail)
                holder.check.setImageResource(if (selected) checkedRes else checkRes)
                // bindingAdapterPosition is read at tap time rather than captured now, so it
                // follows moves made since binding. It is RecyclerView.NO_POSITION (-1) once the
                // holder no longer belongs to an adapter.
                holder.itemView.setOnClickListener { onToggle(file, holder.bindingAdapterPosition) }
            }
            is VideoViewHolder -> {
                Glide.with(holder.itemView.context)
                    .load(file.thumbnailPath)
                    .centerCrop()
                    .placeholder(R.drawable.dr_bg_thumbnail_placeholder)
                    .into(holder.thumbnail)

                // Try to get duration: first from file, then from original path
                var durationMs: Long? = file.duration
                val sizeBytes = file.fileSize

                // The fallback runs only when the stored duration is missing or not positive and
                // an original path exists. Any exception leaves the value unchanged.
                if ((durationMs == null || durationMs <= 0) && !file.originalPath.isNullOrBlank()) {
                    try {
                        val info = hl.productor.aveditor.MediaSourceInfo(file.originalPath)
                        if (durationMs == null || durationMs <= 0) {
                            durationMs = info.getDuration()
                        }
                    } catch (_: Exception) {
                        // Duration stays unknown and is shown as 00:00
                    }
                }

                // Format duration for display
                val durationStr = if (durationMs != null && durationMs > 0) {
                    val totalSeconds = durationMs / 1000
                    val minutes = totalSeconds / 60
                    val seconds = totalSeconds % 60
                    // For example, 125000 ms is 125 s and shows "02:05". Minutes are not folded
                    // into hours, so 3725000 ms shows "62:05".
                    String.format("%02d:%02d", minutes, seconds)
                } else {
                    "00:00"
                }
                holder.duration.text = durationStr

                holder.size.text = Formatter.formatFileSize(holder.itemView.context, sizeBytes)

                holder.check.setImageResource(if (selected) checkedRes else checkRes)
                holder.itemView.setOnClickListener { onToggle(file, holder.bindingAdapterPosition) }
            }
            is DocViewHolder -> {
                // The extension is the lowercase text after the last dot, or empty when the name
                // has no dot. So "Report.PDF" gets the document icon, and a name without a dot
                // gets the generic one.
                val ext = file.fileName.substringAfterLast('.', "").lowercase()
                val iconRes = when (ext) {
                    "doc", "docx", "pdf", "ppt", "pptx", "xls", "xlsx", "txt" ->
                        R.drawable.dr_ic_file_doc
                    "apk" -> R.drawable.dr_ic_file_apk
                    else -> R.drawable.dr_ic_file_other
                }
                holder.icon.setImageResource(iconRes)
                holder.name.text = file.fileName
                val sizeStr = Formatter.formatFileSize(holder.itemView.context, file.fileSize)
                // US month names are used whatever the device locale, and Date reads deleteTime as
                // milliseconds since the epoch.
                val dateStr = java.text.SimpleDateFormat("MMM dd.yyyy", Locale.US)
                    .format(java.util.Date(file.deleteTime))
                holder.size.text = "$sizeStr · $dateStr · File"
                holder.check.setImageResource(if (selected) checkedRes else checkRes)
                holder.itemView.setOnClickListener { onToggle(file, holder.bindingAdapterPosition) }
            }
        }
    }

    /**
     * Each layout must contain every id looked up here. The views are found once when the holder
     * is created and are reused on every bind.
     */
    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.iv_thumbnail)
        val check: ImageView = view.findViewById(R.id.iv_check)
    }
    class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.iv_thumbnail)
        val duration: TextView = view.findViewById(R.id.tv_duration)
        val size: TextView = view.findViewById(R.id.tv_file_size)
        val check: ImageView = view.findViewById(R.id.iv_check)
    }
    class DocViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_file_icon)
        val name: TextView = view.findViewById(R.id.tv_file_name)
        val size: TextView = view.findViewById(R.id.tv_file_size)
        val check: ImageView = view.findViewById(R.id.iv_check)
    }
}
