/*
 * Holds constants for cleaning: scan-type codes 1111 to 1113, file-category codes 1000 to 1020,
 * size and level thresholds, and path suffixes for a data recovery folder. SCAN_LEVEL and
 * BIG_FILE_SIZE are var, so any code can change them at runtime and every later reader sees the
 * new value.
 */
package com.obsavel.framework.common

import android.os.Environment

object AppConstant {

    //clean type
    //普通清理扫描
    const val CLEAN_TYPE_SMART_CLEAN = 1111

    //自动clean service扫描
    const val CLEAN_TYPE_CLEAN_SERVICE = 1112

    //自动clean activity扫描
    const val CLEAN_TYPE_CLEAN_ACTIVITY = 1113

    //SCAN级别
    var SCAN_LEVEL = 20

    //大文件筛选最小值
    var BIG_FILE_SIZE = 10 * 1024 * 1024L //10M

    //垃圾等到文件夹
    val RUBBISH_LEVEL = 1

    /**
     * 文件类型
     */
    val FILE: Int = 1000              //文件
    /**
     * Category codes run without gaps from FILE at 1000 to FILE_APP_CACHE at 1020; a new category
     * needs an unused number so codes stay distinct.
     */
    const val FILE_APK: Int = 1001          //apk
    const val FILE_LOG: Int = 1002          //日志文件
    const val FILE_TEMP: Int = 1003         //临时文件
    const val FILE_CACHE: Int = 1004        //缓存文件
    const val FILE_MEMORY: Int = 1005       //大内存

    const val FILE_UNINSTALL_RESIDUAL: Int = 1006
    const val FILE_AD: Int = 1007
    const val FILE_THUMBNAILS: Int = 1008
    const val FILE_EMPTY_FOLDER: Int = 1009
    /**
     * Plain val rather than const, like FILE, so it is read through the object at runtime instead
     * of being inlined.
     */
    val FILE_RUBBBISH: Int = 1010  //其他

    const val FILE_PIC: Int = 1011
    const val FILE_VIDEO: Int = 1012
    const val FILE_AUDIO: Int = 1013
    const val FILE_DOC: Int = 1014
    const val FILE_TXT: Int = 1015
    const val FILE_ZIP: Int = 1016
    const val FILE_CONVERSATION_FILE: Int = 1017
    const val FILE_RECEIVE_FILES: Int = 1018
    const val FILE_SYSTEM: Int = 1019

    const val FILE_APP_CACHE: Int = 1020  //应用缓存文件

    const val DATA_RECOVERY_FOLDER_NAME = "DataRecovery"
    /**
     * Each suffix sits under a /files/ segment and ends in DATA_RECOVERY_FOLDER_NAME; with the
     * standard Environment values the first is "/files/Pictures/DataRecovery".
     */
    val DATA_RECOVERY_EXCLUDED_DIRECTORY_SUFFIXES =
        listOf(
            "/files/${Environment.DIRECTORY_PICTURES}/$DATA_RECOVERY_FOLDER_NAME",
            "/files/${Environment.DIRECTORY_MOVIES}/$DATA_RECOVERY_FOLDER_NAME",
            "/files/${Environment.DIRECTORY_DOCUMENTS}/$DATA_RECOVERY_FOLDER_NAME",
            "/files/$DATA_RECOVERY_FOLDER_NAME",
        )

}
