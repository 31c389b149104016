/*
 * Keeps one process-wide set of selected ids and caps non-subscribers at three. Any refused add
 * sets limitReached.
 */
package com.obsavel.module_datarecovery.recover

import com.obsavel.framework.common.mmkv.VipPref

/**
 * 选择状态管理器；非订阅用户最多选择 3 项。
 */
object SelectionManager {
    val selectedIds = mutableSetOf<String>()

    @Volatile
    var limitReached: Boolean = false

    fun isSelected(id: String): Boolean = selectedIds.contains(id)

    fun trySelect(id: String): Boolean {
        // An id that is already selected counts as a success even when the cap is reached.
        if (selectedIds.contains(id)) return true
        if (!VipPref.googlePlaySub && selectedIds.size >= 3) {
            limitReached = true
            return false
        }
        selectedIds.add(id)
        return true
    }

    fun selectAll(ids: List<String>): Boolean {
        val isSub = VipPref.googlePlaySub
        if (isSub) {
            selectedIds.addAll(ids)
            return true
        }
        for (id in ids) {
            // Ids are added in order until the cap. For example, with one id already selected and
            // five passed, two are added and then false is returned, leaving three.
            if (selectedIds.size >= 3) {
                limitReached = true
                return false
            }
            selectedIds.add(id)
        }
        return true
    }
}
