// Stand-in for Google Play Billing (com.android.billingclient:billing, 4.x API): one entry of the purchase history
// (the app only passes these along; it reads no field).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {

    private final String originalJson;
    /**
     * The signature argument is dropped in this stub, while the Play class keeps it for
     * getSignature.
     */
    public PurchaseHistoryRecord(String originalJson, String signature) throws JSONException {
        new JSONObject(originalJson); // must be valid JSON
        this.originalJson = originalJson;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord. Json: " + originalJson;
    }
}
