/*
 * selectedSize is not computed from selectedList, so whoever changes the list must update the size
 * too.
 */
package com.obsavel.module_galleryclean.bean

import com.obsavel.framework.common.data.entity.ImageDetailInfo

/** The current selection of a gallery list and the sum of its file sizes in bytes. */
class PicInfoBean {
    val selectedList: MutableList<ImageDetailInfo> = mutableListOf()
    var selectedSize: Long = 0L
}
