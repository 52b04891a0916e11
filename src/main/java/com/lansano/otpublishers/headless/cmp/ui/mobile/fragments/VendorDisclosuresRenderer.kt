/*
 * Fills the disclosures and domains sections of IabVendorDetailFragment from a fetched disclosure
 * JSON object. It reads the fragment's views, uiProperty, configuration and vendorDetailData at
 * call time and writes visibility, text and adapters back to them, so those views must already
 * exist. Disclosures and domains are decided separately, so either section can appear without the
 * other.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansano.otpublishers.headless.Internal.JsonUtils2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.DisclosureAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.DomainAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Renders the disclosures and the used domains of a vendor in the IAB vendor detail view.
 */
class VendorDisclosuresRenderer internal constructor(
    private val fragment: IabVendorDetailFragment,
    private val consentData: JSONObject
) {
    /**
     * This returns early, with no view changes, when disclosureData or uiProperty is null. For
     * example, {"disclosures":[],"domains":["x"]} skips the disclosure list but then shows the
     * layout and the domain list.
     */
    fun showVendorDisclosureDetails(disclosureData: JSONObject?) {
        OTLogger.log(Log.DEBUG, "VendorDetail", "onDisclosureFetched: $disclosureData")
        if (disclosureData == null) {
            return
        }

        val vendorListUiProperty = fragment.uiProperty ?: return

        // The adapter is created up front but attached only when the disclosures array is
        // non-empty.
        val disclosureAdapter = DisclosureAdapter(
            disclosureData,
            vendorListUiProperty,
            consentData,
            fragment.otConfiguration,
            fragment.vendorDetailData
        )

        try {
            if (JsonUtils2.isNullOrEmpty(disclosureData)) {
                fragment.disclosureLyt.visibility = View.GONE
            }

            if (!JsonUtils2.isNullOrEmpty(disclosureData) &&
                disclosureData.has("disclosures") &&
                disclosureData.getJSONArray("disclosures").length() > 0
            ) {
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.disclosureLabel.visibility = View.VISIBLE
                fragment.disclosureRv.layoutManager = LinearLayoutManager(fragment.listContext)
                fragment.disclosureRv.adapter = disclosureAdapter
            }

            // getJSONArray throws JSONException when "domains" or "disclosures" holds a non-array
            // value. The catch below logs the error and leaves the visibility already set in
            // place.
            val domainsArray = if (disclosureData.has("domains")) {
                disclosureData.getJSONArray("domains")
            } else {
                JSONArray()
            }

            // With no domains, only the domain title is hidden; the disclosure layout keeps
            // whatever visibility the steps above gave it.
            if (domainsArray == null || domainsArray.length() <= 0) {
                fragment.domainUsedTitle.visibility = View.GONE
                OTLogger.log(
                    Log.DEBUG,
                    "VendorDetail",
                    "empty domains for vendor id ${fragment.vendorId}"
                )
                return
            }

            // The layout is made visible even when the disclosure list was skipped, so a vendor
            // with domains only still shows the section.
            fragment.disclosureLyt.visibility = View.VISIBLE
            fragment.domainUsedTitle.visibility = View.VISIBLE
            fragment.domainUsedTitle.text = fragment.vendorDetailData?.domainsUsed
            ViewCompat.setAccessibilityHeading(fragment.domainUsedTitle, true)

            // The adapter is null when vendorDetailData is null, which leaves domainUsedRv with no
            // adapter.
            val domainsAdapter = fragment.vendorDetailData?.let {
                DomainAdapter(
                    domainsArray,
                    it,
                    vendorListUiProperty,
                    fragment.otConfiguration
                )
            }

            fragment.domainUsedRv.layoutManager = LinearLayoutManager(fragment.listContext)
            fragment.domainUsedRv.adapter = domainsAdapter
        } catch (e: JSONException) {
            OTLogger.logError(
                "VendorDetail",
                "showVendorDisclosureDetails: $e"
            )
        }
    }
}
