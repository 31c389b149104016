// Stand-in for Google Play Billing (com.android.billingclient:billing, 4.x API): the answer to queryPurchaseHistoryAsync (null list on error).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
