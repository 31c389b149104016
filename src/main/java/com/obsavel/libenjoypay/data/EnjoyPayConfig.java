/*
 * A mutable holder for the payment settings, with one private field per setting and a getter and
 * setter for each. It has three constructors, and all of them end in the full eleven-argument one.
 * The no-argument constructor passes the same values as the field initialisers. The mask
 * constructor swaps in the default for each parameter whose bit is set. The defaults are written
 * in three places: the initialisers, the no-argument call and the mask constructor. A change to a
 * default must be made in all three.
 */
package com.obsavel.libenjoypay.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 初始化支付参数
 * */
public final class EnjoyPayConfig {
    // 运行模式
    private boolean debugModel = false;
    // 包名
    private String pkgName = "com.obsavel.videoeditor";
    // 语言
    private String lang = "zh-CN";
    // 安装渠道
    private String channelName = null;
    // uuid
    private String uuId = "bc518d2a-1d4f-3daa-b030-be4014845dc7";
    // 版本号，默认值
    private String versionCode = "2698";
    // 版本名
    private String versionName = "9.3.6 cn";
    // 用户id
    private int userId = 0;
    // 支付方式
    private int payType = 0;
    // 小米OpenId，小米专用
    private String openId = null;
    // 友盟渠道
    private String umengChannel = null;

    public final String getChannelName() {
        return channelName;
    }

    public final int getPayType() {
        return payType;
    }

    public final String getVersionCode() {
        return versionCode;
    }

    public final String getOpenId() {
        return openId;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final String getUmengChannel() {
        return umengChannel;
    }

    public final int getUserId() {
        return userId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public final String getLang() {
        return lang;
    }

    public final String getUuId() {
        return uuId;
    }

    public final void setLang(String lang) {
        this.lang = lang;
    }

    public final void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Stores any int as it is; nothing here checks it against the EnjoyPayment codes.
     */
    public final void setPayType(int payType) {
        this.payType = payType;
    }

    public final String getVersionName() {
        return versionName;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public final void setUmengChannel(String umengChannel) {
        this.umengChannel = umengChannel;
    }

    public final boolean getDebugModel() {
        return debugModel;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Replaces the default uuid; a null argument is stored unchanged.
     */
    public final void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public final void setDebugModel(boolean debugModel) {
        this.debugModel = debugModel;
    }

    public final void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * Delegates with exactly the field-initialiser values, so a new EnjoyPayConfig() holds the
     * same defaults the fields declare.
     */
    public EnjoyPayConfig() {
        this(false, "com.obsavel.videoeditor", "zh-CN", null, "bc518d2a-1d4f-3daa-b030-be4014845dc7", "2698", "9.3.6 cn", 0, 0, null, null);
    }

    /**
     * Assigns each argument as given, with no null or range check, so null strings and any int
     * values are kept as they are.
     */
    public EnjoyPayConfig(boolean debugModel, String pkgName, String lang, String channelName, String uuId, String versionCode, String versionName, int userId, int payType, String openId, String umengChannel) {
        this.debugModel = debugModel;
        this.pkgName = pkgName;
        this.lang = lang;
        this.channelName = channelName;
        this.uuId = uuId;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.userId = userId;
        this.payType = payType;
        this.openId = openId;
        this.umengChannel = umengChannel;
    }

    // 默认参数构造：mask中置位的参数使用默认值
    public EnjoyPayConfig(boolean debugModel, String pkgName, String lang, String channelName, String uuId, String versionCode, String versionName, int userId, int payType, String openId, String umengChannel, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask picks the default for the n-th parameter, from 1 for debugModel up to
        // 0x400 for umengChannel; bits above 0x400 are ignored and the marker is never read. For
        // example, mask 0x22 is 0x20 | 0x02, so pkgName and versionCode take their defaults and
        // every other argument is kept.
        this((mask & 1) != 0 ? false : debugModel,
                (mask & 2) != 0 ? "com.obsavel.videoeditor" : pkgName,
                (mask & 4) != 0 ? "zh-CN" : lang,
                (mask & 8) != 0 ? null : channelName,
                (mask & 0x10) != 0 ? "bc518d2a-1d4f-3daa-b030-be4014845dc7" : uuId,
                (mask & 0x20) != 0 ? "2698" : versionCode,
                (mask & 0x40) != 0 ? "9.3.6 cn" : versionName,
                (mask & 0x80) != 0 ? 0 : userId,
                (mask & 0x100) != 0 ? 0 : payType,
                (mask & 0x200) != 0 ? null : openId,
                (mask & 0x400) != 0 ? null : umengChannel);
    }
}
