/*
 * Deletes the files of every group one by one through FileManagerUtil, building each File from its
 * path; the groups and their lists are left unchanged.
 */
package com.obsavel.framework.common.utils

import com.obsavel.framework.common.bean.FilesInfoBean
import java.io.File

object CleanUtils {

    /**
     * Deletes every file of every group, whatever its selection.
     */
    @JvmStatic
    fun cleanAll(groups: List<FilesInfoBean>) {
        for (group in groups) {
            for (file in group.filesList) {
                FileManagerUtil.delete(File(file.filePath))
            }
        }
    }
}
