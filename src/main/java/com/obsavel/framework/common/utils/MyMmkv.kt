/*
 * Wraps MMKV as a process-wide key-value store addressed by a store id and a key. init loads the
 * native libraries through ReLinker and sets isMMKVInited only on full success. Every typed get
 * and set goes through getMmkv, which opens and caches one instance per id in mmkvInstance. When
 * no instance can be had, the calls log an error and return null or do nothing, so init must run
 * before any access. importToMMKV copies a SharedPreferences file into a store once, guarded by a
 * flag key in that store.
 */
package com.obsavel.framework.common.utils

import android.app.Application
import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import com.obsavel.libgeneral.log.EnBaseLogSwitch
import com.obsavel.libgeneral.log.EnToolLog
import com.obsavel.libgeneral.log.LogCategory
import com.obsavel.libgeneral.log.LogCategory.LC_STORE_DATA
import kotlin.jvm.internal.Ref

object MyMmkv : EnBaseLogSwitch() {
    private var context: Application? = null
    /**
     * Becomes true only when init finishes with every native library loaded, and is reset to false
     * when init or instance creation fails; while false, no new instance is created.
     */
    var isMMKVInited = false
    override fun giveLogCategory(): LogCategory {
        return LogCategory.LC_STORE_DATA
    }

    // 记录所有目前使用到的实例
    private var mmkvInstance = mutableMapOf<String, MMKV>()

    // 增加一个标记字段 记录数据是否是迁移了
    private var IS_IMPORT_FINISH = "is_import_finish"


    /**
     * A cached instance is returned at once, even after isMMKVInited has dropped. Creation happens
     * under the map lock, and an uninitialized state leaves mmkv null, so nothing is cached and a
     * later call after init can still succeed.
     */
    private fun getMmkv(id: String): MMKV? {
        var mmkv = mmkvInstance[id]
        if (mmkv == null) {
            synchronized(mmkvInstance) {
                if (isMMKVInited) {
                    try {
                        mmkv = MMKV.mmkvWithID(id, MMKV.SINGLE_PROCESS_MODE)
                    } catch (e: Exception) {
                        EnToolLog.error(LC_STORE_DATA, "MMKV获取实例失败", e.message)
                        // One failed open turns off creation for every id not yet cached, until
                        // init succeeds again.
                        isMMKVInited = false
                        return null
                    }
                }
                mmkv?.let { mmkvInstance[id] = it }
            }
        }
        return mmkv
    }

    fun clear(id: String) {
        // clearAll returns Unit, so the elvis branch runs only when getMmkv gives null.
        getMmkv(id)?.clearAll() ?: EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
    }

    /**
     * Null here means no instance could be obtained; an absent key yields defValue instead.
     */
    operator fun get(id: String, key: String, defValue: Set<String>?): Set<String>? {
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return null
        }
        return mmkv.decodeStringSet(key, defValue).apply {
            EnToolLog.debug(logCategory, this)
        }

    }


    fun isContain(id: String, key: String): Boolean? {
        // Gives null rather than false when the store is unavailable, so callers can tell a
        // missing store from a missing key.
        return getMmkv(id)?.containsKey(key) ?: run {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            null
        }
    }


    fun remove(id: String, key: String) {
        getMmkv(id)?.removeValueForKey(key) ?: EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")

    }

    /**
     * Values of a type outside the when list, such as Short or Char, fall through and are neither
     * stored nor logged.
     */
    operator fun set(id: String, key: String, value: Any?) {
        if (value == null) {
            EnToolLog.error(LC_STORE_DATA, id, "保存的值是null")
            return
        }

        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return
        }
        // The runtime type picks the encode overload, e.g. 5 goes to the Int branch and 5L to the
        // Long branch, so reading it back needs the matching get overload.
        when (value) {
            is String -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
        }
    }

    operator fun <T : Parcelable> get(id: String, key: String, defValue: Class<T>): T? {
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return null
        }
        return mmkv.decodeParcelable(key, defValue)
            .apply { EnToolLog.debug(logCategory, this) }
    }


    /**
     * The static type of defValue selects both the overload and the decode call, e.g. get(id, key,
     * 0L) uses decodeLong.
     */
    fun get(id: String, key: String, defValue: String = ""): String? {
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return null
        }
        return mmkv.decodeString(key, defValue)
            .apply { EnToolLog.debug(logCategory, this) }
    }


    operator fun set(id: String, key: String, value: Set<String>?) {
        if (value == null) {
            EnToolLog.error(LC_STORE_DATA, id, "保存的值是null")
            return
        }
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return
        }
        mmkv.encode(key, value)
    }

    fun get(id: String, key: String, defValue: Boolean = false): Boolean? {
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return null
        }
        return mmkv.decodeBool(key, defValue)
            .apply { EnToolLog.debug(logCategory, this) }
    }


    operator fun set(id: String, key: String, value: Parcelable?) {
        if (value == null) {
            EnToolLog.error(LC_STORE_DATA, id, "保存的值是null")
            return
        }

        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return
        }

        mmkv.encode(key, value)
    }

    /**
     * The default is 0 when the key is absent, or null when the store cannot be opened.
     */
    fun get(id: String, key: String, defValue: Long = 0): Long? {
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return null
        }
        return mmkv.decodeLong(key, defValue).apply { EnToolLog.debug(logCategory, this) }
    }

    fun get(id: String, key: String, defValue: Int = 0): Int? {
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return null
        }
        return mmkv.decodeInt(key, defValue)
            .apply { EnToolLog.debug(logCategory, this) }
    }


    fun get(id: String, key: String, defValue: Float = 0f): Float? {
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return null
        }
        return mmkv.decodeFloat(key, defValue).apply {
            EnToolLog.debug(logCategory, this)
        }
    }

    fun get(id: String, key: String, defValue: Double = 0.0): Double? {
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return null
        }
        return mmkv.decodeDouble(key, defValue).apply {
            EnToolLog.debug(logCategory, this)
        }
    }


    /**
     * With the null default, a null result can mean either an absent key or an unavailable store.
     */
    fun get(id: String, key: String, defValue: ByteArray? = null): ByteArray? {
        val mmkv = getMmkv(id)
        if (mmkv == null) {
            EnToolLog.error(LC_STORE_DATA, id, "实例获取或创建失败")
            return null
        }
        return mmkv.decodeBytes(key, defValue).apply {
            EnToolLog.debug(logCategory, this)
        }

    }

    /**
     * 加载so库,判断这个so是否能加载
     */
    private fun loadLibrary(
        context: Application,
        loadLibraryFailed: Ref.BooleanRef,
        libName: String
    ) {
        EnToolLog.debug(LC_STORE_DATA, "加载库", libName)
        try {
            // Throwable is caught because a failed native load raises an Error, not an Exception.
            // The failure goes into the shared BooleanRef instead of being thrown, so init can
            // inspect it after MMKV.initialize returns.
            ReLinker.loadLibrary(context, libName)
        } catch (e: Throwable) {
            EnToolLog.error(LC_STORE_DATA, "mmkv相关库加载失败", libName)
            loadLibraryFailed.element = true
        }
    }

    fun importToMMKV(
        context: Context,
        oldId: String,
        oldMode: Int = Context.MODE_PRIVATE,
        newId: String,
        newMode: Int = MMKV.SINGLE_PROCESS_MODE
    ): Boolean {
        // False is returned only for empty ids. When MMKV is not initialized, the call still
        // returns true without importing anything.
        if (TextUtils.isEmpty(oldId) || TextUtils.isEmpty(newId)) {
            EnToolLog.debug(LC_STORE_DATA, "文件名不能为空")
            return false
        }
        if (isMMKVInited) {
            val mmkv: MMKV = MMKV.mmkvWithID(newId, newMode)
            // The flag is read again inside the lock on this object, so concurrent callers for the
            // same store import at most once.
            if (!mmkv.decodeBool(IS_IMPORT_FINISH)) {
                synchronized(this) {
                    if (!mmkv.decodeBool(IS_IMPORT_FINISH)) {
                        val oldSP = context.getSharedPreferences(oldId, oldMode)
                        // The old file is cleared only after its contents are copied. The flag is
                        // written last, so an interrupted run imports again on the next call.
                        mmkv.importFromSharedPreferences(oldSP)
                        // 迁移后清空旧的SharedPreferences
                        oldSP.edit().clear().commit()
                        mmkv.encode(IS_IMPORT_FINISH, true)
                    }
                }
            }
            // Caching here keeps the instance opened with newMode, so later getMmkv calls for
            // newId reuse it instead of reopening in single-process mode.
            mmkvInstance[newId] = mmkv
            EnToolLog.debug(LC_STORE_DATA, "旧数据已经迁移完成")
        }
        return true
    }

    /**
     * 初始化MMKV
     */
    fun init(context: Application): String? {
        this.context = context
        val rootDir =
            context.filesDir.absolutePath + "/mmkv"
        // showLog comes from the log-switch base class, so MMKV's own logging follows the same
        // switch as this object's logs.
        val logLevel = if (showLog) {
            MMKVLogLevel.LevelInfo
        } else {
            MMKVLogLevel.LevelNone
        }
        val loadLibraryFailed = Ref.BooleanRef()
        try {
            val path = MMKV.initialize(
                rootDir,
                { libName ->
                    loadLibrary(
                        context = context,
                        loadLibraryFailed = loadLibraryFailed,
                        libName = libName
                    )
                },
                logLevel
            )
            // initialize can return a path even when a library failed to load, because loadLibrary
            // swallows the error; this check turns that case into a null result.
            if (loadLibraryFailed.element) {
                isMMKVInited = false
                return null
            }
            isMMKVInited = true
            return path
        } catch (e: Throwable) {
            EnToolLog.error(LC_STORE_DATA, "mmkv相关库初始化失败")
            isMMKVInited = false
        }
        return null
    }

}
