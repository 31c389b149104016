/*
 * Carries the common fields sent with a payment request. Most fields can be built from defaults
 * through the mask constructor, which reads some of them from EnjoyPay's shared config. osType,
 * requestId and appVersion are final and have no setters, so they are fixed once the constructor
 * runs. The other fields stay mutable through setters.
 */
package com.obsavel.libenjoypay.data;

import com.obsavel.libenjoypay.EnjoyPay;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.Random;

public class EnjoyPayRequest {
    private String lang;
    private String versionCode;
    private String versionName;
    private String pkgName;
    private final int osType;
    private String umengChannel;
    private String uuId;
    private String imei;
    private final String requestId;
    private String actionId;
    private final String appVersion;
    private int isSandbox;

    /**
     * Passes mask 4095, which sets all twelve bits, so every argument given here is ignored. lang,
     * versionCode, versionName, pkgName and uuId come from the config, osType becomes 1 and
     * isSandbox 0. A requestId is generated, and umengChannel, imei, actionId and appVersion stay
     * null.
     */
    public EnjoyPayRequest() {
        this(null, null, null, null, 0, null, null, null, null, null, null, 0, 4095, null);
    }

    /**
     * Assigns each argument unchanged. It reads nothing from the config and generates no
     * requestId, so a null requestId or osType 0 passed here is kept as it is.
     */
    public EnjoyPayRequest(String lang, String versionCode, String versionName, String pkgName, int osType, String umengChannel, String imei, String uuId, String requestId, String actionId, String appVersion, int isSandbox) {
        this.lang = lang;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.pkgName = pkgName;
        this.osType = osType;
        this.umengChannel = umengChannel;
        this.imei = imei;
        this.uuId = uuId;
        this.requestId = requestId;
        this.actionId = actionId;
        this.appVersion = appVersion;
        this.isSandbox = isSandbox;
    }

    // 默认参数构造：mask中置位的参数使用默认值（取自全局支付配置）
    public EnjoyPayRequest(String lang, String versionCode, String versionName, String pkgName, int osType, String umengChannel, String imei, String uuId, String requestId, String actionId, String appVersion, int isSandbox, int mask, DefaultConstructorMarker marker) {
        // The defaults for lang, versionCode, versionName, pkgName and uuId are read from
        // EnjoyPay's config when the request is built, so later config changes do not reach an
        // existing request. A default requestId is the System.nanoTime digits followed by the
        // result of Random.Default.nextInt(10000), joined as text.
        this((mask & 1) != 0 ? EnjoyPay.INSTANCE.getCONFIG().getLang() : lang,
                (mask & 2) != 0 ? EnjoyPay.INSTANCE.getCONFIG().getVersionCode() : versionCode,
                (mask & 4) != 0 ? EnjoyPay.INSTANCE.getCONFIG().getVersionName() : versionName,
                (mask & 8) != 0 ? EnjoyPay.INSTANCE.getCONFIG().getPkgName() : pkgName,
                (mask & 0x10) != 0 ? 1 : osType,
                (mask & 0x20) != 0 ? null : umengChannel,
                (mask & 0x40) != 0 ? null : imei,
                (mask & 0x80) != 0 ? EnjoyPay.INSTANCE.getCONFIG().getUuId() : uuId,
                (mask & 0x100) != 0 ? "" + System.nanoTime() + Random.Default.nextInt(10000) : requestId,
                (mask & 0x200) != 0 ? null : actionId,
                (mask & 0x400) != 0 ? null : appVersion,
                (mask & 0x800) != 0 ? 0 : isSandbox);
    }

    public String getLang() {
        return lang;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getOsType() {
        return osType;
    }

    public String getUmengChannel() {
        return umengChannel;
    }

    public String getUuId() {
        return uuId;
    }

    public String getImei() {
        return imei;
    }

    /**
     * The only final getter in the class. Subclasses can override every other accessor, but not
     * the request id.
     */
    public final String getRequestId() {
        return requestId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the stored int flag, which is 0 when defaulted through the mask; setSandbox writes
     * this same field.
     */
    public int isSandbox() {
        return isSandbox;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSandbox(int sandbox) {
        isSandbox = sandbox;
    }

    public void setUmengChannel(String umengChannel) {
        this.umengChannel = umengChannel;
    }

    public void setUuId(String uuId) {
        this.uuId = uuId;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
