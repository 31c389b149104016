/*
 * Stores a network template UUID string and its time value under the "net_template_info" MMKV
 * store through MyMmkv, using static getters and setters. The getters never return null: a missing
 * or null value comes back as "" or 0.
 */
package com.obsavel.framework.common.mmkv;

import com.obsavel.framework.common.utils.MyMmkv;

/**
 * 网络模板信息
 */
public final class NetTemplatePref {
    /**
     * All four accessors use this store name, so renaming it makes values saved earlier
     * unreachable.
     */
    private final static String PREF_NAME = "net_template_info";
    public static final NetTemplatePref INSTANCE = new NetTemplatePref();

    private NetTemplatePref() {
    }

    /**
     * 网络模板UUID
     */
    public static String getNetTemplateUUID() {
        String netTemplateUUID = MyMmkv.INSTANCE.get(PREF_NAME, "net_template_uuid", "");
        // A null result is turned into an empty string, so callers can compare the UUID without a
        // null check.
        if (netTemplateUUID == null) {
            return "";
        } else {
            return netTemplateUUID;
        }
    }

    public static void setNetTemplateUUID(String value) {
        MyMmkv.INSTANCE.set(PREF_NAME, "net_template_uuid", value);
    }

    /**
     * 网络模板UUID时间
     */
    public static long getNetTemplateUUIDTime() {
        Long netTemplateUUIDTime = MyMmkv.INSTANCE.get(PREF_NAME, "net_template_uuid_time", 0L);
        // A null time is returned as 0, which also covers unboxing a null Long.
        if (netTemplateUUIDTime == null) {
            return 0;
        } else {
            return netTemplateUUIDTime;
        }
    }

    public static void setNetTemplateUUIDTime(long value) {
        MyMmkv.INSTANCE.set(PREF_NAME, "net_template_uuid_time", value);
    }
}
