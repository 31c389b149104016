/*
 * Maps each payment channel to a fixed integer code. The codes do not follow declaration order, so
 * ordinal() differs from getPaymentCode() for ALIPAY (1 vs 2) and WECHATPAY (2 vs 1).
 */
package com.obsavel.libenjoypay.data;

/**
 * 支付方式
 * */
public enum EnjoyPayment {
    BILLING(0),     // 谷歌商店
    ALIPAY(2),      // 支付宝
    WECHATPAY(1),   // 微信
    HMSPAY(3),      // 华为
    OPPOPAY(4);     // Oppo

    private final int paymentCode;

    EnjoyPayment(int paymentCode) {
        this.paymentCode = paymentCode;
    }

    public final int getPaymentCode() {
        return paymentCode;
    }
}
