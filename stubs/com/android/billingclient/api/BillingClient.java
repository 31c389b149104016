// Stand-in for Google Play Billing (com.android.billingclient:billing, 4.x API). There is no Play Store
// here, so the client answers UNPAID: the connection is set up, purchase and history queries find
// nothing, SKU queries return an empty list, and a purchase flow ends without a purchase
// (BILLING_UNAVAILABLE delivered to the PurchasesUpdatedListener). Owned purchases come only from a
// test's own call to StandIn.setPurchases; acknowledgePurchase and consumeAsync work on those.
// Every listener is called on the main thread (a Handler on the main Looper).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    /** Response codes of BillingResult. */
    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    /**
     * FOR TESTS ONLY: the purchases that the store answers as owned. Nothing in the app calls this;
     * without it every query finds no purchase.
     */
    public static final class StandIn {
        private StandIn() {
        }

        /** Sets the owned purchases of one SKU type ("subs" or "inapp"); an empty list clears them. */
        public static void setPurchases(String skuType, List<Purchase> purchases) {
            synchronized (OWNED) {
                OWNED.put(skuType, new ArrayList<>(purchases));
            }
        }
    }

    /** Owned purchases by SKU type (filled only by StandIn.setPurchases). */
    private static final Map<String, List<Purchase>> OWNED = new HashMap<>();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored in this stub, whereas the Play client needs it to bind to the store
     * service, and its build() rejects a null context.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No flag is kept, so build() here accepts a client made without this call, whereas the
         * Play client's build() in this API throws IllegalArgumentException when pending purchases
         * were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    // ---- connection ---------------------------------------------------------------------

    public boolean isReady() {
        return ready;
    }

    /**
     * This always succeeds after one post to the main thread. No store service is bound, so
     * onBillingServiceDisconnected is never called here, unlike the Play client, which calls it
     * when its service connection drops.
     */
    public void startConnection(BillingClientStateListener listener) {
        post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Once ready, every feature is answered FEATURE_NOT_SUPPORTED, whereas the Play client answers
     * OK for the features that the installed store supports.
     */
    public BillingResult isFeatureSupported(String feature) {
        if (!ready) {
            return disconnected();
        }
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "No store here: " + feature + " is not supported");
    }

    // ---- queries ------------------------------------------------------------------------

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!ready) {
            post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> owned = owned(skuType);
        post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    /**
     * The history here holds only the purchases currently set through StandIn, so a consumed
     * purchase drops out of it. The Play client's history also keeps the most recent purchase of a
     * SKU after it was consumed, cancelled or expired.
     */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        if (!ready) {
            post(() -> listener.onPurchaseHistoryResponse(disconnected(), null));
            return;
        }
        List<PurchaseHistoryRecord> history = new ArrayList<>();
        try {
            for (Purchase purchase : owned(skuType)) {
                history.add(purchase.toHistoryRecord());
            }
        } catch (JSONException e) {
            post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.DEVELOPER_ERROR, e.toString()), null));
            return;
        }
        post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), history));
    }

    /** No store, so no product is known: OK with an empty list. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!ready) {
            post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    // ---- purchase flow ------------------------------------------------------------------

    /**
     * The flow starts (OK is returned) and ends at once without a purchase: the
     * PurchasesUpdatedListener gets BILLING_UNAVAILABLE and no purchases.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        if (params == null || params.skuDetails == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "SkuDetails must be set");
        }
        post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                result(BillingResponseCode.BILLING_UNAVAILABLE, "No store here: the purchase was not made"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        if (!ready) {
            post(() -> listener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        BillingResult answer = result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token");
        synchronized (OWNED) {
            for (List<Purchase> purchases : OWNED.values()) {
                for (int i = 0; i < purchases.size(); i++) {
                    if (purchases.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                        try {
                            purchases.set(i, purchases.get(i).acknowledged());
                            answer = result(BillingResponseCode.OK, "");
                        } catch (JSONException e) {
                            answer = result(BillingResponseCode.DEVELOPER_ERROR, e.toString());
                        }
                    }
                }
            }
        }
        BillingResult finalAnswer = answer;
        post(() -> listener.onAcknowledgePurchaseResponse(finalAnswer));
    }

    /** Removes the owned purchase with the token. */
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.purchaseToken;
        if (!ready) {
            post(() -> listener.onConsumeResponse(disconnected(), token));
            return;
        }
        boolean removed = false;
        synchronized (OWNED) {
            for (List<Purchase> purchases : OWNED.values()) {
                removed |= purchases.removeIf(p -> p.getPurchaseToken().equals(token));
            }
        }
        BillingResult answer = removed ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token");
        post(() -> listener.onConsumeResponse(answer, token));
    }

    // ---- helpers ------------------------------------------------------------------------

    private static List<Purchase> owned(String skuType) {
        synchronized (OWNED) {
            List<Purchase> purchases = OWNED.get(skuType);
            return purchases == null ? new ArrayList<>() : new ArrayList<>(purchases);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not ready: call startConnection first");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
