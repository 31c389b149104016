/*
 * Holds a server reply: a result code, a message and a failure status. Success is decided only by
 * retCode being exactly 1. failStatus is final with no setter, while retCode and retMsg can be
 * changed after construction.
 */
package com.obsavel.libenjoypay.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class EnjoyPayResponse {
    private Integer retCode;
    private String retMsg;
    private final Integer failStatus;

    public EnjoyPayResponse() {
        this(null, null, null);
    }

    public EnjoyPayResponse(Integer retCode, String retMsg, Integer failStatus) {
        this.retCode = retCode;
        this.retMsg = retMsg;
        this.failStatus = failStatus;
    }

    // 默认参数构造：mask中置位的参数使用默认值
    public EnjoyPayResponse(Integer retCode, String retMsg, Integer failStatus, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 reset retCode, retMsg and failStatus to null. Null is also the
        // no-argument default, so any mask with all three bits set builds the same object as new
        // EnjoyPayResponse().
        this((mask & 1) != 0 ? null : retCode, (mask & 2) != 0 ? null : retMsg, (mask & 4) != 0 ? null : failStatus);
    }

    public Integer getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public Integer getFailStatus() {
        return failStatus;
    }

    /**
     * Null-safe: a null retCode gives false before unboxing, and so does any value other than 1;
     * for example, retCode 1 gives true and 0 or 2 give false.
     */
    public boolean isSucceed() {
        Integer retCode = getRetCode();
        return retCode != null && 1 == retCode;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
