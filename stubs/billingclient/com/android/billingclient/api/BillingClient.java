// Stands in for com.android.billingclient.api.BillingClient (Google Play Billing, not served): a device without a
// store account holding purchases. The connection sets up with OK and every purchase query answers with the
// purchases held by the stand-in, none unless a test's own call puts one there (setPurchasesForTest). Product queries
// answer with the products it offers, none unless a test's own call gives it some (setSkuDetailsForTest); a purchase
// flow never opens (there is no store to pay in), so nothing is bought; acknowledging or consuming answers OK only
// for a purchase the stand-in holds.
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every client that build returns is a LocalBillingClient, and unlike the Play client, which
 * answers later on the main thread, each of its listeners runs on the caller's thread before the
 * call returns.
 */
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

    /** Product types of the billing library's SKU queries. */
    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /**
     * Static, so held purchases outlive each client and are shared by all clients in the process
     * instead of coming from a store account.
     */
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

    private static final Map<String, SkuDetails> offeredSkus = new HashMap<>();

    /** Lets a test's own call give the stand-in store products to offer; nothing else adds any. */
    public static void setSkuDetailsForTest(List<SkuDetails> skuDetails) {
        synchronized (offeredSkus) {
            offeredSkus.clear();
            if (skuDetails != null) {
                for (SkuDetails details : skuDetails) {
                    offeredSkus.put(details.getSku(), details);
                }
            }
        }
    }

    static List<SkuDetails> offeredSkus(String skuType, List<String> skus) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (offeredSkus) {
            for (String sku : skus) {
                SkuDetails details = offeredSkus.get(sku);
                if (details != null && details.getType().equals(skuType)) {
                    found.add(details);
                }
            }
        }
        return found;
    }

    /** Removes a held purchase with this token; true when the stand-in held one. */
    static boolean releasePurchase(String purchaseToken) {
        synchronized (heldPurchases) {
            for (List<Purchase> held : heldPurchases.values()) {
                for (Purchase purchase : held) {
                    if (purchase.getPurchaseToken().equals(purchaseToken)) {
                        held.remove(purchase);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static boolean holdsPurchase(String purchaseToken) {
        synchronized (heldPurchases) {
            for (List<Purchase> held : heldPurchases.values()) {
                for (Purchase purchase : held) {
                    if (purchase.getPurchaseToken().equals(purchaseToken)) {
                        return true;
                    }
                }
            }
        }
        return false;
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

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public abstract void consumeAsync(ConsumeParams params, ConsumeResponseListener listener);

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
            // The builder's PurchasesUpdatedListener is not passed on, so unlike the Play client
            // nothing ever reports purchase updates to it.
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
            // Setup reports OK at once with no service to bind, so onBillingServiceDisconnected is
            // never called here, unlike the Play client.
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

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            if (!connected) {
                listener.onSkuDetailsResponse(
                        new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"), null);
                return;
            }
            listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""),
                    offeredSkus(params.getSkuType(), params.getSkusList()));
        }

        /** The stand-in has no store to pay in: no purchase flow can be shown, so nothing is bought. */
        @Override
        public BillingResult launchBillingFlow(android.app.Activity activity, BillingFlowParams params) {
            if (!connected) {
                return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
            }
            // Neither activity nor params is read here, whereas the Play client opens its purchase
            // screen from them.
            return new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No store to pay in on this device");
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            if (!connected) {
                listener.onAcknowledgePurchaseResponse(
                        new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"));
                return;
            }
            // Acknowledging changes nothing held: a later query returns the same Purchase, whose
            // isAcknowledged reads only its JSON, whereas the Play store records the
            // acknowledgement.
            listener.onAcknowledgePurchaseResponse(holdsPurchase(params.getPurchaseToken())
                    ? new BillingResult(BillingResponseCode.OK, "")
                    : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"));
        }

        @Override
        public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
            if (!connected) {
                listener.onConsumeResponse(
                        new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected"),
                        params.getPurchaseToken());
                return;
            }
            listener.onConsumeResponse(releasePurchase(params.getPurchaseToken())
                    ? new BillingResult(BillingResponseCode.OK, "")
                    : new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned"),
                    params.getPurchaseToken());
        }
    }
}
