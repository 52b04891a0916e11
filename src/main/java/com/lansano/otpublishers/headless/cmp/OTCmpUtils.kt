/*
 * Reads and writes the consent (CMP) state kept in SharedPreferences and builds the request body
 * for the consent API. Most methods first pick a store the same way. They open the CMP
 * default-user file and read the OT_ENABLE_MULTI_PROFILE flag. When the flag is set, they wrap the
 * file in CmpUserPreferences or OttUserPreferences for the active profile, chosen by the shared
 * useDefaultUserPrefs switch. getConsentApiInputData turns the stored status maps and vendor lists
 * into one JSON body. migrateNonCmpDataToCmp copies OTT-era profile data into CMP stores and moves
 * the migration status through setMigrationStatus. Smaller helpers format retention periods,
 * rewrite domains per environment, log fetch times and show a dialog.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.u2
import androidx.datastore.preferences.protobuf.w0
import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils2
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object OTCmpUtils {

    /**
     * Global switch read by the store lookups here: true takes the multi-profile flag from the CMP
     * default store and wraps with CmpUserPreferences, false takes it from the OTT default store
     * and wraps with OttUserPreferences; as a plain mutable field, changing it redirects every
     * later call.
     */
    @JvmField
    var useDefaultUserPrefs = true
    @JvmField
    var pendingProfileId = ""
    @JvmField
    var pendingLanguageCode = ""
    // The environment the CMP's API calls go to ("dev", "qa"; empty for production), see replaceDomainForEnv.
    @JvmField
    var environmentDomain = ""

    /**
     * Format retention period for display
     */
    @JvmStatic
    fun formatRetentionPeriod(seconds: Long, vendorDetailData: VendorDetailData): String {
        // Singular and plural unit labels come from vendorDetailData; this method only picks which
        // label fits each count.
        val month = vendorDetailData.lifespanMonthText
        val months = vendorDetailData.lifespanMonthsText
        val days = vendorDetailData.lifespanDaysText
        // Zero and negative periods return at once as "0 <days label>", with no month part and no
        // leading space.
        if (seconds <= 0) {
            return "0 $days"
        }

        // Each full 2629746 s (about 30.44 days) counts as one month, e.g. 5518692 s gives 2
        // months with 259200 s left over.
        val monthsCount = (seconds / 2629746).toInt()
        // The remainder is below 2629746 s, so whole days here range from 0 to 30; the 259200 s
        // left over above gives 3 days.
        val daysCount = (seconds % 2629746).toInt() / 86400
        var monthPart = ""
        var daysPart = ""

        // A count of exactly one takes the singular label, and any other nonzero count takes the
        // plural.
        if (monthsCount != 0) {
            if (monthsCount == 1) {
                monthPart = "$monthsCount $month"
            } else {
                monthPart = "$monthsCount $months"
            }
        }

        if (daysCount != 0) {
            if (daysCount == 1) {
                daysPart = "$daysCount ${vendorDetailData.lifespanDayText}"
            } else if (daysCount < 30) {
                daysPart = "$daysCount $days"
            }

            // Thirty leftover days are folded into the month count instead of being shown: input
            // 5221746 s is 1 month plus 2592000 s, which yields monthPart "2 <months>" and an
            // empty day part.
            if (30 == daysCount) {
                val monthNewCount = monthsCount + 1
                monthPart = if (monthNewCount == 1) {
                    "$monthNewCount $month"
                } else {
                    "$monthNewCount $months"
                }
            }
        } else if (monthPart.isEmpty()) {
            // Reached only when both counts are zero, which for positive input means under 86400
            // s; e.g. 3600 s returns " 0 <days>", with a leading space from the join below.
            daysPart = "0 $days"
        }

        // The parts are always joined with one space, even when one is empty, so exactly 5259492 s
        // (2 months) returns "2 <months> " with a trailing space.
        return "$monthPart $daysPart"
    }

    /**
     * Generate the consent API input data JSON as a string
     * @param context Android context
     * @param source Interaction type (e.g. "VendorList - Allow All")
     * @param includeConsent Whether to include consent data
     * @return JSON string
     */
    @JvmStatic
    fun getConsentApiInputData(context: Context, source: String, includeConsent: Boolean): String {
        // The body is built in this order: interactionType, UserAgent, an optional consent object,
        // then optional customDataElements; it is serialized once at the end.
        val root = JSONObject()

        // Map source to interaction enum string
        val interactionType = when(source) {
            "Banner - Allow All" -> "BANNER_ALLOW_ALL"
            "Banner - Reject All" -> "BANNER_REJECT_ALL"
            "Banner - Close" -> "BANNER_CLOSE"
            "Banner - Continue Without Accepting" -> "BANNER_CONTINUE_WITHOUT_ACCEPTING"
            "Preference Center - Allow All" -> "PREFERENCE_CENTER_ALLOW_ALL"
            "Preference Center - Reject All" -> "PREFERENCE_CENTER_REJECT_ALL"
            "Preference Center - Confirm" -> "PREFERENCE_CENTER_CONFIRM"
            "VendorList - Allow All" -> "VENDOR_LIST_ALLOW_ALL"
            "VendorList - Reject All" -> "VENDOR_LIST_REJECT_ALL"
            "VendorList - Confirm" -> "VENDOR_LIST_CONFIRM"
            "SDKList - Allow All" -> "SDK_LIST_ALLOW_ALL"
            "SDKList - Reject All" -> "SDK_LIST_REJECT_ALL"
            "SDKList - Confirm" -> "SDK_LIST_CONFIRM"
            "Google Ads - OptOut" -> "GOOGLE_ADS_OPTOUT"
            "Google Ads - Confirm" -> "GOOGLE_ADS_CONFIRM"
            "SYNC_PROFILE" -> "SYNC_PROFILE"
            else -> source
        }
        // Known UI labels map to upper-case enum names, and any other source is sent unchanged;
        // values already in enum form, such as SYNC_PROFILE, pass through as they are.
        root.put("interactionType", interactionType)

        // appInfo/UserAgent
        val packageName = context.packageName
        var appInfoVal: String
        // Looking up the label and version can throw, e.g. NameNotFoundException from
        // getPackageInfo; the fixed fallback keeps the request going.
        try {
            val pm = context.packageManager
            val applicationLabel = context.applicationInfo.loadLabel(pm).toString()
            val packageInfo = pm.getPackageInfo(packageName, 0)
            val versionName = packageInfo.versionName
            appInfoVal = "$applicationLabel/$versionName"
        } catch (e: Exception) {
            ErrorLogger.log("Error getting app name and version: ", e.message, "OTCMP")
            appInfoVal = "Unknown App/1.0.0"
        }
        // isTvUiMode reads the stored OT_UI_MODE_TYPE value, not the system UI mode, so this token
        // follows the stored setting.
        val device = if (isTvUiMode(context)) "Android TV" else "Android"
        val prop = System.getProperty("http.agent") ?: "Unknown"
        // Only the first space-separated token of the http.agent property is kept, so an agent
        // "VM/x.y (Linux; ...)" contributes just "VM/x.y".
        val firstToken = prop.split(" ").firstOrNull() ?: "Unknown"
        // Example: label "Notes", version "3.1", a non-TV mode, API level 34 and agent token
        // "VM/x.y" give "Notes/3.1 Android/34 VM/x.y".
        val userAgent = "$appInfoVal $device/${Build.VERSION.SDK_INT} $firstToken"
        root.put("UserAgent", userAgent)

        // consent object
        if (includeConsent) {
            // Store resolution, repeated in most methods below: start from the CMP default-user
            // file, read OT_ENABLE_MULTI_PROFILE (default false) from the default store picked by
            // useDefaultUserPrefs, and when it is set, wrap the base file for the
            // OT_ACTIVE_PROFILE_ID profile.
            var prefs: SharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            var cmpUserPrefs: SharedPreferences? = null
            var ottUserPrefs: SharedPreferences? = null
            var multiProfileEnabled = false
            // The first branch needs both useDefaultUserPrefs and the flag; the else-if reads the
            // same flag again, so it is taken when useDefaultUserPrefs is false and the flag is
            // set.
            if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                    (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                    false, "OT_ENABLE_MULTI_PROFILE")) {
                // A missing active profile id reaches the wrapper as an empty string, since that
                // is the getString default.
                val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                cmpUserPrefs = CmpUserPreferences(context, activeProfileId, prefs)
                multiProfileEnabled = true
            } else if (ParcelIteratorFactory.getBooleanPreference(
                    (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                    false, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
                // In OTT mode the wrapper is still built over the CMP default-user file opened
                // above.
                ottUserPrefs = OttUserPreferences(context, activeProfileId, prefs)
                multiProfileEnabled = true
            }
            // multiProfileEnabled is set only together with the wrapper from the same branch,
            // which the !! assertions rely on; with the flag off, reads go to the plain CMP
            // default-user file.
            if (useDefaultUserPrefs && multiProfileEnabled) {
                prefs = cmpUserPrefs!!
            } else if (multiProfileEnabled) {
                prefs = ottUserPrefs!!
            }

            val consentObj = JSONObject()
            // purposesStatus array
            val purposesStatusObj = parseJsonOrEmpty(prefs.getString("OT_CMP_CONSENT_STATUS_MAP", ""))
            val liStatusObj = parseJsonOrEmpty(prefs.getString("OT_CMP_LI_STATUS_MAP", ""))
            val purposesStatusArr = JSONArray()
            val consentKeys = purposesStatusObj.length()
            // First pass: one entry per consent group, with status true only for the value 1 (0,
            // other numbers and non-numeric values give false), plus liStatus when the LI map also
            // has that group.
            for (k in 0..<consentKeys) {
                val pObj = JSONObject()
                val groupId = purposesStatusObj.names()?.get(k)
                val status = purposesStatusObj.optInt(groupId.toString()) == 1
                val lidata = JSONObject().put("groupId", groupId.toString())
                pObj.put("groupId", groupId)
                pObj.put("status", status)
                // Add liStatus if available
                if (liStatusObj.has(groupId.toString())) {
                    val liStatus = liStatusObj.optInt(groupId.toString()) == 1
                    pObj.put("liStatus", liStatus)
                }
                if (pObj.length() > 0) purposesStatusArr.put(pObj)
            }
            // If there are liStatus-only groupIds (not in consent statusMap), add them as well
            val liKeys = liStatusObj.length()
            // Second pass adds groups found only in the LI map, with liStatus and no status; e.g.
            // consent {C1:1, C2:0} and LI {C2:1, C3:0} give [{C1 status true}, {C2 status false,
            // liStatus true}, {C3 liStatus false}].
            for (k in 0..<liKeys) {
                val pObj = JSONObject()
                val groupId = liStatusObj.names()?.get(k)?.toString()
                if (!purposesStatusObj.has(groupId)) {
                    val liStatus = liStatusObj.optInt(groupId) == 1
                    pObj.put("groupId", groupId)
                    pObj.put("liStatus", liStatus)
                }
                // pObj stays empty for groups already emitted in the first pass, so this check
                // skips them and no group appears twice.
                if (pObj.length() > 0) purposesStatusArr.put(pObj)
            }
            // purposesStatus is always present, possibly as an empty array, while the SDK and
            // vendor arrays below are added only when they are non-empty.
            consentObj.put("purposesStatus", purposesStatusArr)

            // sdkStatus array
            val sdkObj = parseJsonOrEmpty(prefs.getString("OT_CMP_SDK_IDS", ""))
            val sdkStatusArr = JSONArray()
            val sdkKeys = sdkObj.length()
            // OT_CMP_SDK_IDS maps each SDK id to an integer; 1 becomes status true and anything
            // else false.
            for (k in 0..<sdkKeys) {
                val sdkId = sdkObj.names()?.get(k)
                val status = sdkObj.optInt(sdkId?.toString()) == 1
                val sObj = JSONObject()
                sObj.put("sdkId", sdkId)
                sObj.put("status", status)
                sdkStatusArr.put(sObj)
            }
            if (sdkStatusArr.length() > 0) consentObj.put("sdkStatus", sdkStatusArr)

            // iabVendorsStatus (from active VL)
            val iabVL = parseJsonOrEmpty(prefs.getString("OT_CMP_ACTIVE_VL", ""))
            val iabVendorsArr = JSONArray()
            val iabKeys = iabVL.length()
            // Each value in the active IAB vendor list must be an object with integer
            // consentStatus and legIntStatus; if one is missing, getJSONObject or getInt throws
            // JSONException and the whole payload is abandoned.
            for (k in 0..<iabKeys) {
                val vId = iabVL.names()?.get(k)
                val vObj = iabVL.getJSONObject(vId.toString())
                val iabVendorObj = JSONObject()
                iabVendorObj.put("vId", vId)
                iabVendorObj.put("status", vObj.getInt("consentStatus") == 1)
                iabVendorObj.put("liStatus", vObj.getInt("legIntStatus") == 1)
                iabVendorsArr.put(iabVendorObj)
            }
            if (iabVendorsArr.length() > 0) consentObj.put("iabVendorsStatus", iabVendorsArr)

            // googleVendorsStatus
            val googleVL = parseJsonOrEmpty(prefs.getString("OT_CMP_ACTIVE_GOOGLE_VL", ""))
            val googleVendorsArr = JSONArray()
            val googleKeys = googleVL.length()
            for (k in 0..<googleKeys) {
                // Google vendor entries need an integer consentStatus, and again only 1 means
                // consent.
                val vId = googleVL.names()?.get(k)
                val vObj = googleVL.getJSONObject(vId.toString())
                val googleVendorObj = JSONObject()
                googleVendorObj.put("vId", vId)
                googleVendorObj.put("status", vObj.getInt("consentStatus") == 1)
                // liStatus is always false for google vendors
                googleVendorObj.put("liStatus", false)
                googleVendorsArr.put(googleVendorObj)
            }
            if (googleVendorsArr.length() > 0) consentObj.put("googleVendorsStatus", googleVendorsArr)

            // generalVendorsStatus
            val generalVL = parseJsonOrEmpty(prefs.getString("OT_CMP_ACTIVE_GENERAL_VL", ""))
            val generalVendorsArr = JSONArray()
            val generalKeys = generalVL.length()
            for (k in 0..<generalKeys) {
                val vId = generalVL.names()?.get(k)
                val vObj = generalVL.getJSONObject(vId.toString())
                val generalVendorObj = JSONObject()
                generalVendorObj.put("vId", vId)
                // General vendors use toggleStatus and count any value of 1 or more as consent,
                // unlike the equals-1 tests used for the other lists.
                generalVendorObj.put("status", vObj.getInt("toggleStatus") >= 1)
                // liStatus is always false for general vendors
                generalVendorObj.put("liStatus", false)
                generalVendorsArr.put(generalVendorObj)
            }
            if (generalVendorsArr.length() > 0) consentObj.put("generalVendorsStatus", generalVendorsArr)

            // Because purposesStatus is always set, the consent object is never empty when
            // includeConsent is true.
            root.put("consent", consentObj)
        }

        // customDataElements
        var prefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        // Custom data elements come from a store resolved the same way again, regardless of
        // includeConsent, so requests without consent data still carry them.
        var cmpUserPrefs: SharedPreferences? = null
        var ottUserPrefs: SharedPreferences? = null
        var multiProfileEnabled = false
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            cmpUserPrefs = CmpUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        } else if (ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPrefs = OttUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        }
        if (useDefaultUserPrefs && multiProfileEnabled) {
            prefs = cmpUserPrefs!!
        } else if (multiProfileEnabled) {
            prefs = ottUserPrefs!!
        }
        // OT_DS_DATA_ELEMENT_OBJECT holds a JSON object string; a null or empty value means
        // nothing is added.
        val customDataElementsStr = prefs.getString("OT_DS_DATA_ELEMENT_OBJECT", "")
        var customDataElements: JSONObject? = null

        if (!customDataElementsStr.isNullOrEmpty()) {
            // if present, remove InteractionType and Country fields from customDataElementsStr
            try {
                // Only the parsed copy is stripped of InteractionType and Country; the stored
                // string keeps both keys.
                customDataElements = JSONObject(customDataElementsStr)
                if (customDataElements.has("InteractionType")) {
                    customDataElements.remove("InteractionType")
                }
                if (customDataElements.has("Country")) {
                    customDataElements.remove("Country")
                }
            } catch (e: JSONException) {
                // Malformed stored JSON is logged and customDataElements stays null, so the
                // request goes out without it instead of failing.
                ErrorLogger.log("Error parsing customDataElements JSON: ", e.message, "OTCMP")
            }
        }

        // An object that is empty, or that becomes empty after the two removals, is left out of
        // the body.
        if (customDataElements != null && customDataElements.length() > 0) {
            root.put("customDataElements", customDataElements)
        }

        // The full body, including every consent value, is written to the debug log.
        OTLogger.log(Log.DEBUG, "OTCMP",  "getConsentApiInputData: $root")

        return root.toString()
    }

    /**
     * The SDK API version the SDK was started with, as the default user's store keeps it.
     */
    @JvmStatic
    fun getCmpApiVersion(context: Context): String =
        (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
        else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences.getString("OTT_SDK_API_VERSION", "").orEmpty()

    /**
     * Replace domain for environment
     */
    @JvmStatic
    fun replaceDomainForEnv(env: String, domain: String): String {
        // An empty env returns the domain exactly as given.
        if (env.isEmpty()) return domain
        // Both "dev" and "qa", in any letter case, replace every ".io" (matched
        // case-insensitively) with ".dev", so "api.host.io" becomes "api.host.dev"; any other env
        // value returns the domain unchanged.
        return when {
            env.equals("dev", ignoreCase = true) -> domain.replace(".io", ".dev", ignoreCase = true)
            env.equals("qa", ignoreCase = true) -> domain.replace(".io", ".dev", ignoreCase = true)
            else -> domain
        }
    }

    /**
     * Parse JSON string or return empty JSONObject if null/empty
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseJsonOrEmpty(str: String?): JSONObject {
        // Null and "" both yield a new empty object; any other string must be valid JSON, or
        // JSONException propagates to the caller.
        return JSONObject(if (str == null || str.isEmpty()) "{}" else str)
    }

    @JvmStatic
    fun logFetchTime(networkEndTime: Long, networkStartTime: Long, networkRequest: Int) {
        // Times are in milliseconds; whole seconds and the leftover milliseconds are formatted
        // separately, so start 1000 and end 3345 log "<message> 2.345 s".
        val elapsedTime = networkEndTime - networkStartTime
        val seconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTime)
        val milliseconds = elapsedTime % 1000

        // Request codes 10, 11 and 12 select the banner, preference-center and vendor messages;
        // any other code is reported as the total for all network calls.
        var networkRequestMessage: String = when (networkRequest) {
            10 ->
                "Time taken for Banner data fetch: "

            11 ->
                "Time taken for PC data fetch: "

            12 ->
                "Time taken for Vendor data fetch: "

            else ->
                "Time taken for OT SDK CMP all network calls: "
        }

        OTLogger.log(Log.DEBUG, "OTCMP",
            String.format("%s %d.%d s", networkRequestMessage, seconds, milliseconds))
    }

    /**
     * Set migration status
     */
    @JvmStatic
    fun setMigrationStatus(context: Context, status: Int) {
        // Resolves the store exactly as getMigrationStatus does, so with multi-profile on, the
        // value lands in the active-profile wrapper that the getter will read.
        var prefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var cmpUserPrefs: SharedPreferences? = null
        var ottUserPrefs: SharedPreferences? = null
        var multiProfileEnabled = false
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            cmpUserPrefs = CmpUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        } else if (ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPrefs = OttUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        }
        if (useDefaultUserPrefs && multiProfileEnabled) {
            prefs = cmpUserPrefs!!
        } else if (multiProfileEnabled) {
            prefs = ottUserPrefs!!
        }
        prefs.edit().putInt("OT_CMP_MIGRATION_STATUS", status).apply()
    }

    /**
     * Show no data available dialog
     */
    @JvmStatic
    fun showNoDataDialog(context: Context, bottomSheetDialog: BottomSheetDialog) {
        // Tapping Dismiss closes the alert and the given bottom sheet; cancelling with back or an
        // outside tap closes only the alert, because cancelling does not run the positive-button
        // handler.
        AlertDialog.Builder(context)
            .setTitle("No Data Found")
            .setCancelable(true)
            .setPositiveButton("Dismiss") { _, _ ->
                bottomSheetDialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Set offline data flag
     */
    @JvmStatic
    fun setOfflineDataFlag(context: Context, value: Boolean) {
        // Store resolution matches setMigrationStatus; the resolved store, the key and the value
        // are then handed to w0.b.
        var prefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var cmpUserPrefs: SharedPreferences? = null
        var ottUserPrefs: SharedPreferences? = null
        var multiProfileEnabled = false
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            cmpUserPrefs = CmpUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        } else if (ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPrefs = OttUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        }
        if (useDefaultUserPrefs && multiProfileEnabled) {
            prefs = cmpUserPrefs!!
        } else if (multiProfileEnabled) {
            prefs = ottUserPrefs!!
        }
        w0.b(prefs, "OT_CMP_OFFLINE_DATA_FLAG", value)
    }

    /**
     * Copy a string preference from one SharedPreferences to another
     */
    @JvmStatic
    fun copyStringPreference(from: SharedPreferences, to: SharedPreferences.Editor, key: String) {
        // Absent and empty values are skipped, so an existing value in the target is not replaced
        // by an empty one; the caller owns the editor and must apply it.
        val value = from.getString(key, "")
        if (!value.isNullOrEmpty()) {
            to.putString(key, value)
        }
    }

    /**
     * Get the last consented date as a Long (epoch millis)
     */
    @JvmStatic
    fun getLastConsentedDate(context: Context): Long {
        // Same store resolution as the other getters, so the date read is the active profile's
        // when multi-profile is on.
        var prefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var cmpUserPrefs: SharedPreferences? = null
        var ottUserPrefs: SharedPreferences? = null
        var multiProfileEnabled = false
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            cmpUserPrefs = CmpUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        } else if (ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPrefs = OttUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        }
        if (useDefaultUserPrefs && multiProfileEnabled) {
            prefs = cmpUserPrefs!!
        } else if (multiProfileEnabled) {
            prefs = ottUserPrefs!!
        }
        val dateStr = prefs.getString("OT_CMP_LAST_CONSENTED_DATE", "")
        // Returns epoch milliseconds, or 0 when the value is missing, is empty, or fails to match
        // the pattern; parse errors are swallowed rather than thrown.
        return try {
            if (dateStr.isNullOrEmpty()) 0L else {
                // The pattern expects date and time with milliseconds, e.g.
                // "YYYY-MM-DDTHH:mm:ss.SSSZ"; Locale.ENGLISH keeps parsing independent of the
                // device locale.
                val hyphen = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                // The trailing Z is a quoted literal, so the time zone is set to UTC explicitly
                // rather than taken from the device.
                val sdf = SimpleDateFormat(hyphen, Locale.ENGLISH)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.parse(dateStr)?.time ?: 0L
            }
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * Get migration status
     */
    @JvmStatic
    fun getMigrationStatus(context: Context): Int {
        // The store must be resolved exactly as in setMigrationStatus; otherwise the getter and
        // setter would look at different files.
        var prefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var cmpUserPrefs: SharedPreferences? = null
        var ottUserPrefs: SharedPreferences? = null
        var multiProfileEnabled = false
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            cmpUserPrefs = CmpUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        } else if (ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPrefs = OttUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        }
        if (useDefaultUserPrefs && multiProfileEnabled) {
            prefs = cmpUserPrefs!!
        } else if (multiProfileEnabled) {
            prefs = ottUserPrefs!!
        }
        // -1 means no status has been stored in the resolved store yet, and migrateNonCmpDataToCmp
        // sets 2 in that case.
        return prefs.getInt("OT_CMP_MIGRATION_STATUS", -1)
    }

    /**
     * Get internal SDK group map
     */
    @JvmStatic
    fun getInternalSdkGroupMap(context: Context): String {
        // Unlike the other getters, both the base file and the key depend on useDefaultUserPrefs:
        // CMP mode reads OT_CMP_INTERNAL_SDK_GROUP_MAP and OTT mode reads
        // OTT_INTERNAL_SDK_GROUP_MAP.
        var sharedPreferences: SharedPreferences

        if (useDefaultUserPrefs) {
            sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
            var cmpUserPrefs: SharedPreferences? = null
            var ottUserPrefs: SharedPreferences? = null
            var multiProfileEnabled = false
            if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                    (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                    false, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                cmpUserPrefs = CmpUserPreferences(context, activeProfileId, sharedPreferences)
                multiProfileEnabled = true
            } else if (ParcelIteratorFactory.getBooleanPreference(
                    (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                    false, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                ottUserPrefs = OttUserPreferences(context, activeProfileId, sharedPreferences)
                multiProfileEnabled = true
            }
            if (useDefaultUserPrefs && multiProfileEnabled) {
                sharedPreferences = cmpUserPrefs!!
            } else if (multiProfileEnabled) {
                sharedPreferences = ottUserPrefs!!
            }
            // A missing key yields the "" default, so callers get an empty string rather than
            // null.
            return sharedPreferences.getString("OT_CMP_INTERNAL_SDK_GROUP_MAP", "").toString()
        } else {
            // The OTT file name joins the prefix and OTT_DEFAULT_USER with no dot, the same name
            // migrateNonCmpDataToCmp opens as ottPrefs.
            sharedPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
            var cmpUserPrefs: SharedPreferences? = null
            var ottUserPrefs: SharedPreferences? = null
            var multiProfileEnabled = false
            // useDefaultUserPrefs is false on this path, so only the else-if can apply, wrapping
            // the OTT file in OttUserPreferences.
            if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                    (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                    false, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                cmpUserPrefs = CmpUserPreferences(context, activeProfileId, sharedPreferences)
                multiProfileEnabled = true
            } else if (ParcelIteratorFactory.getBooleanPreference(
                    (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                    false, "OT_ENABLE_MULTI_PROFILE")) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                ottUserPrefs = OttUserPreferences(context, activeProfileId, sharedPreferences)
                multiProfileEnabled = true
            }
            if (useDefaultUserPrefs && multiProfileEnabled) {
                sharedPreferences = cmpUserPrefs!!
            } else if (multiProfileEnabled) {
                sharedPreferences = ottUserPrefs!!
            }
            return sharedPreferences.getString("OTT_INTERNAL_SDK_GROUP_MAP", "").toString()
        }
    }

    /**
     * Check if offline data load is enabled
     */
    @JvmStatic
    fun isOfflineDataLoadEnabled(context: Context): Boolean {
        var prefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var cmpUserPrefs: SharedPreferences? = null
        var ottUserPrefs: SharedPreferences? = null
        var multiProfileEnabled = false
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            cmpUserPrefs = CmpUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        } else if (ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPrefs = OttUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        }
        if (useDefaultUserPrefs && multiProfileEnabled) {
            prefs = cmpUserPrefs!!
        } else if (multiProfileEnabled) {
            prefs = ottUserPrefs!!
        }
        // Returns false when the key was never written to the resolved store.
        return prefs.getBoolean("OTT_LOAD_OFFLINE_DATA", false)
    }

    /**
     * Whether multiple profiles are enabled (OT_ENABLE_MULTI_PROFILE): read from the given CMP default store
     * while the CMP stores are in use, else from the OTT default store.
     */
    @JvmStatic
    fun getMultiProfileFlagValue(cmpDefaultPreferences: SharedPreferences, context: Context): Boolean {
        // In CMP mode the flag is read from the caller's store instance, not from a new
        // PreferenceSource as the inline checks elsewhere do.
        val preferences = if (useDefaultUserPrefs) cmpDefaultPreferences
        else PreferenceSource(0, context, "OTT_DEFAULT_USER").preferences
        return ParcelIteratorFactory.getBooleanPreference(preferences, false, "OT_ENABLE_MULTI_PROFILE")
    }

    /**
     * Determine whether a PC data fetch is required. Returns `false` when the stored
     * PC data does not force a fetch and there is no network connection.
     */
    @JvmStatic
    fun shouldFetchPcData(context: Context): Boolean {
        // prefs and consentPrefs below go through identical resolution; prefs supplies only
        // OT_CMP_PC_DATA_FETCH_REQUIRED, while consentPrefs supplies the status maps and the PC
        // data.
        var prefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var cmpUserPrefs: SharedPreferences? = null
        var ottUserPrefs: SharedPreferences? = null
        var multiProfileEnabled = false
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            cmpUserPrefs = CmpUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        } else if (ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = prefs.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPrefs = OttUserPreferences(context, activeProfileId, prefs)
            multiProfileEnabled = true
        }
        if (useDefaultUserPrefs && multiProfileEnabled) {
            prefs = cmpUserPrefs!!
        } else if (multiProfileEnabled) {
            prefs = ottUserPrefs!!
        }
        JSONObject()
        JSONObject()
        var consentPrefs: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var consentCmpUserPrefs: SharedPreferences? = null
        var consentOttUserPrefs: SharedPreferences? = null
        var consentMultiProfileEnabled = false
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = consentPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            consentCmpUserPrefs = CmpUserPreferences(context, activeProfileId, consentPrefs)
            consentMultiProfileEnabled = true
        } else if (ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = consentPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            consentOttUserPrefs = OttUserPreferences(context, activeProfileId, consentPrefs)
            consentMultiProfileEnabled = true
        }
        if (useDefaultUserPrefs && consentMultiProfileEnabled) {
            consentPrefs = consentCmpUserPrefs!!
        } else if (consentMultiProfileEnabled) {
            consentPrefs = consentOttUserPrefs!!
        }
        val statusMap = com.lansano.otpublishers.headless.Internal.a(consentPrefs, consentPrefs)
        val liStatusMap = consentPrefs.getString("OT_CMP_LI_STATUS_MAP", null)
        // The stored status maps are parsed only to validate them
        if (!statusMap.isNullOrEmpty()) {
            // Malformed JSON in either map throws JSONException out of this method instead of
            // producing a result.
            JSONObject(statusMap)
        }
        if (!liStatusMap.isNullOrEmpty()) {
            JSONObject(liStatusMap)
        }

        // Get PC data fetch condition
        val pcData = consentPrefs.getString("OT_CMP_PC_DATA", "")
        // The stored PC data, or an empty object when there is none, goes to
        // JsonUtils2.checkPcDataFlag; malformed stored PC data throws at this point.
        val isPcDataFetchRequired = JsonUtils2.checkPcDataFlag(
            if (!pcData.isNullOrEmpty()) JSONObject(pcData) else JSONObject())

        // When that check already requires a fetch, connectivity is never consulted.
        if (!isPcDataFetchRequired) {
            // Check network connectivity
            val activeNetworkInfo =
                (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
            // Connected-or-connecting counts as online, and a missing active network counts as
            // offline.
            val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
            u2.a("isConnected = ", 4, "NWUtils", isConnected)
            if (!isConnected) {
                return false
            }
        }
        // Outcomes: check true gives true; check false and offline gives false; check false and
        // online gives the stored OT_CMP_PC_DATA_FETCH_REQUIRED flag, which is true when never
        // written.
        return prefs.getBoolean("OT_CMP_PC_DATA_FETCH_REQUIRED", true) || isPcDataFetchRequired
    }

    @JvmStatic
    fun isTvUiMode(context: Context): Boolean {
        var sharedPreferences: SharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        var cmpUserPrefs: SharedPreferences? = null
        var ottUserPrefs: SharedPreferences? = null
        var multiProfileEnabled = false
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            cmpUserPrefs = CmpUserPreferences(context, activeProfileId, sharedPreferences)
            multiProfileEnabled = true
        } else if (ParcelIteratorFactory.getBooleanPreference(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE")) {
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPrefs = OttUserPreferences(context, activeProfileId, sharedPreferences)
            multiProfileEnabled = true
        }
        if (useDefaultUserPrefs && multiProfileEnabled) {
            sharedPreferences = cmpUserPrefs!!
        } else if (multiProfileEnabled) {
            sharedPreferences = ottUserPrefs!!
        }
        // Only the stored value 101 counts as TV mode; an absent key takes the default 102, and
        // any value other than 101 returns false.
        return sharedPreferences.getInt("OT_UI_MODE_TYPE", 102) == 101
    }

    /**
     * Migrate non-CMP data to CMP data
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun migrateNonCmpDataToCmp(context: Context) {
        // Sequence: make sure the multi-profile flag is set, mark status 2 if none exists, copy
        // shared OTT keys into the CMP default store, migrate each profile with a positive
        // last-consent time, then raise the status to 5.
        OTLogger.log(Log.INFO, "OTCMP", "Migrating Non cmp data to CMP data")

        // Determine which preference object to use
        val preferenceUtils = if (useDefaultUserPrefs) {
            PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
        } else {
            PreferenceSource(0, context, "OTT_DEFAULT_USER")
        }

        // Enable multi-profile if not already enabled
        if (!ParcelIteratorFactory.getBooleanPreference(preferenceUtils.preferences, false, "OT_ENABLE_MULTI_PROFILE")) {
            OTLogger.log(Log.DEBUG, "multiProfileEnabled",
                "migrateActiveUserData flow ,calling enableMultiProfile.")
            OTLogger.log(Log.DEBUG, "multiProfileEnabled", "enableMultiProfile called.")
            // The flag is stored as the string "true", the form the per-profile check below parses
            // with Boolean.parseBoolean.
            preferenceUtils.preferences.edit()
                .putString("OT_ENABLE_MULTI_PROFILE",
                    true.toString())
                .apply()
        }

        // Only an absent status (-1) is moved to 2; any stored value, including an earlier 5, is
        // left as it is.
        val migrationStatus = getMigrationStatus(context)
        if (migrationStatus == -1) {
            setMigrationStatus(context, 2)
        }

        // ottPrefs uses the prefix with no dot before OTT_DEFAULT_USER, and cmpPrefs uses the
        // dotted CMP name; both are opened directly, not through the profile wrappers.
        val ottPrefs = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
        val cmpPrefs = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)

        // Get OT_MULTI_PROFILE_ID_MAP as JSONArray
        val otMultiProfileIdMapStr = ottPrefs.getString("OT_MULTI_PROFILE_ID_MAP", null)
        // With no profile map the method returns here, after the flag and status 2 have been set,
        // so the final status 5 is not reached.
        if (CmpUtils.isNullOrEmpty(otMultiProfileIdMapStr)) {
            return
        }
        // A stored value that is not a JSON array throws JSONException out of this method.
        val otMultiProfileIdMapArray = JSONArray(otMultiProfileIdMapStr)
        if (otMultiProfileIdMapArray.length() == 0) return

        // Copy required data from OTT to CMP default user prefs
        val editor = cmpPrefs.edit()
        // These keys are copied into the CMP default store unconditionally; a key missing in the
        // OTT store is written from its getString default, where null removes the key and ""
        // stores an empty string.
        editor.putString("OT_MULTI_PROFILE_ID_MAP", otMultiProfileIdMapStr)
        editor.putString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", ottPrefs.getString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", null))
        val domain: String? = ottPrefs.getString("OTT_DOMAIN", "")
        editor.putString("OTT_DOMAIN", domain)
        editor.putString("OTT_LANG_CODE", ottPrefs.getString("OTT_LANG_CODE", null))
        val activePId: String? = ottPrefs.getString("OT_ACTIVE_PROFILE_ID", null)
        editor.putString("OT_ACTIVE_PROFILE_ID", activePId)
        editor.putString("OT_GENERIC_PROFILE_IDENTIFIER", ottPrefs.getString("OT_GENERIC_PROFILE_IDENTIFIER", ""))
        val regionCode: String? = ottPrefs.getString("OTT_REGION_CODE", "")
        editor.putString("OTT_REGION_CODE", regionCode)
        val countryCode: String? = ottPrefs.getString("OTT_COUNTRY_CODE", "")
        editor.putString("OTT_COUNTRY_CODE", countryCode)
        val sdkApiVersion: String? = ottPrefs.getString("OTT_SDK_API_VERSION", "")
        editor.putString("OTT_SDK_API_VERSION", sdkApiVersion)
        val blobLocation: String? = ottPrefs.getString("OTT_BLOBLOCATION", "")
        editor.putString("OTT_BLOBLOCATION", blobLocation)
        editor.putBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", ottPrefs.getBoolean("OT_MULTI_PROFILE_CONSENT_ENABLED", false))
        // Applied once, before the profile loop; the locals read here (domain, region, country,
        // API version, blob location, active id) are reused for every profile.
        editor.apply()

        // Read once and passed unchanged to each profile's migration.
        val formattedDataToReturn: String? = ottPrefs.getString("OTT_FORMATTED_DATA_TO_RETURN", "")

        // Process each profile ID
        for (i in 0..<otMultiProfileIdMapArray.length()) {
            // Each profile runs in its own try, so one failing profile (bad id, malformed data, a
            // non-numeric consent time) is logged and the loop carries on.
            try {
                val profileIdStr = otMultiProfileIdMapArray.getString(i)
                val profileManager = ProfileManager(context)
                // An id that ProfileManager cannot resolve falls back to its default profile id,
                // and the resolved id names the OTT_USER_ file read below; the raw id is still
                // what the CMP wrapper and the active-profile comparison use.
                var profileId = profileManager.resolveProfileId(profileIdStr)
                if (profileId == null) {
                    profileId = profileManager.defaultProfileId()
                }

                val userPrefs = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OTT_USER_$profileId", Context.MODE_PRIVATE)

                // Shadows the outer cmpPrefs, so each iteration starts again from the CMP
                // default-user file.
                var cmpPrefs: SharedPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                var cmpUserPrefs: SharedPreferences? = null
                var ottUserPrefs: SharedPreferences? = null
                var multiProfileEnabled = false
                // The flag is read here as a raw string, and the raw profile id from the map is
                // used instead of OT_ACTIVE_PROFILE_ID, so each profile gets its own wrapper; an
                // empty id leaves the default store in place.
                if (useDefaultUserPrefs && !CmpUtils.isNullOrEmpty(profileIdStr) && java.lang.Boolean.parseBoolean(
                        (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                        else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences
                            .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                    cmpUserPrefs = CmpUserPreferences(context, profileIdStr, cmpPrefs)
                    multiProfileEnabled = true
                } else if (!CmpUtils.isNullOrEmpty(profileIdStr) && java.lang.Boolean.parseBoolean(
                        (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                        else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences
                            .getString("OT_ENABLE_MULTI_PROFILE", false.toString()))) {
                    ottUserPrefs = OttUserPreferences(context, profileIdStr, cmpPrefs)
                    multiProfileEnabled = true
                }
                if (useDefaultUserPrefs && multiProfileEnabled) {
                    cmpPrefs = cmpUserPrefs!!
                } else if (multiProfileEnabled) {
                    cmpPrefs = ottUserPrefs!!
                }

                // The "0" default makes a profile that never consented skip migration; toLong()
                // throws on non-numeric text, which the catch below logs.
                val lastGivenConsent = userPrefs.getString("OTT_LAST_GIVEN_CONSENT", "0")
                if (!CmpUtils.isNullOrEmpty(lastGivenConsent) && lastGivenConsent != null && lastGivenConsent.toLong() > 0) {

                    // One editor collects the SDK params, the migrated JSON and the IAB/GPP
                    // strings, and it is applied once at the end of this block.
                    val editor = cmpPrefs.edit()

                    // Save SDK parameters to both default and user prefs
                    val sdkParams =
                        CmpUtils.saveAndGetSDKParams(userPrefs,
                            editor,
                            regionCode,
                            countryCode,
                            sdkApiVersion)

                    // Migrate to CMP data using dedicated utility
                    val migratedCmpJSon = CmpMigrationUtils.migrateToCmpData(
                        context,
                        userPrefs,
                        profileIdStr,
                        blobLocation,
                        domain,
                        formattedDataToReturn,
                        sdkParams,
                        lastGivenConsent.toLong()
                    )

                    // Store the migrated CMP data
                    editor.putString("OT_CMP_OT_CONSENT_STR", migratedCmpJSon)

                    // Handle IABTCF and other strings
                    if (profileIdStr.equals(activePId, ignoreCase = true)) {
                        // For active profile, copy from default SharedPreferences
                        val defaultPrefs =
                            PreferenceManager.getDefaultSharedPreferences(context)
                        // The active profile is matched case-insensitively against the
                        // OT_ACTIVE_PROFILE_ID copied from the OTT store above.
                        copyStringPreference(defaultPrefs, editor, "IABTCF_TCString")
                        copyStringPreference(defaultPrefs, editor, "IABGPP_2_String")
                        copyStringPreference(defaultPrefs, editor, "IABTCF_AddtlConsent")
                        copyStringPreference(defaultPrefs,
                            editor,
                            "IABGPP_HDR_GppString")
                    } else {
                        // For other profiles, copy from user preferences
                        copyStringPreference(userPrefs, editor, "IABTCF_TCString")
                        copyStringPreference(userPrefs, editor, "IABGPP_2_String")
                        copyStringPreference(userPrefs, editor, "IABTCF_AddtlConsent")
                        copyStringPreference(userPrefs,
                            editor,
                            "IABGPP_HDR_GppString")
                    }

                    // Commit all changes
                    editor.apply()
                }
            } catch (e: Exception) {
                // Only the exception message is logged; no status value marks which profile
                // failed.
                ErrorLogger.log("Error on cmp migration profile flow : ", e.message, "OTCMP")
            }
        }

        // Update migration status to final value
        if (getMigrationStatus(context) < 5) {
            // Raised to 5 only from lower values, even when some profiles failed or were skipped.
            setMigrationStatus(context, 5)
        }
    }
}
