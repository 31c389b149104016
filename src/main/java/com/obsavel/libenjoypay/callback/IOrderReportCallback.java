/*
 * Contract for reporting either a list of history orders with a purchase type, or one paid order.
 */
package com.obsavel.libenjoypay.callback;

import com.obsavel.libenjoypay.data.entity.PurchaseOrder;

import java.util.List;

public interface IOrderReportCallback {
    void historyOrderReport(List<PurchaseOrder> orders, String purchaseType);

    void payOrderReport(PurchaseOrder order);
}
