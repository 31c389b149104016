package com.obsavel.libgeneral.log;

/**
 * Log categories. Each category logs under its own name as the android.util.Log tag, so its debug
 * output can be switched on with {@code adb shell setprop log.tag.<NAME> DEBUG}.
 */
public enum LogCategory {
    /** Local key-value storage (MMKV). */
    LC_STORE_DATA
}
