/*
 * Holds the vendor list screen's state: the active vendor category filter, the search text, and
 * one LiveData list per category. refreshVendorConsent reads the active filter and fetches that
 * category's vendor JSON from oneTrustSdk. It narrows the JSON by stored purpose or merged general
 * entries and by filterQuery, converts it to VendorItem lists and publishes them. It then hands
 * the filtered JSON to vendorUtils and sets allowAllLiveData from the published items. Without
 * oneTrustSdk the lists come out empty, and uiThemeData must hold a value before
 * getBackgroundColor is called.
 */
package com.lansano.otpublishers.headless.UI.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lansano.otpublishers.headless.Internal.Preferences.ConsentPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.VendorPreferenceMapper
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.UI.DataModels.UiThemeData
import com.lansano.otpublishers.headless.UI.DataModels.VendorConsentState
import com.lansano.otpublishers.headless.UI.DataModels.VendorDataHelper
import com.lansano.otpublishers.headless.UI.DataModels.VendorItem
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCData
import org.json.JSONObject

internal class VendorConsentViewModel(
    application: Application,
    private val preferencesHelper: ConsentPreferences,
) : AndroidViewModel(application) {

    var templateType: Int = 0

    var oneTrustSdk: OTPublishersHeadlessSDK? = null

    var vendorUtils: OTVendorUtils? = null

    var uiConfig: PCData? = null

    var filterQuery: String = ""

    val uiThemeData: MutableLiveData<UiThemeData> = MutableLiveData()

    /**
     * Uses the theme's color when it is non-empty; otherwise templateType 11 gets "#2F2F2F" and
     * any other template gets "#FFFFFF".
     */
    fun getBackgroundColor(): String = uiThemeData.value!!.backgroundColor.takeUnless { it.isNullOrEmpty() } ?: when (templateType) {
        11 -> "#2F2F2F"
        else -> "#FFFFFF"
    }

    /**
     * Starts as "iab", so isIabFilter is true and a refresh builds the IAB list until this value
     * changes.
     */
    val selectedFilter: MutableLiveData<String> = MutableLiveData("iab")

    val allowAllLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * When non-empty, a refresh limits the IAB list to these entries through
     * vendorUtils.getVendorsByPurpose.
     */
    val purposeVendorsLiveData: MutableLiveData<MutableMap<String, String>> =
        MutableLiveData(mutableMapOf())

    /**
     * When non-empty, a refresh merges these entries into the general vendor list from the SDK.
     */
    val generalVendorsMapLiveData: MutableLiveData<MutableMap<String, String>> =
        MutableLiveData(mutableMapOf())

    /**
     * Throws if selectedFilter has been set to null.
     */
    fun isIabFilter(): Boolean = "iab".equals(selectedFilter.value!!, ignoreCase = true)

    val iabVendorsLiveData: MutableLiveData<List<VendorItem>> = MutableLiveData()

    val googleVendorsLiveData: MutableLiveData<List<VendorItem>> = MutableLiveData()

    val generalVendorsLiveData: MutableLiveData<List<VendorItem>> = MutableLiveData()

    fun refreshVendorConsent() {
        // Each branch publishes its own list and yields the filtered JSON for vendorUtils; an
        // unrecognised filter yields an empty object and publishes nothing.
        val vendorsJSON = when (selectedFilter.value) {
            "iab" -> {
                val existing = purposeVendorsLiveData.value!!
                val fromSdk = if (existing.isNotEmpty()) {
                    // If vendorUtils is null this yields null, so the IAB list is published empty.
                    vendorUtils?.getVendorsByPurpose(existing, oneTrustSdk?.getVendorListUI("iab"))
                } else {
                    oneTrustSdk?.getVendorListUI("iab")
                }
                // The same object is passed as both the list to filter and the server list; a null
                // SDK result becomes an empty object.
                val items = fromSdk?.let { VendorDataHelper.filterVendors(isGeneralVendor = false, filterQuery = filterQuery, vendorList = it, originalServerList = it) } ?: JSONObject()
                // The consent key read is "consentStatus" when OTCmpUtils.useDefaultUserPrefs is
                // set, else "consent".
                iabVendorsLiveData.value = VendorDataHelper.toVendorItems(
                    filter = 1,
                    preferenceKeyToRead = if (OTCmpUtils.useDefaultUserPrefs) "consentStatus" else "consent",
                    vendorsJsonObject = items
                )
                items
            }
            "general" -> {
                val existing = generalVendorsMapLiveData.value!!
                val fromSdk = if (existing.isNotEmpty()) {
                    VendorPreferenceMapper.mergeVendors(existing, oneTrustSdk?.getVendorListUI("general"))
                } else {
                    oneTrustSdk?.getVendorListUI("general")
                }
                val items = fromSdk?.let { VendorDataHelper.filterVendors(isGeneralVendor = true, filterQuery = filterQuery, vendorList = it, originalServerList = it) } ?: JSONObject()
                // General vendors use filter 2 and no preference key, unlike the IAB and Google
                // branches.
                generalVendorsLiveData.value = VendorDataHelper.toVendorItems(
                    filter = 2,
                    preferenceKeyToRead = null,
                    vendorsJsonObject = items
                )
                items
            }
            "google" -> {
                val serverList = oneTrustSdk?.getVendorListUI("google")
                val items = serverList?.let { VendorDataHelper.filterVendors(isGeneralVendor = false, filterQuery = filterQuery, vendorList = it, originalServerList = it) } ?: JSONObject()
                googleVendorsLiveData.value = VendorDataHelper.toVendorItems(
                    filter = 1,
                    preferenceKeyToRead = if (OTCmpUtils.useDefaultUserPrefs) "consentStatus" else "consent",
                    vendorsJsonObject = items
                )
                items
            }
            else -> JSONObject()
        }
        // When selectedFilter is null, neither vendorUtils nor allowAllLiveData is updated.
        selectedFilter.value?.let { filter ->
            vendorUtils?.setFilteredList(filter, vendorsJSON, true)
            // Any filter other than "google" or "general", including an unrecognised one, reads
            // the IAB list.
            val items = when (filter) {
                "google" -> googleVendorsLiveData.value
                "general" -> generalVendorsLiveData.value
                else -> iabVendorsLiveData.value
            }
            // True only when no item is Deny, so an empty list gives true and one Deny among three
            // items gives false; null if that list was never published.
            allowAllLiveData.value = items?.any { it.consentState == VendorConsentState.Deny }?.not()
        }
    }

    /**
     * Ignores modelClass and always builds a VendorConsentViewModel with a new ConsentPreferences
     * for the application.
     */
    class ViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = VendorConsentViewModel(
            application, ConsentPreferences(application)
        ) as T
    }

}
