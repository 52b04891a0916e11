// Stands in for com.android.billingclient.api.Purchase (Google Play Billing, not served): a purchase as its JSON and
// signature; the other getters read the fields of that JSON. The stand-in store holds none unless a test's own call
// gives it one.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    /** States of a purchase as the store reports them. */
    public static final class PurchaseState {
        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject parsed;

    public Purchase(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
        JSONObject json;
        try {
            json = new JSONObject(originalJson);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        this.parsed = json;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getPurchaseToken() {
        return parsed.optString("token", parsed.optString("purchaseToken"));
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray productIds = parsed.optJSONArray("productIds");
        if (productIds != null) {
            for (int i = 0; i < productIds.length(); i++) {
                skus.add(productIds.optString(i));
            }
        } else if (parsed.has("productId")) {
            skus.add(parsed.optString("productId"));
        }
        return skus;
    }

    public String getPackageName() {
        return parsed.optString("packageName");
    }

    public String getOrderId() {
        return parsed.optString("orderId");
    }

    public String getDeveloperPayload() {
        return parsed.optString("developerPayload");
    }

    public long getPurchaseTime() {
        return parsed.optLong("purchaseTime");
    }

    /** In the JSON, state 0 is a completed purchase and 4 a pending one; any other is unspecified. */
    public int getPurchaseState() {
        switch (parsed.optInt("purchaseState", 1)) {
            case 4:
                return PurchaseState.PENDING;
            case 0:
                return PurchaseState.PURCHASED;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public boolean isAcknowledged() {
        return parsed.optBoolean("acknowledged", true);
    }
}
