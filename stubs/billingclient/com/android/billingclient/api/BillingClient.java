// Stands in for com.android.billingclient.api.BillingClient (Google Play Billing, not served): a device without a
// store account holding purchases. The connection sets up with OK and every purchase query answers with the
// purchases held by the stand-in, none unless a test's own call puts one there (setPurchasesForTest).
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingClient {

    /** Response codes of the billing library. */
    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
        public static final int NETWORK_ERROR = 12;

        private BillingResponseCode() {
        }
    }

    private static final Map<String, List<Purchase>> heldPurchases = new HashMap<>();

    /** Lets a test's own call give the stand-in purchases of one product type; nothing else adds any. */
    public static void setPurchasesForTest(String productType, List<Purchase> purchases) {
        synchronized (heldPurchases) {
            if (purchases == null || purchases.isEmpty()) {
                heldPurchases.remove(productType);
            } else {
                heldPurchases.put(productType, new ArrayList<>(purchases));
            }
        }
    }

    static List<Purchase> heldPurchases(String productType) {
        synchronized (heldPurchases) {
            List<Purchase> held = heldPurchases.get(productType);
            return held == null ? Collections.<Purchase>emptyList() : new ArrayList<>(held);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new LocalBillingClient();
        }
    }

    private static final class LocalBillingClient extends BillingClient {
        private boolean connected;

        @Override
        public boolean isReady() {
            return connected;
        }

        @Override
        public void startConnection(BillingClientStateListener listener) {
            connected = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        }

        @Override
        public void endConnection() {
            connected = false;
        }

        @Override
        public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            if (!connected) {
                listener.onQueryPurchasesResponse(
                        new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"),
                        Collections.<Purchase>emptyList());
                return;
            }
            listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""),
                    heldPurchases(params.getProductType()));
        }
    }
}
