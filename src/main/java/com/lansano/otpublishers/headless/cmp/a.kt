/*
 * Turns downloaded JSON bodies into SharedPreferences entries, mostly in b_3, a store resolved
 * once in the constructor through getPreference, plus the OTT_DEFAULT_USER store and the app's
 * default preferences. c handles banner data, d PC data, i vendor data, and h and k consent
 * responses; each saves what it received, then runs some of the shared parsers n (consent string,
 * receipt, appConfig settings, storageKeys entries with an IAB prefix), e (consent, LI, SDK and
 * UCP maps) and m (prompts, which may reach f for the advertising-ID check). c reads the
 * geolocation before n runs and again afterwards, and the comparison decides whether cached PC and
 * vendor data are dropped. h ends by pushing consent-mode statuses into Firebase Analytics through
 * reflection. The companion builds d's per-group lookup maps and picks profile-specific stores.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log

import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.evtetec.api.conditionevaluator.model.ConditionLogUtils
import com.solrotix.fantasy.lm.football.R
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lansano.otpublishers.headless.Internal.Helper.d0
import com.lansano.otpublishers.headless.Internal.Helper.q
import com.lansano.otpublishers.headless.Internal.Helper.v
import com.lansano.otpublishers.headless.Internal.Helper.y
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.DataModel.OTGeolocationModel
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.gcm.consent.OTSDKStatus

import java.lang.reflect.InvocationTargetException

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * b_3 is fixed at construction, so every write through it goes to whichever store getPreference
 * returned at that moment.
 */
@Instrumented
class a(ctx: Context) {
    /**
     * Context given to the constructor; methods use it to open the OTT_DEFAULT_USER store, the
     * geolocation helper, the default preferences and the broadcast.
     */
    @JvmField
    val a_4: Context?

    @JvmField
    val b_3: SharedPreferences?

    init {
        JSONObject()
        JSONObject()
        a_4 = ctx
        // With multi-profile enabled, getPreference returns the active profile's store rather than
        // the plain .OT_CMP_DEFAULT_USER one.
        val sharedPreferences = getPreference(ctx, ".OT_CMP_DEFAULT_USER")
        b_3 = sharedPreferences
        val storedConsentData = com.lansano.otpublishers.headless.Internal.b.a(
            sharedPreferences,
            sharedPreferences
        )
        val liStatusMap = sharedPreferences.getString(
            "OT_CMP_LI_STATUS_MAP", null
        )
        if (!storedConsentData.isNullOrEmpty()) {
            JSONObject(storedConsentData)
        }
        if (!liStatusMap.isNullOrEmpty()) {
            JSONObject(liStatusMap)
        }
    }

    /**
     * Chooses OT_CMP_BANNER_DATA when isBannerRenderFail is true and OT_CMP_PC_DATA otherwise. A
     * missing or empty entry becomes an empty object. A malformed entry makes the JSONObject
     * constructor throw JSONException.
     */
    fun a(context: Context, isBannerRenderFail: Boolean): OTUIDisplayReason {
        val sharedPreferences = b_3
        val otDataJSON: JSONObject
        if (isBannerRenderFail) {
            val data = sharedPreferences!!.getString(
                "OT_CMP_BANNER_DATA", ""
            )
            otDataJSON = if (data == null || data.isEmpty()) JSONObject() else JSONObject(data)
        } else {
            val data = sharedPreferences!!.getString("OT_CMP_PC_DATA", "")
            otDataJSON = if (data == null || data.isEmpty()) JSONObject() else JSONObject(data)
        }

        // The default result is code -1 with the render-error string resource, returned unless
        // both checks below pass.
        var otUIDisplayReason = OTUIDisplayReason(
            -1, context.getString(R.string.str_ot_renderui_error_msg)
        )
        // appConfig is read only when neither Internal.a.d check holds for the whole object or for
        // its appConfig. Absent keys give code 0 and an empty reason through optInt and optString.
        // PC data is read through the same bannerReasonCode and bannerReason keys.
        if (!(com.lansano.otpublishers.headless.Internal.a.d(otDataJSON) || com.lansano.otpublishers.headless.Internal.a.d(
                otDataJSON.optJSONObject("appConfig")
            ))
        ) {
            val appConfig = otDataJSON.getJSONObject("appConfig")
            otUIDisplayReason = OTUIDisplayReason(
                appConfig.optInt("bannerReasonCode"), appConfig.optString("bannerReason")
            )
        }
        return otUIDisplayReason
    }

    /**
     * Clears the stored Google vendor list from b_3 and the enabled flag from the OTT_DEFAULT_USER
     * store. i calls it whenever vendor data carries no usable googleVendors section.
     */
    fun b() {
        b_3!!.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply()

        getPreference(a_4!!, "OTT_DEFAULT_USER").edit()
            .remove("OT_GOOGLE_VENDORS_ENABLED_STATE").apply()
    }

    /**
     * Handles a banner download. It saves the body, runs n, then e with isConsentGiven false, then
     * m. It then compares the geolocation from before and after to decide whether cached PC and
     * vendor data must be removed.
     */
    fun c(otDataValue: String) {
        val sharedPreferences = b_3
        // The raw body and a sync time in epoch milliseconds are written through two separate
        // editors. Both writes are skipped when b_3 is null.
        sharedPreferences?.edit()?.putString("OT_CMP_BANNER_DATA", otDataValue)?.apply()
        sharedPreferences?.edit()
            ?.putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis())?.apply()

        val context = a_4
        val geoLocationHelper =
            if (context != null) com.lansano.otpublishers.headless.Internal.Helper.b(context) else null
        // This reading is taken before n runs, because n passes the response's countryCode and
        // regionCode to the same helper type. The reading taken afterwards is compared with this
        // one.
        var oldSavedLocation: OTGeolocationModel? = null
        oldSavedLocation = geoLocationHelper?.a()

        // n throws JSONException for text that is not a JSON object, which ends the method before
        // the later steps. m catches its own parse errors.
        n(otDataValue)
        e(otDataValue, false)
        m(otDataValue)

        // bannerUIData is looked for only in non-empty text, and it is passed to Helper.k.b only
        // when it is an object.
        if (otDataValue.isNotEmpty()) {
            val json = JSONObject(otDataValue)
            if (json.has("bannerUIData")) {
                val bannerUiData = json.optJSONObject("bannerUIData")
                if (bannerUiData != null) {
                    com.lansano.otpublishers.headless.Internal.Helper.k.b(context, bannerUiData)
                }
            }
        }

        var cmpUtils: Any? = com.lansano.otpublishers.headless.Internal.c.a_4
        // Internal.c.e is called with 0 only when Internal.c.a returns zero or a negative value.
        if (com.lansano.otpublishers.headless.Internal.c.a(context) < 1) {
            com.lansano.otpublishers.headless.Internal.c.e(context, 0)
        }

        // The flag stays true unless both readings exist and match. A null context (and so no
        // helper), no new reading, or no old reading all count as a change.
        var geoLocationChanged = true

        if (geoLocationHelper != null) {
            val newLocation = geoLocationHelper.a()

            if (newLocation == null) {
                OTLogger.c(
                    Log.INFO,
                    "GLDataHandler",
                    "No current downloaded location found, geo change detected."
                )
            } else if (oldSavedLocation != null) {

                // Null country or state fields become empty strings, and the comparison ignores
                // case. Old US/ca against new us/CA is no change, while US/CA against US/NY is a
                // change.
                val newCountry = newLocation.country ?: ""
                val newState = newLocation.state ?: ""
                val oldCountry = oldSavedLocation.country ?: ""
                val oldState = oldSavedLocation.state ?: ""

                val countryChanged = !oldCountry.equals(newCountry, ignoreCase = true)
                val stateChanged = !oldState.equals(newState, ignoreCase = true)
                geoLocationChanged = countryChanged || stateChanged

                if (geoLocationChanged) {
                    OTLogger.c(
                        Log.INFO, "GLDataHandler",
                        ("Geolocation change detected. Previous: " + oldCountry + "/" + oldState + ", New: " + newCountry + "/" + newState)
                    )
                } else {
                    OTLogger.c(
                        Log.INFO,
                        "GLDataHandler",
                        "No geolocation change detected. PC/Vendor data preserved."
                    )
                }
            } else {
                OTLogger.c(
                    Log.INFO,
                    "GLDataHandler",
                    "No previously saved location found, geo change detected."
                )
            }
        }

        // Both branches set OT_CMP_PC_DATA_FETCH_REQUIRED to true. They differ only in whether the
        // cached PC data and the three active vendor lists are removed. Each change is applied
        // through its own editor.
        if (geoLocationChanged) {
            OTLogger.c(Log.DEBUG, "otSDKCMPFlowLog", "OT_CMP_PC_DATA_FETCH_REQUIRED set to true.")
            sharedPreferences!!.edit()
                .putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true).apply()
            sharedPreferences.edit().remove("OT_CMP_PC_DATA").apply()
            sharedPreferences.edit().remove("OT_CMP_ACTIVE_VL").apply()
            sharedPreferences.edit().remove("OT_CMP_ACTIVE_GOOGLE_VL").apply()
            sharedPreferences.edit().remove("OT_CMP_ACTIVE_GENERAL_VL").apply()

            OTLogger.c(Log.DEBUG, "otSDKCMPFlowLog", "PC and Vendor data cleared due to geolocation change.")
        } else {
            sharedPreferences!!.edit()
                .putBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true).apply()
            OTLogger.c(Log.DEBUG, "otSDKCMPFlowLog", "No geolocation change detected, PC/Vendor data retained.")
        }

        // The half-open range 5..<8 admits only 5, 6 and 7. Inside it, f.f(context, 7) is called
        // only when f.m(context) is false.
        if (f.k(context) in 5..<8) {
            if (!f.m(context)) {
                f.f(context, 7)
            }
        }
    }

    /**
     * Handles a PC download. It saves the body, records the template type, builds per-group lookup
     * maps from pcUIData.purposeTree.purposes, runs n and copies the storageKeys consent maps. The
     * body must hold pcUIData and purposeTree objects; otherwise getJSONObject throws
     * JSONException after the raw body is already stored.
     */
    @Throws(JSONException::class)
    fun d(responseBody: String, otSDKListHelper: OTPublishersHeadlessSDK?) {
        val sharedPreferences = b_3
        sharedPreferences?.edit()?.putString("OT_CMP_PC_DATA", responseBody)?.apply()
        sharedPreferences?.edit()
            ?.putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis())?.apply()

        // m runs before the group parsing, so the prompts data and a possible f call are handled
        // even when the parsing below throws.
        m(responseBody)
        // templateType goes to the OTT_DEFAULT_USER store, which getPreference resolves per
        // profile. A missing key stores an empty string.
        if (responseBody.isNotEmpty()) {
            val appConfig = JSONObject(responseBody).optJSONObject("appConfig")
            if (appConfig != null) {
                val templateType = appConfig.optString("templateType")
                val prefsToUse = getPreference(a_4!!, "OTT_DEFAULT_USER")
                prefsToUse.edit().putString("OT_TEMPLATE_TYPE", templateType).apply()
            }
        }

        val pcData = JSONObject(responseBody)
        val uiData = pcData.getJSONObject("pcUIData")
        val purposes = uiData.getJSONObject("purposeTree").optJSONArray("purposes")
        // The maps built below are keyed by groupId, except sdkNameKey, which is keyed by sdkId.
        // They hold vendor-count digits, sdkId arrays, sdkId to name, and parent groupId to child
        // groupIds.
        val purposeVendorMap = JSONObject()
        val hasOptionsMap = JSONObject()
        val groupSdkIds = JSONObject()
        val sdkNameKey = JSONObject()
        val childParentMap = JSONObject()

        val editor = sharedPreferences?.edit()

        // Parents and children get the same l, j and g treatment, and children also add their
        // groupId to their parent's list. For example, parent C0002 with children C0005 and C0006
        // adds {"C0002":["C0005","C0006"]} to childParentMap.
        if (purposes != null) {
            for (i in 0 until purposes.length()) {

                val parentPurposes = purposes.getJSONObject(i)
                l(purposeVendorMap, parentPurposes)
                j(parentPurposes, sdkNameKey)
                val options = parentPurposes.optJSONArray("children")
                g(parentPurposes, groupSdkIds)

                // A parent whose children array fails the Internal.a.c check gets no entry in
                // childParentMap.
                if (!com.lansano.otpublishers.headless.Internal.a.c(options)) {
                    val listOfIds = JSONArray()
                    for (childIndex in 0 until options!!.length()) {
                        val childPurpose = options.getJSONObject(childIndex)
                        l(purposeVendorMap, childPurpose)
                        g(childPurpose, groupSdkIds)
                        j(childPurpose, sdkNameKey)
                        listOfIds.put(childPurpose.optString("groupId"))
                    }
                    childParentMap.put(parentPurposes.optString("groupId"), listOfIds)
                }
            }
            editor?.putString("OT_CMP_PC_GROUPS", purposes.toString())
        }
        // This put and the one above write the same key on one editor. When this one runs, its
        // empty array is the value that apply stores.
        if (com.lansano.otpublishers.headless.Internal.a.c(purposes) && editor != null) editor.putString("OT_CMP_PC_GROUPS", JSONArray().toString())

        editor?.putString("OT_VENDOR_COUNT_FOR_CATEGORIES", purposeVendorMap.toString())
        editor?.putString("OT_CMP_SDKS_ID_NAME_MAP", sdkNameKey.toString())
        editor?.putString("OT_CMP_INTERNAL_SDK_GROUP_MAP", groupSdkIds.toString())
        editor?.putString("OT_CMP_PARENT_SUBGROUP_MAP_WITH_TOGGLES", childParentMap.toString())

        OTLogger.c(Log.DEBUG, "OTCMP", "save vendor count map: $purposeVendorMap")
        OTLogger.c(
            Log.DEBUG, "OTCMP", "save sdks : $sdkNameKey"
        )
        OTLogger.c(Log.DEBUG, "OTCMP", "save sdk map with groups : $groupSdkIds")

        OTLogger.c(Log.DEBUG, "OTCMP", "save parent - child map with toggles : $childParentMap")
        // A single apply commits all five map puts together.
        editor?.apply()

        n(responseBody)

        // Any failure while copying the three storageKeys maps is caught and logged, so
        // reInitiateLocalVariable below is still called. Each map is written only when it is
        // present as an object; absent maps keep their stored values.
        try {
            val pcDataJson = JSONObject(responseBody)
            val storageKeys = pcDataJson.optJSONObject("storageKeys")
            if (!com.lansano.otpublishers.headless.Internal.a.d(storageKeys)) {

                val sPEdit = sharedPreferences!!.edit()

                val consentMap = storageKeys?.optJSONObject("OT_GroupConsents")
                if (consentMap != null) {
                    sPEdit.putString("OT_CMP_CONSENT_STATUS_MAP", consentMap.toString())
                    OTLogger.c(Log.DEBUG, "OTCMP", "PC save consent map: $consentMap")
                }

                val liMap = storageKeys?.optJSONObject("OT_GroupLIConsents")
                if (liMap != null) {
                    sPEdit.putString("OT_CMP_LI_STATUS_MAP", liMap.toString())
                    OTLogger.c(Log.DEBUG, "OTCMP", "PC save LI map: $liMap")
                }

                val sdkMap = storageKeys?.optJSONObject("OT_SdkConsents")
                if (sdkMap != null) {
                    sPEdit.putString("OT_CMP_SDK_IDS", sdkMap.toString())
                    OTLogger.c(Log.DEBUG, "OTCMP", "PC save SDK map: $sdkMap")
                }

                sPEdit.apply()
            }
        } catch (e: Exception) {
            q.a("Error saving consent, LI and SDK maps from PC data: ", e.message, "OTCMP")
        }

        // This call comes last, after every write has been applied. apply updates the in-memory
        // store at once, so reads made from here see the new values.
        otSDKListHelper?.reInitiateLocalVariable()
    }

    /**
     * Stores the consent, LI, SDK and UCP maps from a response's storageKeys. When isConsentGiven
     * is true, it forwards only changed group consents and may broadcast an update. Null or empty
     * input does nothing, and text that is not a JSON object throws JSONException.
     */
    fun e(otDataValue: String?, isConsentGiven: Boolean) {
        if (otDataValue != null && otDataValue.isNotEmpty()) {
            val otApiData = JSONObject(otDataValue)
            val storageKeys = otApiData.optJSONObject("storageKeys")
            if (!com.lansano.otpublishers.headless.Internal.a.d(storageKeys)) {
                val ongoingConsents = storageKeys?.optJSONObject("OT_GroupConsents")
                val sharedPreferences = b_3!!
                val sPEdit = sharedPreferences.edit()
                val context = a_4
                if (!com.lansano.otpublishers.headless.Internal.a.d(ongoingConsents)) {
                    // With isConsentGiven true, only changed entries are forwarded, judged against
                    // the map and date stored by the previous call.
                    if (isConsentGiven) {
                        var jObjAPIData = JSONObject()

                        val consentStatusMap =
                            sharedPreferences.getString("OT_CMP_CONSENT_STATUS_MAP", "")
                        val lastConsentedDate =
                            sharedPreferences.getString("OT_CMP_LAST_CONSENTED_DATE", "")

                        // Diff example: stored {"C0001":1,"C0002":0} and ongoing
                        // {"C0001":1,"C0002":1} give {"C0002":1}. A key absent from the stored map
                        // reads as -1, so it is included unless its new value is also -1. getInt
                        // throws JSONException if an ongoing value is not numeric.
                        if (consentStatusMap != null && consentStatusMap.isNotEmpty()) {
                            if (lastConsentedDate!!.isNotEmpty()) {
                                val previousConsents = JSONObject(consentStatusMap)
                                if (ongoingConsents != null) {
                                    val apiDataKeys =
                                        ongoingConsents.keys()
                                    while (apiDataKeys?.hasNext() == true) {
                                        val key = apiDataKeys.next()
                                        val ongoingConsentVal = ongoingConsents.getInt(key)
                                        val previousConsentVal =
                                            previousConsents.optInt(key, -1)
                                        if (previousConsentVal != ongoingConsentVal) {
                                            jObjAPIData.put(key, ongoingConsentVal)
                                        }
                                    }
                                }
                            }
                        }

                        // With no stored consent date, the whole ongoing map replaces the diff, so
                        // the first consent forwards every group.
                        if (lastConsentedDate!!.isEmpty()) {
                            if (ongoingConsents != null) {
                                jObjAPIData = ongoingConsents
                            }
                        }

                        // An empty diff skips the d0(context).e call, for example when the
                        // response matches the stored map.
                        if (jObjAPIData.length() > 0) {
                            val consentHelper = d0(context)
                            consentHelper.e(jObjAPIData)
                        }
                    } else {
                        // Without given consent, the full map is passed to d0(context).e with no
                        // diffing.
                        if (ongoingConsents != null) {
                            d0(context).e(ongoingConsents)
                        }
                    }

                    // The date and map are saved only after the diff, so the comparison above
                    // always uses the values from the previous call.
                    if (storageKeys != null) {
                        sPEdit.putString(
                            "OT_CMP_LAST_CONSENTED_DATE",
                            storageKeys.optString("OT_LastConsentedDate")
                        )
                    }
                    sPEdit.putString(
                        "OT_CMP_CONSENT_STATUS_MAP",
                        ongoingConsents.toString()
                    )

                    OTLogger.c(
                        Log.DEBUG,
                        "OTCMP",
                        "saved consent map with status: $ongoingConsents"
                    )
                }

                // The LI and SDK maps are written whenever present, even when the group consent
                // map was absent. The SDK map is also passed to d0(context).c.
                val liMap = storageKeys?.optJSONObject("OT_GroupLIConsents")
                if (liMap != null) {
                    sPEdit.putString("OT_CMP_LI_STATUS_MAP", liMap.toString())
                    OTLogger.c(Log.DEBUG, "OTCMP", "save leg int purpose ids: $liMap")
                }

                val sdkMap = storageKeys?.optJSONObject("OT_SdkConsents")
                if (sdkMap != null) {
                    sPEdit.putString("OT_CMP_SDK_IDS", sdkMap.toString())
                    OTLogger.c(Log.DEBUG, "OTCMP", "save sdk id with status: $sdkMap")
                    val consentHelper = d0(context)
                    consentHelper.c(sdkMap)
                }

                // One apply commits the consent, date, LI and SDK puts.
                sPEdit.apply()

                // Builds purposeId -> {customPreferenceId: [optionId, ...]} from
                // ucPurposesData.purposes. For example, purpose P1 with preference CP1 holding
                // options O1 and O2 gives {"P1":{"CP1":["O1","O2"]}}. A purpose without custom
                // preferences gets no entry, and a preference whose options fail the Internal.a.c
                // check is left out of its purpose's object.
                val ucpData = otApiData.optJSONObject("ucPurposesData")
                if (!com.lansano.otpublishers.headless.Internal.a.d(ucpData)) {
                    if (ucpData!!.has("purposes")) {
                        val ucPurposesData = ucpData.optJSONArray("purposes")
                        val ucpHierarchyData = JSONObject()
                        for (i in 0 until ucPurposesData!!.length()) {
                            val ucPurposeData = ucPurposesData.getJSONObject(i)
                            val purposeId = ucPurposeData.optString("id")
                            val customPreferences =
                                ucPurposeData.optJSONArray("customPreferences")
                            val preferencesOptionIds = JSONObject()
                            if (customPreferences != null && !com.lansano.otpublishers.headless.Internal.a.c(customPreferences)) {
                                for (j in 0 until customPreferences.length()) {
                                    val customPreferenceData =
                                        customPreferences.getJSONObject(j)
                                    val customPreferenceId =
                                        customPreferenceData.optString("id")
                                    val customPrefOptions =
                                        customPreferenceData.optJSONArray("options")
                                    if (!com.lansano.otpublishers.headless.Internal.a.c(customPrefOptions)) {
                                        val optionsId = JSONArray()
                                        for (k in 0 until customPrefOptions!!.length()) {
                                            val customPrefData =
                                                customPrefOptions.getJSONObject(k)
                                            val optionId = customPrefData.optString("id")
                                            optionsId.put(optionId)
                                        }
                                        preferencesOptionIds.put(
                                            customPreferenceId, optionsId
                                        )
                                    }
                                }
                                ucpHierarchyData.put(purposeId, preferencesOptionIds)
                            }
                        }

                        // The hierarchy goes to v.a with an editor on the .OT_CMP_DEFAULT_USER
                        // store and the key OT_CMP_UCP_HIERARCHY.
                        v.a(
                            ucpHierarchyData,
                            getPreference(context!!, ".OT_CMP_DEFAULT_USER").edit(),
                            "OT_CMP_UCP_HIERARCHY"
                        )

                        OTLogger.c(
                            Log.DEBUG, "OTCMP", "saveUCPurposeHierarchyData: $ucpHierarchyData"
                        )
                    }
                }

                // Each UCP consent entry is normalised in place before storing. userConsentStatus
                // defaults to consentStatus, or 0 if that is absent too, and userConsentOptions
                // defaults to options.
                val ucpConsents = storageKeys?.optJSONObject("OT_UCPConsents")
                if (!com.lansano.otpublishers.headless.Internal.a.d(ucpConsents)) {
                    val keys = ucpConsents?.names()

                    for (i in 0 until keys!!.length()) {
                        val key = keys.get(i).toString()
                        val ucpConsentDetail = ucpConsents!!.getJSONObject(key)
                        if (!ucpConsentDetail.has("userConsentStatus")) {
                            ucpConsentDetail.put(
                                "userConsentStatus", ucpConsentDetail.optInt("consentStatus")
                            )
                        }

                        val consentedOptionsFromCS = ucpConsentDetail.optJSONObject("options")
                        if (!ucpConsentDetail.has("userConsentOptions")) {
                            ucpConsentDetail.put("userConsentOptions", consentedOptionsFromCS)
                        } else if (!com.lansano.otpublishers.headless.Internal.a.d(consentedOptionsFromCS)) {
                            // When both option objects exist, each key of options takes the
                            // userConsentOptions value if that object has the key, and its own
                            // value otherwise. For example, options {"O1":1,"O2":0} and
                            // userConsentOptions {"O2":1} merge to {"O1":1,"O2":1}. Keys found
                            // only in userConsentOptions are dropped.
                            val consentedOptionsFromApi =
                                ucpConsentDetail.optJSONObject("userConsentOptions")
                            val combinedOptions = JSONObject()

                            for (optionKey in consentedOptionsFromCS!!.keys()) {
                                if (!com.lansano.otpublishers.headless.Internal.a.d(consentedOptionsFromApi) && consentedOptionsFromApi!!.has(
                                        optionKey
                                    )
                                ) {
                                    combinedOptions.put(
                                        optionKey, consentedOptionsFromApi[optionKey]
                                    )
                                } else {
                                    combinedOptions.put(
                                        optionKey, consentedOptionsFromCS[optionKey]
                                    )
                                }

                                ucpConsentDetail.put("userConsentOptions", combinedOptions)
                            }
                        }
                    }

                    OTLogger.c(
                        Log.DEBUG, "OTCMP", "UCP consent saved as $ucpConsents"
                    )

                    // The edits above changed the objects inside ucpConsents itself, so this
                    // stores the normalised entries.
                    sPEdit.putString(
                        "OT_CMP_UCP_CONSENT_STATUS",
                        ucpConsents.toString()
                    )
                    sPEdit.apply()
                }

                // The broadcast goes out only after given consent, and only when the interaction
                // type in f.c_3 matches none of the three listed values, ignoring case. setPackage
                // limits delivery to receivers in this app's own package.
                if (isConsentGiven) {
                    val lastInteractionType = f.c_3
                    if ("Banner - Back".equals(
                            lastInteractionType,
                            ignoreCase = true
                        ) || "Preference Center - Close".equals(
                            lastInteractionType,
                            ignoreCase = true
                        ) || "UC Preference Center - Confirm".equals(
                            lastInteractionType,
                            ignoreCase = true
                        )
                    ) {
                        OTLogger.c(
                            Log.DEBUG,
                            "OTConsentChanges",
                            "Not sending OTConsentUpdated broadcast. Interaction type = " + lastInteractionType
                        )
                    } else {
                        OTLogger.c(
                            Log.INFO,
                            "OTConsentChanges",
                            "Sending OTConsentUpdated action broadcast. Interaction type = " + lastInteractionType
                        )
                        val consentUpdatedIntent = Intent()
                        consentUpdatedIntent.action = "OTConsentUpdated"
                        consentUpdatedIntent.setPackage(context!!.applicationContext.packageName)
                        context.sendBroadcast(consentUpdatedIntent)
                    }
                }
            }
        }
    }

    /**
     * Reacts to the googleAd prompt. When it is enabled and allowed, the method reads the device's
     * limit-ad-tracking setting and passes the matching interaction type, with f.b_3, to
     * cmp.api.v(context).f. AdvertisingIdClient.getAdvertisingIdInfo blocks and may not run on the
     * main thread, so any call path from m, c or d must run off it.
     */
    fun f(googleAdData: JSONObject) {
        val general = googleAdData.optJSONObject("general")

        // The method ends when the general object is missing or enableConsent is not true.
        if (general == null || !general.optBoolean("enableConsent", false)) return

        val context = a_4
        // It also stops when there is no context or Internal.c.v(context) returns false.
        if (context == null || !com.lansano.otpublishers.headless.Internal.c.v(context)) return

        val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val optedOut = adIdInfo.isLimitAdTrackingEnabled

        val pref = com.lansano.otpublishers.headless.Internal.Preferences.g(context)
        // The method continues only when pref.l accepts the current opt-out value; otherwise
        // nothing is logged or sent.
        if (!pref.l(optedOut)) return

        // Limit-ad-tracking on maps to "OptOut" and off maps to "Confirm".
        val interactionType = if (optedOut) "Google Ads - OptOut" else "Google Ads - Confirm"
        val status = if (optedOut) "Opted Out" else "Confirmed"
        OTLogger.c(
            Log.DEBUG, "OTCMP",
            "Google Ad consent status updated: $status, Interaction Type: $interactionType, " +
                    "Environment: ${f.b_3}"
        )

        val cmpApiRequest = com.lansano.otpublishers.headless.cmp.api.v(context)
        cmpApiRequest.f(
            interactionType, f.b_3, false, false
        )
    }

    /**
     * Handles a consent API response. It stores the response raw, runs n and then e with
     * isConsentGiven true, and passes the response location to the geolocation helper with code 3.
     * It then pushes consent-mode statuses into Firebase Analytics when GCM data is present.
     */
    fun h(consentApiResponse: String) {
        val sharedPreferences = b_3
        val editor = sharedPreferences?.edit()
        editor?.putString("OT_CMP_CONSENT_API_RESPONSE_DATA", consentApiResponse)?.apply()

        // n goes first, so the consent string, receipt, appConfig values and GCM data are in place
        // before e diffs and stores the consent maps.
        n(consentApiResponse)
        e(consentApiResponse, true)

        val context = a_4
        if (context != null) {
            val geoLocationHelper = com.lansano.otpublishers.headless.Internal.Helper.b(context)
            val newLocation = geoLocationHelper.a()
            if (newLocation != null) {
                geoLocationHelper.b(
                    3,
                    newLocation.country,
                    newLocation.state
                )
                OTLogger.c(
                    Log.INFO, "GLDataHandler", "Consent given location saved as country:" +
                            newLocation.country + " state:" + newLocation.state
                )
            }
        }

        // n stores an empty string here when appConfig has no gcmInfo, and that empty string makes
        // this check skip the Firebase step.
        val gcmData = sharedPreferences?.getString("OT_CMP_GCM_DATA", "")
        if (gcmData == null || gcmData.isEmpty()) {
            OTLogger.c(
                Log.INFO, "OTCMP", "GCM disabled in admin settings, not setting consent to Firebase."
            )
            return
        }

        val firebaseConsentMapper = com.lansano.otpublishers.headless.gcm.firebase.a()

        try {
            // Firebase Analytics is reached only through reflection, so the app runs without the
            // library. A missing class ends the method after logging.
            Class.forName("com.google.firebase.analytics.FirebaseAnalytics")
        } catch (e: ClassNotFoundException) {
            OTLogger.h(
                "OneTrust",
                "Unable to find the class Firebase Analytics: $e"
            )
            OTLogger.d("Firebase Analytics SDK not found in dependencies")
            return
        }
        val otGoogleConsentModeData = com.lansano.otpublishers.headless.gcm.a.c(context!!)

        // The method also stops when the consent-mode data reports OTSDKStatus.NOT_INITIALIZED.
        if (otGoogleConsentModeData.getSdkStatus() == OTSDKStatus.NOT_INITIALIZED) {
            OTLogger.d("Set Firebase Analytics Consent failed, OneTrust SDK not initialized")
            return
        }

        // The try expression yields a_2.b on success, or an a_2.a_3 holding a message and an
        // optional cause. getInstance is static, which is why the receiver is null. The mapper
        // keeps the class, the instance and the nested ConsentType and ConsentStatus classes for
        // the setConsent call below.
        val initResult = try {
            val firebaseAnalyticsClass =
                Class.forName("com.google.firebase.analytics.FirebaseAnalytics")
            firebaseConsentMapper.a = firebaseAnalyticsClass
            val getInstance =
                firebaseAnalyticsClass.getDeclaredMethod("getInstance", Context::class.java)
            val firebaseAnalytics = getInstance?.invoke(null, context.applicationContext)

            firebaseConsentMapper.b = firebaseAnalytics

            if (firebaseAnalytics != null) {
                firebaseConsentMapper.c =
                    Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentType")
                firebaseConsentMapper.d =
                    Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentStatus")
                OTLogger.c(3, "OneTrust", "Firebase Analytics initialized successfully")
                com.lansano.otpublishers.headless.gcm.firebase.a.a_2.b
            } else {
                OTLogger.d("Firebase Analytics instance is null")
                com.lansano.otpublishers.headless.gcm.firebase.a.a_2.a_3("Firebase Analytics instance is null")
            }
        } catch (e: ClassNotFoundException) {
            OTLogger.d("FirebaseAnalytics SDK is not linked: $e")
            com.lansano.otpublishers.headless.gcm.firebase.a.a_2.a_3("FirebaseAnalytics SDK is not linked", e)
        } catch (e: NoSuchMethodException) {
            OTLogger.d("Unable to find Firebase Analytics getInstance method: $e")
            com.lansano.otpublishers.headless.gcm.firebase.a.a_2.a_3("Unable to find Firebase Analytics getInstance method", e)
        } catch (e: IllegalAccessException) {
            OTLogger.d("Unable to access Firebase Analytics getInstance method: $e")
            com.lansano.otpublishers.headless.gcm.firebase.a.a_2.a_3("Unable to access Firebase Analytics getInstance method", e)
        } catch (e: InvocationTargetException) {
            OTLogger.d("Error invoking Firebase Analytics getInstance method: $e")
            com.lansano.otpublishers.headless.gcm.firebase.a.a_2.a_3("Error invoking Firebase Analytics getInstance method", e)
        }

        if (initResult is com.lansano.otpublishers.headless.gcm.firebase.a.a_2.a_3) {
            OTLogger.d("Failed to initialize Firebase Analytics: ${initResult.a}")
            return
        }

        val consentModel = otGoogleConsentModeData.getConsentType()
        // Four consent ids map to the statuses from the consent-mode model.
        // firebaseConsentMapper.a converts this map into the argument passed to setConsent(Map).
        val consentIdToStatusMap = mapOf(
            "ANALYTICS_STORAGE" to consentModel.getAnalyticsStorage(),
            "AD_STORAGE" to consentModel.getAdStorage(),
            "AD_USER_DATA" to consentModel.getAdUserData(),
            "AD_PERSONALIZATION" to consentModel.getAdPersonalization()
        )

        // Only the four listed reflection exceptions are logged and swallowed; any other exception
        // reaches the caller.
        try {
            if (firebaseConsentMapper.a != null && firebaseConsentMapper.b != null) {
                val consentStatus = firebaseConsentMapper.a(consentIdToStatusMap)
                val setConsentMethod = firebaseConsentMapper.a?.getDeclaredMethod(
                    "setConsent",
                    Map::class.java
                )
                setConsentMethod?.invoke(firebaseConsentMapper.b, consentStatus)
                OTLogger.c(3, "OneTrust", "Set consent values: ${consentStatus.entries}")
                OTLogger.c(4, "OneTrust", "Set consent values to Firebase successfully")
            } else {
                OTLogger.d("Firebase Analytics not initialized")
            }
        } catch (e: NoSuchMethodException) {
            OTLogger.d("Firebase Analytics SDK does not support setConsent API: $e")
        } catch (e: IllegalAccessException) {
            OTLogger.d("Unable to invoke Firebase Analytics setConsent method: $e")
        } catch (e: InvocationTargetException) {
            OTLogger.d("Error invoking Firebase Analytics setConsent method: $e")
        } catch (e: NoSuchFieldException) {
            OTLogger.d("Firebase Analytics SDK consent fields not found: $e")
        }
    }

    /**
     * Handles a vendor-list download. It stores the body, runs n when the body is non-empty,
     * writes the iab2V2Vendors vendor, purpose and data-category sections, the Google vendor list
     * and the general vendor flags, and ends with reInitVendorArray.
     */
    @Throws(JSONException::class)
    fun i(
        vendorData: String?,
        otSDKListHelper: OTPublishersHeadlessSDK?
    ) {
        val sharedPreferences = b_3
        // putString with a null value removes the key, so null vendorData clears
        // OT_CMP_VENDOR_DATA.
        sharedPreferences?.edit()?.putString("OT_CMP_VENDOR_DATA", vendorData)?.apply()
        sharedPreferences?.edit()
            ?.putLong("OT_CMP_SDK_LAST_SYNCED_TIME", System.currentTimeMillis())?.apply()

        val vendorDataJSON: JSONObject

        // Null or empty input becomes an empty object, so the rest runs with every section absent:
        // Google vendors are cleared through b, and general vendors are marked as not configured.
        if (vendorData != null && vendorData.isNotEmpty()) {
            n(vendorData)
            vendorDataJSON = JSONObject(vendorData)
        } else {
            vendorDataJSON = JSONObject()
        }

        if (vendorDataJSON.has("iab2V2Vendors")) {
            val iabData = vendorDataJSON.getJSONObject("iab2V2Vendors")
            if (iabData.has("vendors")) {
                val iabVendorData = iabData.getJSONObject("vendors")
                OTLogger.c(Log.DEBUG, "OTCMP", "parse IAB VendorData: $iabVendorData")
                val editor = sharedPreferences!!.edit()
                // The vendors object goes to v.a with an editor on b_3 and the key
                // OT_CMP_ACTIVE_VL.
                v.a(iabVendorData, editor, "OT_CMP_ACTIVE_VL")
            }

            // Collects up to four sections (purposes, specialPurposes, specialFeatures, features)
            // into one object. Sections that are missing or are not objects are left out, and the
            // object is stored even when empty.
            val iabPurposeSearchList = JSONObject()

            val iabPurposes = iabData.optJSONObject("purposes")
            if (iabPurposes != null) {
                iabPurposeSearchList.put("purposes", iabPurposes)
            }

            val iabSpecialPurposes = iabData.optJSONObject("specialPurposes")
            if (iabSpecialPurposes != null) {
                iabPurposeSearchList.put("specialPurposes", iabSpecialPurposes)
            }

            val iabSpecialFeatures = iabData.optJSONObject("specialFeatures")
            if (iabSpecialFeatures != null) {
                iabPurposeSearchList.put("specialFeatures", iabSpecialFeatures)
            }

            val iabFeatures = iabData.optJSONObject("features")
            if (iabFeatures != null) {
                iabPurposeSearchList.put("features", iabFeatures)
            }

            val sPEdit = sharedPreferences!!.edit()
            sPEdit.putString(
                "OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS",
                iabPurposeSearchList.toString()
            ).apply()

            if (iabData.has("iabDataCategories")) {
                val dataCategories = iabData.getJSONObject("iabDataCategories")
                sharedPreferences.edit().putString(
                    "OT_CMP_DATA_DECLARATION_CATEGORIES",
                    dataCategories.toString()
                ).apply()
            }
        }

        val context = a_4
        // A googleVendors section whose vendors object passes the Internal.a.d check is saved and
        // flagged as enabled. Any other case, including a missing section, goes through b.
        if (vendorDataJSON.has("googleVendors")) {
            val googleVendorsJSON = vendorDataJSON.getJSONObject("googleVendors")
            val googleVendorData = googleVendorsJSON.optJSONObject("vendors")
            if (!com.lansano.otpublishers.headless.Internal.a.d(googleVendorData)) {
                OTLogger.c(Log.DEBUG, "OTCMP", "parse google VendorData: $googleVendorData")
                sharedPreferences!!.edit()
                    .putString("OT_CMP_ACTIVE_GOOGLE_VL", googleVendorData.toString()).apply()

                // The enabled flag lives in the OTT_DEFAULT_USER store, apart from b_3, which is
                // where b also removes it.
                getPreference(context!!, "OTT_DEFAULT_USER").edit()
                    .putBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", true)
                    .apply()
            } else {
                b()
            }
        } else {
            b()
        }

        // generalVendors is checked as a whole object, with no nested vendors key.
        // OT_GENERAL_VENDORS_CONFIGURED becomes true only when that object passes Internal.a.d.
        // The toggle flag is written only when vendorListUIData.general has
        // showTogglesForGeneralVendors.
        if (vendorDataJSON.has("generalVendors")) {
            val generalVendorsJSON = vendorDataJSON.getJSONObject("generalVendors")
            val generalVendorData = generalVendorsJSON
            if (!com.lansano.otpublishers.headless.Internal.a.d(generalVendorData)) {
                OTLogger.c(
                    Log.DEBUG, "OTCMP", "parse general VendorData: $generalVendorData"
                )
                sharedPreferences!!.edit().putString(
                    "OT_CMP_ACTIVE_GENERAL_VL",
                    generalVendorData.toString()
                ).apply()

                val generalVendorPrefs = getPreference(context!!, "OTT_DEFAULT_USER")
                // createProfilePreferences returns nothing here; the flag goes to the store that
                // getPreference returned just before.
                createProfilePreferences(context)
                generalVendorPrefs.edit()
                    .putBoolean("OT_GENERAL_VENDORS_CONFIGURED", true)
                    .apply()

                if (vendorDataJSON.has("vendorListUIData")) {
                    val vendorListUIData = vendorDataJSON.getJSONObject("vendorListUIData")
                    if (vendorListUIData.has("general")) {
                        val generalVendorsSettings = vendorListUIData.getJSONObject("general")
                        if (generalVendorsSettings.has("showTogglesForGeneralVendors")) {
                            val togglePrefs = getPreference(context, "OTT_DEFAULT_USER")
                            createProfilePreferences(context)
                            val showGeneralVendorsToggles = generalVendorsSettings.optBoolean(
                                "showTogglesForGeneralVendors",
                                false
                            )
                            togglePrefs.edit()
                                .putBoolean(
                                    "OT_GENERAL_VENDORS_TOGGLE_CONFIGURED",
                                    showGeneralVendorsToggles
                                ).apply()
                        }
                    }
                }
            } else {
                val generalVendorPrefs = getPreference(context!!, "OTT_DEFAULT_USER")
                createProfilePreferences(context)
                generalVendorPrefs.edit()
                    .putBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)
                    .apply()
            }
        } else {
            val generalVendorPrefs = getPreference(context!!, "OTT_DEFAULT_USER")
            createProfilePreferences(context)
            generalVendorPrefs.edit()
                .putBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)
                .apply()
        }
        // This call comes after all the writes above have been applied.
        otSDKListHelper?.reInitVendorArray()
    }

    /**
     * Saves only the consent string, receipt and raw UCP consents from a consent response, with
     * none of n's appConfig handling or e's UCP normalisation. Absent strings are stored as empty,
     * and malformed input throws JSONException before anything is written.
     */
    @Throws(JSONException::class)
    fun k(consentApiResponse: String) {
        val consentApiResponseJSON = JSONObject(consentApiResponse)
        val sPEdit = b_3!!.edit()

        val otConsentStr = consentApiResponseJSON.optString("otConsentString")
        sPEdit.putString("OT_CMP_OT_CONSENT_STR", otConsentStr)
        OTLogger.c(
            Log.DEBUG, "OTCMP", "consent string from response - $otConsentStr"
        )

        val receipt = consentApiResponseJSON.optString("receipt")
        sPEdit.putString("OT_CMP_CONSENT_RECEIPT", receipt)

        val storageKeys = consentApiResponseJSON.optJSONObject("storageKeys")
        if (storageKeys != null) {
            val ucpConsents = storageKeys.optJSONObject("OT_UCPConsents")
            if (ucpConsents != null) {
                sPEdit.putString("OT_CMP_UCP_CONSENT_STATUS", ucpConsents.toString())
                OTLogger.c(
                    Log.DEBUG, "OTCMP", "UCP: consent saved from API response as $ucpConsents"
                )
            }
        }

        sPEdit.apply()
    }

    /**
     * Keeps OT_CMP_PROMPTS_DATA in step with the response: it is stored when prompts exists,
     * removed when it does not, and left unchanged when parsing fails. A googleAd prompt is passed
     * to f before the editor is applied.
     */
    fun m(otDataValue: String?) {
        val sharedPreferences = b_3
        if (sharedPreferences != null) {
            val editor = sharedPreferences.edit()
            try {
                val root = JSONObject(otDataValue)
                val prompts = root.optJSONObject("prompts")

                if (prompts != null) {
                    OTLogger.c(Log.DEBUG, "OTCMP", "Storing prompts data in savePrompts")
                    editor.putString("OT_CMP_PROMPTS_DATA", prompts.toString())
                    val googleAdData = prompts.optJSONObject("googleAd")
                    if (googleAdData != null) {
                        f(googleAdData)
                    }
                } else {
                    OTLogger.c(
                        Log.DEBUG, "OTCMP", "No 'prompts' object found in data, removing stored prompts data."
                    )
                    editor.remove("OT_CMP_PROMPTS_DATA")
                }
                editor.apply()

            } catch (e: JSONException) {
                // Only JSONException is caught here; other failures, including any from f, reach
                // the caller.
                OTLogger.h(
                    "OTCMP", "Error parsing otDataValue in savePrompts: " + e.message + ". Stored prompts data will not be changed."
                )
            }
        }
    }

    /**
     * Shared parser for banner, PC, vendor and consent bodies. It queues the consent string and
     * receipt on one editor that is applied at the end, writes appConfig settings through separate
     * editors, and copies storageKeys entries into the default preferences. Without a context it
     * returns before parsing; with one, text that is not a JSON object throws JSONException.
     */
    fun n(data: String?) {
        val context = a_4 ?: return
        val apiResponse = JSONObject(data)
        val sharedPreferences = b_3
        val editor = sharedPreferences?.edit()

        // An absent otConsentString or receipt is stored as an empty string, so every call
        // overwrites both keys.
        val otConsentStr = apiResponse.optString("otConsentString")
        editor?.putString("OT_CMP_OT_CONSENT_STR", otConsentStr)
        OTLogger.c(Log.DEBUG, "OTCMP", "consent string from response - $otConsentStr")

        val receipt = apiResponse.optString("receipt")
        editor?.putString("OT_CMP_CONSENT_RECEIPT", receipt)

        val responseAppConfig = apiResponse.optJSONObject("appConfig")
        if (responseAppConfig != null) {

            val showBanner = responseAppConfig.optBoolean("showBanner")
            if (sharedPreferences != null) {
                val showBannerEdit = sharedPreferences.edit()
                showBannerEdit?.putBoolean("OT_CMP_SHOW_BANNER", showBanner)?.apply()
            }

            // The location goes to the helper with code 2 only when countryCode is non-empty. Any
            // failure is caught and logged, so the remaining settings are still saved.
            val country = responseAppConfig.optString("countryCode")
            val region = responseAppConfig.optString("regionCode")

            try {
                if (country.isNotEmpty()) {
                    val geoHelper = com.lansano.otpublishers.headless.Internal.Helper.b(context)
                    val geo = geoHelper.b(
                        2,
                        country,
                        region
                    )
                    if (geo != null) {
                        OTLogger.c(
                            Log.INFO,
                            "OneTrust",
                            "Geolocation - country: " + geo.country + " , region: " + geo.state
                        )
                    }
                }
            } catch (e: Exception) {
                q.a("Error while saving geolocation ", e.message, "NetworkRequestHandler")
            }

            // An empty string, rather than a removal, marks GCM as off, and h checks for that
            // empty value.
            if (responseAppConfig.has("gcmInfo")) {
                val gcmInfo = responseAppConfig.getJSONObject("gcmInfo")
                if (sharedPreferences != null) {
                    sharedPreferences.edit()?.putString("OT_CMP_GCM_DATA", gcmInfo.toString())
                        ?.apply()
                }
            } else {
                sharedPreferences?.edit()?.putString("OT_CMP_GCM_DATA", "")?.apply()
            }
            // f.a_4 chooses which of the two default-user suffixes names the store for the
            // multi-profile settings.
            var sPNamePostFix = ".OT_CMP_DEFAULT_USER"
            if (!f.a_4) {
                sPNamePostFix = "OTT_DEFAULT_USER"
            }
            val defaultsSP =
                com.lansano.otpublishers.headless.Internal.Preferences.e(0, context, sPNamePostFix)

            // maxProfilesLimit defaults to 6 when multiProfileConsent lacks it. Without the
            // object, the enabled flag becomes false and both stored values are removed.
            if (responseAppConfig.has("multiProfileConsent")) {
                val multiProfileConsent = responseAppConfig.getJSONObject("multiProfileConsent")
                val multiProfileDownLoadAfterSwitch = multiProfileConsent.optBoolean(
                    "downloadDataAfterSwitch", false
                )
                val maximumProfileLimit = multiProfileConsent.optInt("maxProfilesLimit", 6)
                OTLogger.c(
                    Log.DEBUG,
                    "MultiprofileConsent",
                    "Multiprofile consent isEnabled = true, downloadAfterSwitch = " + multiProfileDownLoadAfterSwitch + " , maximumProfileLimit = " + maximumProfileLimit
                )

                val sPEditDefaultUser = defaultsSP.b().edit()
                sPEditDefaultUser.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", true)
                // The download-after-switch flag is stored from downloadDataAfterSwitch, which
                // defaults to false when absent.
                sPEditDefaultUser.putBoolean(
                    "OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH",
                    multiProfileDownLoadAfterSwitch
                )
                sPEditDefaultUser.putInt(
                    "OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT",
                    maximumProfileLimit
                )
                sPEditDefaultUser.apply()
            } else {
                val sPEditDefaultUser = defaultsSP.b().edit()
                sPEditDefaultUser.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", false)
                sPEditDefaultUser.remove(
                    "OT_MULTI_PROFILE_DOWNLOAD_DATA_AFTER_SWITCH"
                )
                sPEditDefaultUser.remove(
                    "OT_MULTI_PROFILE_MAXIMUM_PROFILES_LIMIT"
                )
                sPEditDefaultUser.apply()
            }

            val templateType = responseAppConfig.optString("templateType", "")

            // IS_IAB2_V2_TEMPLATE_FLAG is only ever set to true here, so a different template type
            // leaves an earlier true value in place.
            if (templateType == "IAB2V2" && sharedPreferences != null) {
                sharedPreferences.edit()?.putBoolean("IS_IAB2_V2_TEMPLATE_FLAG", true)
                    ?.apply()
            }

            if (sharedPreferences != null) {
                val templateTypeEdit = sharedPreferences.edit()
                templateTypeEdit?.putString("OT_CMP_TEMPLATE_TYPE", templateType)?.apply()
            }

            // A missing rejectAllButtonBehavior is stored as an empty string.
            val liButtonBehavior = responseAppConfig.optString("rejectAllButtonBehavior", "")

            OTLogger.c(
                Log.DEBUG, "OTCMP", "LI Button behavior - $liButtonBehavior"
            )
            if (sharedPreferences != null) {
                val liBehaviourEdit = sharedPreferences.edit()
                liBehaviourEdit?.putString("OT_CMP_REJECT_BUTTON_LI_BEHAVIOUR", liButtonBehavior)?.apply()
            }
        }

        // Entries go to the app's default SharedPreferences, and a few strings are also mirrored
        // into b_3 through editor.
        val iabData = apiResponse.optJSONObject("storageKeys")
        if (iabData != null) {
            val defaultsSPIab = PreferenceManager.getDefaultSharedPreferences(context)
            com.lansano.otpublishers.headless.gpp.b(context).a()
            com.lansano.otpublishers.headless.Internal.Helper.n.b(true)
            com.lansano.otpublishers.headless.Internal.Helper.n.h(context)
            // Both additional-consent keys are removed first, so a response that lacks them leaves
            // neither behind. When a response has them, they are written again below.
            val previousGpp = PreferenceManager.getDefaultSharedPreferences(context)
            if (previousGpp.contains("IABTCF_AddtlConsent")) previousGpp.edit().remove("IABTCF_AddtlConsent").apply()
            val previousTcfEu = PreferenceManager.getDefaultSharedPreferences(context)
            if (previousTcfEu.contains("IABGPP_TCFEU2_AddtlConsent")) previousTcfEu.edit().remove("IABGPP_TCFEU2_AddtlConsent").apply()
            // Only keys beginning with IAB are copied. Int and String values keep their type, a
            // Boolean becomes 1 or 0, and any other type, such as a Double or a nested object, is
            // skipped.
            for (key in iabData.keys()) {
                if (key.startsWith("IAB")) {
                    val value = iabData[key]
                    if (value is Int) {
                        val sPEditIAB = defaultsSPIab.edit()
                        sPEditIAB.putInt(key, value).apply()
                        OTLogger.c(Log.DEBUG, "OTCMP", "$key : $value")
                    } else if (value is String) {
                        val sPEditIAB = defaultsSPIab.edit()
                        sPEditIAB.putString(key, value)
                        sPEditIAB.apply()
                        if (editor != null) {
                            // The TCF string, the GPP strings and the additional consent are also
                            // kept in b_3. IABGPP_TCFEU2_AddtlConsent is mirrored there under the
                            // name IABTCF_AddtlConsent.
                            if (key.equals("IABTCF_TCString", ignoreCase = true) || key.equals(
                                    "IABGPP_2_String", ignoreCase = true
                                ) || key.equals("IABGPP_HDR_GppString", ignoreCase = true) || key.equals(
                                    "IABTCF_AddtlConsent", ignoreCase = true
                                )
                            ) {
                                editor.putString(key, value)
                                if (key.equals("IABGPP_HDR_GppString", ignoreCase = true)) {
                                    OTLogger.c(
                                        Log.DEBUG,
                                        "OTCMP",
                                        "Gpp string: $value "
                                    )
                                }
                            }
                            if (key.equals("IABGPP_TCFEU2_AddtlConsent", ignoreCase = true)) {
                                editor.putString("IABTCF_AddtlConsent", value)
                            }
                        }
                        OTLogger.c(Log.DEBUG, "OTCMP", "$key : $value")
                    } else if (value is Boolean) {
                        val sPEditIAB = defaultsSPIab.edit()
                        val booleanAsInt = if (value) 1 else 0
                        sPEditIAB.putInt(key, booleanAsInt).apply()
                        OTLogger.c(Log.DEBUG, "OTCMP", "$key : $value")
                    }
                }

                // OT_AlwaysActiveIds turns its groups and sdks arrays into objects with every id
                // set to 2. For example, groups ["C0001","C0003"] become {"C0001":2,"C0003":2},
                // and a missing array gives an empty object.
                if (key == "OT_AlwaysActiveIds") {
                    val alwaysActiveIds = iabData.getJSONObject(key)
                    try {
                        val alwaysActiveGroups = alwaysActiveIds.optJSONArray("groups")
                        val alwaysActiveSdks = alwaysActiveIds.optJSONArray("sdks")

                        val alwaysActiveGroupsObj = JSONObject()
                        val alwaysActiveSdkObj = JSONObject()

                        // Process groups
                        if (alwaysActiveGroups != null) {
                            for (i in 0 until alwaysActiveGroups.length()) {
                                alwaysActiveGroupsObj.put(
                                    alwaysActiveGroups.get(i).toString(), 2
                                )
                            }
                        }

                        // Process SDKs
                        if (alwaysActiveSdks != null) {
                            for (i in 0 until alwaysActiveSdks.length()) {
                                alwaysActiveSdkObj.put(alwaysActiveSdks.get(i).toString(), 2)
                            }
                        }

                        if (sharedPreferences != null) {
                            val alwaysActiveEdit = sharedPreferences.edit()
                            alwaysActiveEdit.putString(
                                "OT_CMP_ALWAYS_ACTIVE_GROUPS",
                                alwaysActiveGroupsObj.toString()
                            )
                            alwaysActiveEdit.putString("OT_CMP_ALWAYS_ACTIVE_SDKS", alwaysActiveSdkObj.toString())
                            alwaysActiveEdit.apply()
                        }

                        OTLogger.c(
                            Log.DEBUG, "OTCMP", "save always active groups : $alwaysActiveGroupsObj"
                        )
                        OTLogger.c(
                            Log.DEBUG, "OTCMP", "save always active SDKs : $alwaysActiveSdkObj"
                        )
                    } catch (e: JSONException) {
                        q.a("JSON parsing error in always active IDs: ", e.message, "OTCMP")
                    } catch (e: Exception) {
                        q.a("Unexpected error in always active IDs: ", e.message, "OTCMP")
                    }
                }
            }
        }
        // Applies the consent string, receipt and mirrored strings queued on editor.
        editor?.apply()
    }

    companion object {
        /**
         * An entry without sdkId contributes an empty string, and a purpose with no cookies adds
         * nothing. A repeated groupId overwrites the earlier array, because put replaces the
         * value.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun g(parentPurposes: JSONObject, groupSdkIds: JSONObject) {
            // Initialize an empty list to store SdkIDs
            val sdkIdList = mutableListOf<String>()

            // Check if "firstPartyCookies" exists in the JSON and has elements
            if (parentPurposes.has("firstPartyCookies") && parentPurposes.getJSONArray("firstPartyCookies")
                    .length() > 0
            ) {
                // Retrieve the groupId from the JSON object
                val groupId = parentPurposes.optString("groupId")

                // Extract sdkId values from the "firstPartyCookies" array
                for (i in 0 until parentPurposes.getJSONArray("firstPartyCookies").length()) {
                    val sdkId = parentPurposes.getJSONArray("firstPartyCookies")
                        .getJSONObject(i)
                        .optString("sdkId")
                    sdkIdList.add(sdkId)
                }

                // Put the extracted SdkIds list in the groupSdkIds object
                groupSdkIds.put(groupId, JSONArray(sdkIdList))
            }
        }

        /**
         * Adds sdkId -> name for each firstPartyCookies object that has both keys; entries missing
         * either key, or that are not objects, are skipped. An array failing the Internal.a.c
         * check is treated as absent. A later duplicate sdkId overwrites the earlier name.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun j(jsonObject: JSONObject?, sdkIdNameMap: JSONObject) {
            jsonObject?.let {
                val cookies = it.optJSONArray("firstPartyCookies")
                        ?.let { array -> if (com.lansano.otpublishers.headless.Internal.a.c(array)) null else array }

                cookies?.let {
                    for (i in 0 until it.length()) {
                        val cookieObj = it.optJSONObject(i)
                        if (cookieObj != null) {
                            if (cookieObj.has("name") && cookieObj.has("sdkId")) {
                                sdkIdNameMap.put(cookieObj.optString("sdkId"), cookieObj.optString("name"))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Keeps only the digit characters of vendorsLinkedInfo and stores them as a string under
         * groupId. For example, "12 vendors" gives "12", "1,204" gives "1204", and text with no
         * digits gives an empty string.
         */
        @JvmStatic
        fun l(vendorCounts: JSONObject, jsonObject: JSONObject?) {
            if (jsonObject != null && jsonObject.has("vendorsLinkedInfo")) {
                val digitBuilder = StringBuilder()
                val vendorsLinkedInfo = jsonObject.getString("vendorsLinkedInfo")
                for (char in vendorsLinkedInfo) {
                    if (char.isDigit()) {
                        digitBuilder.append(char)
                    }
                }
                vendorCounts.put(jsonObject.optString("groupId"), digitBuilder.toString())
            }
        }

        /**
         * Reads OT_ENABLE_MULTI_PROFILE, with false passed alongside, from the default-user store
         * that f.a_4 selects.
         */
        private fun isMultiProfileEnabled(context: Context): Boolean =
            ParcelIteratorFactory.getBoolean(
                (if (f.a_4) com.lansano.otpublishers.headless.Internal.Preferences.e(0, context, ".OT_CMP_DEFAULT_USER")
                else com.lansano.otpublishers.headless.Internal.Preferences.e(0, context, "OTT_DEFAULT_USER")).b(),
                false,
                "OT_ENABLE_MULTI_PROFILE"
            )

        // Picks the active profile's store when multi-profile consent is enabled, else the plain store.
        private fun getPreference(context: Context, nameSuffix: String): SharedPreferences {
            // The plain store's name is the fixed package prefix plus nameSuffix, and it is opened
            // in mode 0, which is MODE_PRIVATE.
            val sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference$nameSuffix", 0
            )
            // The active profile id is read from the plain store and is empty when unset. It goes
            // to Preferences.a when f.a_4 is true and to Preferences.h otherwise. Without
            // multi-profile, the plain store is returned.
            if (f.a_4 && isMultiProfileEnabled(context)) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.c(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                return com.lansano.otpublishers.headless.Internal.Preferences.a(
                    context, activeProfileId, sharedPreferences
                )
            }
            if (isMultiProfileEnabled(context)) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                return com.lansano.otpublishers.headless.Internal.Preferences.h(
                    context, activeProfileId, sharedPreferences
                )
            }
            return sharedPreferences
        }

        // Opens the active profile's preference store; the created instance is not kept.
        private fun createProfilePreferences(context: Context) {
            // The method always starts from the plain .OT_CMP_DEFAULT_USER store, whichever store
            // the caller edits.
            val sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
            )
            // Both branches build a profile store name from a prefix and the profile name from
            // profileHelper.p, falling back to profileHelper.o() when p returns null. Each passes
            // the plain store and the profile store to Preferences.d. They differ in the prefix
            // and in whether the id is logged, and the first branch returns, so the second never
            // also runs.
            if (f.a_4 && isMultiProfileEnabled(context)) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = ConditionLogUtils.logAndCreateBuilder(
                    "activeprofileId = ", 3, activeProfileId, "OTCMP",
                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                )
                val profileHelper = com.lansano.otpublishers.headless.Internal.profile.e(context)
                val profileName = profileHelper.p(activeProfileId)
                val profilePreferences = y.a(builder, profileName ?: profileHelper.o(), context, 0)
                com.lansano.otpublishers.headless.Internal.Preferences.d(sharedPreferences, profilePreferences)
                return
            }
            if (isMultiProfileEnabled(context)) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                val profileHelper = com.lansano.otpublishers.headless.Internal.profile.e(context)
                val profileName = profileHelper.p(activeProfileId)
                val profilePreferences = y.a(builder, profileName ?: profileHelper.o(), context, 0)
                com.lansano.otpublishers.headless.Internal.Preferences.d(sharedPreferences, profilePreferences)
            }
        }
    }
}
