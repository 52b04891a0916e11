package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDEntitlementsConst;
import com.evtetec.id.android.log.DIDInstrumented;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DIS iD entitlements optional feature.
 */
public class DIDEntitlements {

    /**
     * For DIDLogger
     */
    private static final String TAG = DIDEntitlements.class.getSimpleName();

    /**
     * Keeps the raw array as passed in; only its null check in hasEntitlements() reads it after
     * construction.
     */
    private final JSONArray entitlements;
    private final List<DIDEntitlement> entitlementList = new ArrayList<>();

    protected DIDEntitlements(final JSONArray entitlements) {
        this.entitlements = entitlements;
        // A null or empty array leaves the list empty rather than failing; the list is built once
        // here and never changes afterwards.
        if (!DIDUtils.isNullOrEmpty(this.entitlements)) {
            final int length = this.entitlements.length();
            for (int i = 0; i < length; i++) {
                try {
                    // An element that is not a JSON object is logged and skipped, so the list can
                    // be shorter than the array and indices need not match; e.g. [{...}, 5, {...}]
                    // yields two entitlements.
                    entitlementList.add(new DIDEntitlement(this.entitlements.getJSONObject(i)));
                } catch (final JSONException e) {
                    DIDLogger.logException(TAG, e);
                }
            }
        }
    }

    /**
     * If the given user has entitlements, returns a list of all the available entitlements
     *
     * @return A list of entitlements, empty if no entitlements
     */
    @DIDInstrumented
    public List<DIDEntitlement> getEntitlements() {
        // Returns the live internal list, not a copy, so changes made by a caller show up in later
        // calls and in hasEntitlements().
        return entitlementList;
    }

    /**
     * determines if a given user has entitlements
     *
     * @return True if entitlements is not empty, false otherwise.
     */
    @DIDInstrumented
    public boolean hasEntitlements() {
        // The list field is never null; a non-null array whose elements were all skipped still
        // gives false here.
        return entitlements != null && entitlementList != null && entitlementList.size() > 0;
    }

    /**
     * Contains data about a specific entitlement
     */
    public class DIDEntitlement implements DIDEntitlementsConst {

        /**
         * Each getter and has-check reads this object by key on every call, so nothing is cached
         * or checked up front.
         */
        private JSONObject entitlement;

        /**
         * The object is stored as passed in, and may be null; how the getters and has-checks
         * handle that is left to DIDUtils.
         */
        @DIDInstrumented
        public DIDEntitlement(final JSONObject data) {
            this.entitlement = data;
        }

        /**
         * Returns a descriptive name for this entitlement
         * @return An entitlement name, null if not exists
         */
        @DIDInstrumented
        public String getDigitalAssetName() {
            return DIDUtils.getString(entitlement, "digitalAssetName");
        }

        /**
         * Returns the name of the source system for this entitlement
         * @return An entitlement source-name, null if not exists
         */
        @DIDInstrumented
        public String getDigitalAssetSourceName() {
            return DIDUtils.getString(entitlement, "digitalAssetSourceName");
        }

        /**
         * Returns the product ID for this entitlement
         * @return An entitlement product-id, null if not exists
         */
        @DIDInstrumented
        public String getProductId() {
            return DIDUtils.getString(entitlement, "productId");
        }

        /**
         * Returns the asset id for this entitlement
         * @return An entitlement asset-id, null if not exists
         */
        @DIDInstrumented
        public String getAssetId() {
            return DIDUtils.getString(entitlement, "assetId");
        }

        /**
         * Returns the date when this entitlement is first available
         * @return An entitlement start-date, null if not exists
         */
        @DIDInstrumented
        public String getEffectiveDate() {
            return DIDUtils.getString(entitlement, "effectiveDate");
        }

        /**
         * Returns the date when this entitlement will no longer be available
         * @return An entitlement end-date, null if not exists
         */
        @DIDInstrumented
        public String getExpirationDate() {
            return DIDUtils.getString(entitlement, "expirationDate");
        }

        /**
         * A has-check and its getter use the same key string, so a rename must change both.
         */
        @DIDInstrumented
        public boolean hasDigitalAssetName() {
            return DIDUtils.hasKey(entitlement, "digitalAssetName");
        }

        @DIDInstrumented
        public boolean hasDigitalAssetSourceName() {
            return DIDUtils.hasKey(entitlement, "digitalAssetSourceName");
        }

        @DIDInstrumented
        public boolean hasProductId() {
            return DIDUtils.hasKey(entitlement, "productId");
        }

        @DIDInstrumented
        public boolean hasAssetId() {
            return DIDUtils.hasKey(entitlement, "assetId");
        }

        @DIDInstrumented
        public boolean hasEffectiveDate() {
            return DIDUtils.hasKey(entitlement, "effectiveDate");
        }

        @DIDInstrumented
        public boolean hasExpirationDate() {
            return DIDUtils.hasKey(entitlement, "expirationDate");
        }
    }
}
