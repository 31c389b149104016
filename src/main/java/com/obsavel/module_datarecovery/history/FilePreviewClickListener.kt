/*
 * Routes clicks on the file preview screen to one action, picked by the integer given at
 * construction: closing the screen, confirming deletion, sharing, or opening the file in another
 * app. Every branch except closing reads the current record from the activity's view model at
 * click time, so it acts on whatever record is loaded when the click happens. The share and open
 * branches first check that the file at the record's original path still exists, and show the
 * cp417 message if it does not. They pass a URI from the activity's getUriForFile and grant the
 * receiving app read access to it.
 */
package com.obsavel.module_datarecovery.history

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.view.Window
import android.widget.Toast
import com.clean.master.duplicatephoto.security.boost.R
import java.io.File

/**
 * The action code is fixed for each instance, so each button needs its own listener; 0, 1, 2 and 3
 * have their own branches, and every other value falls through to the video-open branch.
 */
class FilePreviewClickListener(
    private val activity: FilePreviewActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.finish()
            1 -> {
                // A new dialog is built on each click, and both button lookups are null-safe, so a
                // layout without one of those ids leaves that button unwired.
                val dialog = Dialog(activity)
                // The no-title feature must be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dr_dialog_delete_confirm)
                // The transparent window background hides the default dialog frame, so only the
                // layout's own background shows.
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.findViewById<View>(R.id.btn_cancel)?.setOnClickListener { dialog.dismiss() }
                dialog.findViewById<View>(R.id.btn_delete)?.setOnClickListener {
                    val record = activity.viewModel.record.value
                    // If no record is loaded yet, tapping delete does nothing and the dialog stays
                    // open; the dialog is dismissed only after deleteRecord is called.
                    if (record != null) {
                        activity.viewModel.deleteRecord(record.recordId, record.originalPath)
                        dialog.dismiss()
                    }
                }
                dialog.show()
            }
            2 -> {
                // When no record is loaded, share quietly does nothing.
                val record = activity.viewModel.record.value ?: return
                val file = File(record.originalPath)
                if (!file.exists()) {
                    Toast.makeText(activity, R.string.cp417, Toast.LENGTH_SHORT).show()
                    return
                }
                val uri = activity.getUriForFile(file)
                // ACTION_SEND carries the file as EXTRA_STREAM with a MIME type derived from the
                // file name; the read flag lets the chosen app open the URI.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = FilePreviewActivity.getMimeType(record.fileName)
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                activity.startActivity(Intent.createChooser(intent, null))
            }
            3 -> {
                val record = activity.viewModel.record.value ?: return
                val file = File(record.originalPath)
                if (!file.exists()) {
                    Toast.makeText(activity, R.string.cp417, Toast.LENGTH_SHORT).show()
                    return
                }
                val uri = activity.getUriForFile(file)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, FilePreviewActivity.getMimeType(record.fileName))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // type; catching it shows cp416 instead of ending the activity with an error.
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, R.string.cp416, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val record = activity.viewModel.record.value ?: return
                val file = File(record.originalPath)
                if (!file.exists()) {
                    Toast.makeText(activity, R.string.cp417, Toast.LENGTH_SHORT).show()
                    return
                }
                val uri = activity.getUriForFile(file)
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "video/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(activity, R.string.cp416, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
