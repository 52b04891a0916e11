package com.lansano.otpublishers.headless.Public.uiutils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The vendor list screens' helper: narrows a vendor list to the purposes picked in the filter, and
 * keeps the list each screen currently shows, by vendor list mode ("iab", "google", "general").
 */
public class OTVendorUtils {
    // The list each mode shows, and whether it is narrowed by a filter or a search.
    private final Map<String, JSONObject> filteredLists = new HashMap<>();
    private final Map<String, Boolean> filtered = new HashMap<>();

    /**
     * The vendors that use one of the picked purposes (purpose id to name) for consent
     * ("purposes") or legitimate interest ("legIntPurposes"); null when vendors is null.
     */
    public JSONObject getVendorsByPurpose(Map<String, String> purposes, JSONObject vendors) {
        if (vendors == null) {
            return null;
        }
        Map<String, Object> byPurpose = new LinkedHashMap<>();
        Iterator<String> ids = vendors.keys();
        while (ids.hasNext()) {
            String id = ids.next();
            JSONObject vendor = vendors.optJSONObject(id);
            if (vendor != null && (usesPurpose(vendor.optJSONArray("purposes"), purposes)
                    || usesPurpose(vendor.optJSONArray("legIntPurposes"), purposes))) {
                byPurpose.put(id, vendor);
            }
        }
        return new JSONObject(byPurpose);
    }

    private static boolean usesPurpose(JSONArray vendorPurposes, Map<String, String> purposes) {
        if (vendorPurposes == null) {
            return false;
        }
        for (int i = 0; i < vendorPurposes.length(); i++) {
            if (purposes.containsKey(vendorPurposes.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the list that the screen of the mode shows now.
     */
    public void setFilteredList(String vendorListMode, JSONObject vendors, boolean isFiltered) {
        filteredLists.put(vendorListMode, vendors);
        filtered.put(vendorListMode, isFiltered);
    }
}
