/*
 * Immutable holder for one purchase: an order id, a product id, a purchase time and a purchase
 * token, set once in the constructor and only read back through getters.
 */
package com.obsavel.libenjoypay.data.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseOrder {
    private final String orderId;
    private final String productId;
    private final long purchaseTime;
    private final String purchaseToken;

    /**
     * The three strings are checked for null and fail fast with the parameter name; purchaseTime
     * is a primitive and takes any value, including zero or negative.
     */
    public PurchaseOrder(String orderId, String productId, long purchaseTime, String purchaseToken) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(productId, "productId");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        this.orderId = orderId;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final String getPurchaseToken() {
        return this.purchaseToken;
    }

}
