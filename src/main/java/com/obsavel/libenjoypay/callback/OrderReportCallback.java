/*
 * A stateless singleton that forwards purchase orders to the statistics SDK through
 * EnjoyStaInternal.getInstance(). History lists are turned into FormatHistory entries and sent as
 * one batch with the given purchase type. A single paid order is sent field by field.
 */
package com.obsavel.libenjoypay.callback;

import com.obsavel.enjoystatisticssdk.EnjoyStaInternal;
import com.obsavel.enjoystatisticssdk.bean.FormatHistory;
import com.obsavel.libenjoypay.data.entity.PurchaseOrder;

import java.util.ArrayList;
import java.util.List;

public final class OrderReportCallback implements IOrderReportCallback {
    public static final OrderReportCallback INSTANCE = new OrderReportCallback();

    private OrderReportCallback() {
    }

    @Override
    public void historyOrderReport(List<PurchaseOrder> orders, String purchaseType) {
        ArrayList<FormatHistory> formatHistories = new ArrayList<>();

        // A null list sends nothing, but an empty list still reaches the report call with no
        // entries.
        if (orders == null) {
            return;
        }

        orders.forEach(order -> {
            // Null entries are kept, not skipped: each becomes a FormatHistory with null fields
            // and purchase time 0, so the batch is the same length as the input.
            FormatHistory formatHistory = new FormatHistory(
                    order == null ? null : order.getProductId(),
                    order == null ? null : order.getPurchaseToken(),
                    order == null ? 0L : order.getPurchaseTime(),
                    order == null ? null : order.getOrderId()
            );
            formatHistories.add(formatHistory);
        });

        EnjoyStaInternal.getInstance().eventReportPurchaseHistory(formatHistories, purchaseType, false);
    }

    @Override
    public void payOrderReport(PurchaseOrder order) {
        // A null order is dropped without reporting; a non-null order is passed on without any
        // field checks.
        if (order == null) {
            return;
        }

        EnjoyStaInternal.getInstance().eventReportPurchase(
                order.getOrderId(),
                order.getProductId(),
                order.getPurchaseTime(),
                order.getPurchaseToken(),
                ""
        );
    }
}
