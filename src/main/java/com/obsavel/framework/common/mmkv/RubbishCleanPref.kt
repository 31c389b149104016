/*
 * Stores two values in rubbish_clean_info: whether the junk clean screen shows its best state, and
 * how many bytes of junk remain, not counting memory. Null reads fall back to false and 0.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/**
 * @Description: 垃圾清理相关
 */
object RubbishCleanPref {
    private const val PREF_NAME = "rubbish_clean_info"

    //垃圾清理后是否显示为最佳状态
    @JvmStatic
    fun getRubbishPerfectState(): Boolean = MyMmkv.get(PREF_NAME, "rubbish_perfect_state", false) ?: false

    @JvmStatic
    fun setRubbishPerfectState(value: Boolean) = MyMmkv.set(PREF_NAME, "rubbish_perfect_state", value)

    //剩余垃圾大小(不含内存), 字节
    @JvmStatic
    fun getRubbishRemainingSizeWithoutMemory(): Long = MyMmkv.get(PREF_NAME, "rubbish_remaining_size_without_memory", 0L) ?: 0L

    @JvmStatic
    fun setRubbishRemainingSizeWithoutMemory(value: Long) = MyMmkv.set(PREF_NAME, "rubbish_remaining_size_without_memory", value)
}
