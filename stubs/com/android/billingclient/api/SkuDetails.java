// Stand-in for Google Play Billing (com.android.billingclient:billing, 4.x API): a product's details, read from its
// JSON (keys productId, price, price_amount_micros, price_currency_code, description, subscriptionPeriod,
// freeTrialPeriod).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        // This stub checks only that the text is valid JSON, whereas the Play class also throws
        // IllegalArgumentException when productId or type is empty.
        this.json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public String getDescription() {
        return json.optString("description");
    }

    /** ISO 8601 period of a subscription, e.g. "P1W"; empty for an in-app product. */
    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }

    /** ISO 8601 period of the free trial, e.g. "P3D"; empty when the product has none. */
    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
