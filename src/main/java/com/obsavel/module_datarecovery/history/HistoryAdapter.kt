/*
 * Shows recovery records in a RecyclerView, one row per record with its name, a size, date and
 * type line, and either a rounded thumbnail or a file-type icon. Rows are matched by recordId for
 * identity and by equals for content, so a record with the same id but changed fields is rebound
 * in place. Tapping a row passes its record to the onItemClick callback supplied by the owner.
 */
package com.obsavel.module_datarecovery.history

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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 恢复记录列表适配器
 *
 * 使用 ListAdapter + DiffUtil，DiffUtil 在后台线程计算差异。
 */
class HistoryAdapter(
    val onItemClick: (RecoveryRecordEntity) -> Unit
) : ListAdapter<RecoveryRecordEntity, HistoryAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity uses only recordId, so a new id counts as a new row even when every other field
         * matches; contents are compared with the entity's equals.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecoveryRecordEntity>() {
            override fun areItemsTheSame(
                oldItem: RecoveryRecordEntity,
                newItem: RecoveryRecordEntity
            ): Boolean = oldItem.recordId == newItem.recordId

            override fun areContentsTheSame(
                oldItem: RecoveryRecordEntity,
                newItem: RecoveryRecordEntity
            ): Boolean = oldItem == newItem
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.iv_thumbnail)
        val fileIcon: ImageView = view.findViewById(R.id.iv_file_icon)
        val fileName: TextView = view.findViewById(R.id.tv_file_name)
        val fileInfo: TextView = view.findViewById(R.id.tv_file_info)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.dr_item_history, parent, false)
        return ViewHolder(view)
    }

    /**
     * 绑定视图逻辑
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.fileName.text = item.fileName
        // formatFileSize takes the context so the unit labels and number format follow the
        // device's settings.
        val sizeStr = Formatter.formatFileSize(holder.itemView.context, item.fileSize)
        // A formatter is built on each bind with Locale.US, so month abbreviations stay English
        // whatever the device language; the pattern gives abbreviated month, two-digit day, a dot,
        // then four-digit year.
        val dateStr = SimpleDateFormat("MMM dd.yyyy", Locale.US).format(Date(item.recoverTime))
        // Only the exact uppercase strings PHOTO and VIDEO get their own label; any other
        // fileType, including lowercase variants, shows File.
        val typeStr = when (item.fileType) {
            "PHOTO" -> "Photo"
            "VIDEO" -> "Video"
            else -> "File"
        }
        holder.fileInfo.text = "$sizeStr · $dateStr · $typeStr"

        // 重置视图状态
        holder.thumbnail.visibility = View.GONE
        // Both image views are hidden first because a recycled holder keeps the visibility from
        // its previous item; the branch below then makes exactly one of them visible.
        holder.fileIcon.visibility = View.GONE

        // 计算圆角像素值（10dp）
        val cornerRadius = (10 * holder.itemView.context.resources.displayMetrics.density).toInt()

        when (item.fileType) {
            "PHOTO", "VIDEO" -> {
                holder.thumbnail.visibility = View.VISIBLE
                val file = File(item.originalPath)
                // For a missing file Glide is skipped and the placeholder is set directly.
                if (file.exists()) {
                    Glide.with(holder.itemView.context)
                        .load(file)
                        .transform(CenterCrop(), RoundedCorners(cornerRadius))
                        .placeholder(R.drawable.dr_bg_thumbnail_placeholder)
                        .into(holder.thumbnail)
                } else {
                    holder.thumbnail.setImageResource(R.drawable.dr_bg_thumbnail_placeholder)
                }
            }
            else -> {
                holder.fileIcon.visibility = View.VISIBLE
                // The empty default makes a name without a dot yield an empty extension, which
                // falls to the generic icon; lowercasing lets "Report.PDF" match pdf.
                val ext = item.fileName.substringAfterLast('.', "").lowercase()
                val iconRes = when (ext) {
                    "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt" ->
                        R.drawable.dr_ic_file_doc
                    "zip", "rar", "7z", "tar", "gz" ->
                        R.drawable.dr_ic_file_archive
                    "mp3", "m4a", "aac", "ogg", "wav", "flac" ->
                        R.drawable.dr_ic_file_music
                    "apk" ->
                        R.drawable.dr_ic_file_apk
                    else ->
                        R.drawable.dr_ic_file_other
                }
                holder.fileIcon.setImageResource(iconRes)
            }
        }

        // The lambda captures the item from this bind, so a recycled row reports the record it was
        // most recently bound to.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
