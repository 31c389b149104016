/*
 * Keeps the local video export count in the export_info store. The getter passes 0 as the default
 * for a key that has never been written.
 */
package com.obsavel.framework.common.mmkv

import com.obsavel.framework.common.utils.MyMmkv

/**
 * @Description: 导出相关
 */
object ExportPref {
    private const val PREF_NAME = "export_info"

    /**
     * 导出本地视频的次数. Nullable: null when the store cannot be opened (Java callers unbox it).
     */
    @JvmStatic
    var export_LocalVideo_count: Int?
        get() = MyMmkv.get(PREF_NAME, "export_LocalVideo_count", 0)
        set(value) = MyMmkv.set(PREF_NAME, "export_LocalVideo_count", value)
}
