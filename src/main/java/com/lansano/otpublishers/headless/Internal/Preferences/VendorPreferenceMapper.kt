package com.lansano.otpublishers.headless.Internal.Preferences

import org.json.JSONObject

/**
 * Lays the general vendor states that the screen keeps (vendor id to toggle status) over the
 * SDK's general vendor list.
 */
object VendorPreferenceMapper {

    /**
     * A copy of vendors in which each vendor that stored holds gets that toggle status
     * ("toggleStatus"); a stored status that is not a number leaves the vendor's own. Null when
     * vendors is null.
     */
    fun mergeVendors(stored: Map<String, String>, vendors: JSONObject?): JSONObject? {
        if (vendors == null) return null
        val merged = JSONObject()
        val ids = vendors.keys()
        while (ids.hasNext()) {
            val id = ids.next()
            val vendor = vendors.optJSONObject(id)
            val status = stored[id]?.toIntOrNull()
            if (vendor != null && status != null) {
                merged.put(id, JSONObject(vendor.toString()).put("toggleStatus", status))
            } else {
                merged.put(id, vendors.opt(id))
            }
        }
        return merged
    }
}
