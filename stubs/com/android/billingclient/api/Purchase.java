// Stand-in for Google Play Billing (com.android.billingclient:billing, 4.x API): a purchase, read from the purchase
// data JSON that Google Play signs (keys orderId, productId or productIds, purchaseToken, purchaseTime,
// purchaseState, acknowledged, autoRenewing).
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {

    /** Values of getPurchaseState(). */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    /** purchaseState in the JSON that means pending. */
    private static final int JSON_STATE_PENDING = 4;

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    /** productIds when the JSON has that list, else the single productId. */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public long getPurchaseTime() {
        return json.optLong("purchaseTime");
    }

    /** PENDING when the JSON's purchaseState is 4, else PURCHASED. */
    public int getPurchaseState() {
        return json.optInt("purchaseState", PurchaseState.PURCHASED) == JSON_STATE_PENDING
                ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return json.optBoolean("acknowledged", true);
    }

    public boolean isAutoRenewing() {
        return json.optBoolean("autoRenewing");
    }

    /** The same purchase marked acknowledged (used by the stand-in's acknowledgePurchase). */
    Purchase acknowledged() throws JSONException {
        JSONObject copy = new JSONObject(originalJson);
        copy.put("acknowledged", true);
        return new Purchase(copy.toString(), signature);
    }

    /** A history record of this purchase (used by the stand-in's queryPurchaseHistoryAsync). */
    PurchaseHistoryRecord toHistoryRecord() throws JSONException {
        return new PurchaseHistoryRecord(originalJson, signature);
    }

    /**
     * Only toString is overridden, so two Purchase objects made from the same JSON and signature
     * are unequal here, unlike the Play class, whose equals and hashCode compare originalJson and
     * signature.
     */
    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }
}
