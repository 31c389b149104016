/*
 * Wraps an integer connection state code in a checked exception whose message is picked from that
 * code: 0, 1 and 3 have fixed texts, and every other value, 2 included, falls to the default text.
 */
package com.obsavel.libenjoypay;

/**
 * 谷歌商店连接异常类
 * */
public final class BillingConnectException extends Exception {
    // 错误码
    private final int code;

    public BillingConnectException(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        switch (code) {
            case 0:
                return "未连接！";
            case 1:
                return "连接中！";
            case 3:
                return "已关闭！";
            default:
                return "未知错误！";
        }
    }
}
