/*
 * An immutable value for one purchase. Its only behaviour is toString, which the purchase-history
 * report embeds.
 */
package com.obsavel.enjoystatisticssdk.bean;

/**
 * One past purchase as sent in a purchase-history report. Any field may be null.
 */
public class FormatHistory {

    private final String productId;
    private final String purchaseToken;
    private final long purchaseTime;
    private final String orderId;

    public FormatHistory(String productId, String purchaseToken, long purchaseTime, String orderId) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        // Fields print in this fixed order, and a null field prints as null.
        return "{productId=" + productId
                + ", orderId=" + orderId
                + ", purchaseTime=" + purchaseTime
                + ", purchaseToken=" + purchaseToken + "}";
    }
}
