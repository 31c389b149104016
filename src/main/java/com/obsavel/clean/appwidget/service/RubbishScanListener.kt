/*
 * Callbacks for one scan, in this order: onStart, then onScanning for every entry walked and
 * onFileFound for each junk file, then either onFinish or onCancel.
 */
package com.obsavel.clean.appwidget.service

import com.obsavel.framework.common.bean.FileInfoBean
import com.obsavel.framework.common.bean.FileListsInfoBean
import com.obsavel.framework.common.bean.FilesInfoBean

/**
 * Progress and result of a [RubbishCleaner] scan.
 */
interface RubbishScanListener {
    fun onStart()

    fun onScanning(path: String, size: Long)

    fun onFileFound(info: FileInfoBean)

    /** [rubbishList] holds one group per junk kind; [memory] is the RAM group, which this scan leaves empty. */
    fun onFinish(rubbishList: FileListsInfoBean, memory: FilesInfoBean)

    fun onCancel()
}
