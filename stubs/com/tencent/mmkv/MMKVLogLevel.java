// Stand-in for MMKV (com.tencent:mmkv): the log levels that the app passes to MMKV.initialize.
package com.tencent.mmkv;

/**
 * Only two of MMKV's log levels exist in this stub; the library's MMKVLogLevel also has
 * LevelDebug, LevelWarning and LevelError.
 */
public enum MMKVLogLevel {
    LevelInfo,
    LevelNone
}
