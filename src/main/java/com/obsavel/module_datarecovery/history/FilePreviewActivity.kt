/*
 * Shows one recovered file from the history. initData passes recordId, filled from the
 * key_record_id extra, to the view model. The record LiveData then drives showRecord, which fills
 * the details and picks either an image preview or a file icon. The buttons get listeners built
 * with this activity and an index, and a delete result either closes the screen or shows a toast.
 */
package com.obsavel.module_datarecovery.history

import android.net.Uri
import android.text.format.Formatter
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.clean.master.duplicatephoto.security.boost.R
import com.obsavel.framework.common.data.entity.RecoveryRecordEntity
import com.obsavel.module_datarecovery.databinding.DrActivityFilePreviewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One recovered file of the history: its preview and details, with delete, share, open and play
 * ([FilePreviewClickListener]).
 */
@AndroidEntryPoint
@Route(path = "/datarecovery/file_preview")
class FilePreviewActivity : Hilt_FilePreviewActivity<DrActivityFilePreviewBinding, FilePreviewViewModel>() {

    override fun layoutResId(): Int = R.layout.dr_activity_file_preview
    override fun viewModelId(): Int = 20
    override val viewModel: FilePreviewViewModel by viewModels()

    /**
     * Empty until injection. With no key_record_id extra it stays empty, and loadRecord then
     * receives an empty id.
     */
    @Autowired(name = "key_record_id")
    @JvmField
    var recordId: String = ""

    override fun initView() {
        super.initView()
        supportActionBar?.hide()
        // There are five views with five listener instances, each built with this activity and its
        // own index from 0 to 4, which is what sets the actions apart.
        binding.btnBack.setOnClickListener(FilePreviewClickListener(this, 0))
        binding.btnDelete.setOnClickListener(FilePreviewClickListener(this, 1))
        binding.btnShare.setOnClickListener(FilePreviewClickListener(this, 2))
        binding.btnOpen.setOnClickListener(FilePreviewClickListener(this, 3))
        binding.previewVideoOverlay.setOnClickListener(FilePreviewClickListener(this, 4))
    }

    override fun initData() {
        viewModel.loadRecord(recordId)
    }

    override fun initObserver() {
        viewModel.record.observe(this) { record -> if (record != null) showRecord(record) }
        viewModel.deleteResult.observe(this) { result ->
            when (result) {
                // Only SUCCESS closes the screen. Every other DeleteResult shows the failure toast
                // and leaves the preview open.
                FilePreviewViewModel.DeleteResult.SUCCESS -> finish()
                else -> Toast.makeText(this, R.string.dr_delete_failed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showRecord(record: RecoveryRecordEntity) {
        // The file is checked on disk at display time, so a recovered copy that was moved or
        // deleted since then shows the unavailable view and no preview.
        val file = File(record.originalPath)
        val isMedia = record.fileType == "PHOTO" || record.fileType == "VIDEO"
        binding.tvNameValue.text = record.fileName
        binding.tvPathValue.text = record.originalPath
        binding.tvSizeValue.text = Formatter.formatFileSize(this, record.fileSize)
        binding.tvDateValue.text = SimpleDateFormat("MMM dd.yyyy", Locale.US).format(Date(record.recoverTime))
        binding.tvResolutionValue.text = record.resolution ?: "-"
        // duration is in milliseconds: 125000 gives 125 seconds, shown as "02:05". Minutes don't
        // roll into hours, so 3725000 shows "62:05", and null shows "-".
        binding.tvDurationValue.text = record.duration?.let { ms ->
            String.format(Locale.US, "%02d:%02d", ms / 1000 / 60, ms / 1000 % 60)
        } ?: "-"
        // Documents have no resolution or duration.
        val mediaRows = if (isMedia) View.VISIBLE else View.GONE
        binding.rowResolution.visibility = mediaRows
        binding.dividerResolution.visibility = mediaRows
        binding.rowDuration.visibility = if (record.fileType == "VIDEO") View.VISIBLE else View.GONE
        // Copies the row's visibility just set above, so this line must stay after it.
        binding.dividerDuration.visibility = binding.rowDuration.visibility
        // A video whose file is gone gets no play overlay, only the unavailable view.
        binding.previewVideoOverlay.visibility = if (record.fileType == "VIDEO" && file.exists()) View.VISIBLE else View.GONE
        binding.previewUnavailable.visibility = if (file.exists()) View.GONE else View.VISIBLE
        if (isMedia && file.exists()) {
            binding.previewImage.visibility = View.VISIBLE
            binding.previewFileIcon.visibility = View.GONE
            Glide.with(this).load(file).placeholder(R.drawable.dr_bg_thumbnail_placeholder).into(binding.previewImage)
        } else {
            binding.previewImage.visibility = View.GONE
            binding.previewFileIcon.visibility = View.VISIBLE
            binding.previewFileIcon.setImageResource(R.drawable.dr_ic_file_other)
        }
    }

    /**
     * FileProvider throws IllegalArgumentException for a file outside the paths the provider is
     * set up to share.
     */
    fun getUriForFile(file: File): Uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)

    /**
     * Lowercasing matters here: "Report.PDF" gives "pdf" and so "application/pdf", while
     * "a.tar.gz" gives just "gz".
     */
    companion object {
        /** The MIME type of the name's extension, or any type when it is unknown. */
        fun getMimeType(name: String): String =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase()) ?: "*/*"
    }
}
