package com.lansano.otpublishers.headless.UI.DataModels

import org.json.JSONObject

/**
 * Turns the SDK's vendor lists (JSON objects of vendor id to vendor) into what the vendor list
 * screens show.
 */
object VendorDataHelper {

    /**
     * The vendors whose name contains filterQuery, ignoring case, in the order of vendorList; an
     * empty query keeps every vendor. A vendor without a name of its own is looked up by id in
     * originalServerList. General, IAB and Google vendors alike carry their name under "name", so
     * isGeneralVendor doesn't change the filtering.
     */
    fun filterVendors(
        isGeneralVendor: Boolean,
        filterQuery: String,
        vendorList: JSONObject,
        originalServerList: JSONObject
    ): JSONObject {
        val filtered = JSONObject()
        val ids = vendorList.keys()
        while (ids.hasNext()) {
            val id = ids.next()
            val vendor = vendorList.optJSONObject(id) ?: continue
            val name = vendorName(vendor).ifEmpty { originalServerList.optJSONObject(id)?.let { vendorName(it) } ?: "" }
            if (filterQuery.isEmpty() || name.contains(filterQuery, ignoreCase = true)) {
                filtered.put(id, vendor)
            }
        }
        return filtered
    }

    /**
     * One item a vendor. filter 1 (IAB and Google vendors) reads the status under
     * preferenceKeyToRead: 1 granted, 0 denied, else no toggle; filter 2 (general vendors) reads
     * "toggleStatus", where 1 or more is granted, 0 denied and -1 no toggle.
     */
    fun toVendorItems(
        filter: Int,
        preferenceKeyToRead: String?,
        vendorsJsonObject: JSONObject
    ): List<VendorItem> {
        val items = ArrayList<VendorItem>()
        val ids = vendorsJsonObject.keys()
        while (ids.hasNext()) {
            val id = ids.next()
            val vendor = vendorsJsonObject.optJSONObject(id) ?: continue
            val state = if (filter == 2) {
                when (vendor.optInt("toggleStatus", -1)) {
                    -1 -> VendorConsentState.NoToggle
                    0 -> VendorConsentState.Deny
                    else -> VendorConsentState.Grant
                }
            } else {
                when (preferenceKeyToRead?.let { vendor.optInt(it, -1) } ?: -1) {
                    1 -> VendorConsentState.Grant
                    0 -> VendorConsentState.Deny
                    else -> VendorConsentState.NoToggle
                }
            }
            items.add(VendorItem(id, vendorName(vendor), state))
        }
        return items
    }

    private fun vendorName(vendor: JSONObject): String = vendor.optString("name")
}
