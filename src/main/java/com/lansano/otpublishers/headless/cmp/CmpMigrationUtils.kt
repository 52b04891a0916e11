/*
 * Builds one JSON object from the consent values stored in SharedPreferences together with the
 * ids, an anonymity flag and dates, for the CMP data flow. migrateToCmpData assembles it with two
 * helpers: convertVendorConsents reduces each general vendor entry to an integer consent, and
 * addLastLaunchDate adds a parsed last-launch time from otInfo. The JSON string is passed to s7.d,
 * and that call's result is returned. Any exception along the way returns an empty string and may
 * record migration status 3.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.internal.ads.s7
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.NetworkRequestHelper
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.JsonUtils2
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Instrumented
internal object CmpMigrationUtils {
    fun migrateToCmpData(
        context: Context,
        preferences: SharedPreferences,
        dsId: String?,
        cdn: String?,
        appId: String?,
        otInfo: String?,
        params: OTSdkParams?,
        lastConsentDate: Long,
    ): String {
        return try {
            val networkRequestHelper = NetworkRequestHelper(context)
            // Stored as 1 or 0 rather than as a boolean.
            val isAnonymous = if (networkRequestHelper.isAnonymous(params, preferences)) 1 else 0
            // An absent key gives an empty string, so the section is left out; stored text that is
            // not JSON throws and ends in the catch path.
            val groupConsents = preferences.getString("OTT_CONSENT_STATUS", "") ?: ""
            val sdkConsents = preferences.getString("OT_INTERNAL_SDK_STATUS_MAP", "") ?: ""
            val generalVendorConsents = convertVendorConsents(
                preferences.getString("OT_GENERAL_VENDORS", "")
            )
            val cmpData = JSONObject()
            if(!groupConsents.isNullOrEmpty()) {
                cmpData.put("groupConsents", JSONObject(groupConsents))
            }
            if(!sdkConsents.isNullOrEmpty()) {
                cmpData.put("sdkConsents", JSONObject(sdkConsents))
            }
            addLastLaunchDate(otInfo, cmpData)
            // shouldShowBanner is always written as 0.
            cmpData.put("shouldShowBanner", 0)
            // JSONObject.put with a null value removes the key, so a null dsId, appId or cdn is
            // left out.
            cmpData.put("dsId", dsId)
            cmpData.put("appId", appId)
            cmpData.put("cdn", cdn)
            cmpData.put("isAnonymous", isAnonymous)
            cmpData.put("lastConsentDate", lastConsentDate)
            if (!CmpUtils.isNullOrEmpty(generalVendorConsents)) {
                cmpData.put("generalVendorConsents", generalVendorConsents)
            }
            OTLogger.log(Log.DEBUG, "OTCMP", "migrateData: $cmpData")
            s7.d(JSONObjectInstrumentation.toString(cmpData))
        } catch (ex: Exception) {
            OTLogger.error(
                "OTCMP", "Migrating data to CMP API flow failed: $ex"
            )
            // Record the failure status unless the stored status is already 5 or higher
            if (OTCmpUtils.getMigrationStatus(context) < 5) {
                OTCmpUtils.setMigrationStatus(
                    context,
                    3
                )
            }
            ""
        }
    }

    /**
     * Maps each vendor id to an int consent, for example {"12":{"consent":"1"},"7":{}} becomes
     * {"12":1,"7":0}. A non-object entry or a non-numeric consent becomes 0, null or empty input
     * returns an empty string, and malformed JSON throws.
     */
    fun convertVendorConsents(vendorConsents: String?): String {
        if (!vendorConsents.isNullOrEmpty()) {
            val jsonVendorObject = JSONObject(vendorConsents)
            val jsonTransformedVendorObject = JSONObject()
            val vendorIds = jsonVendorObject.keys()
            while (vendorIds.hasNext()) {
                val vendorId = vendorIds.next()
                val vendorConsent = jsonVendorObject.optJSONObject(vendorId)
                val vendorConsentStatus = vendorConsent?.optString("consent") ?: "0"
                jsonTransformedVendorObject.put(vendorId, vendorConsentStatus.toIntOrNull() ?: 0)
            }
            return JSONObjectInstrumentation.toString(jsonTransformedVendorObject)
        }
        return ""
    }
    
    /**
     * Writes lastLaunchDate only when otInfo has a non-empty info object holding a non-empty
     * lastLaunch object. A missing or empty date falls back to the current time in milliseconds.
     */
    fun addLastLaunchDate(otInfo: String?, cmpData: JSONObject) {
        if (!otInfo.isNullOrEmpty()) {
            val jsonObject = JSONObject(otInfo)
            val info = jsonObject.optJSONObject("info")
            if (!JsonUtils2.isEmptyJson(info)) {
                val lastLaunch = info?.optJSONObject("lastLaunch")
                if (!JsonUtils2.isEmptyJson(lastLaunch)) {
                    val timeStamp = lastLaunch?.optString("date")?.takeIf { it.isNotEmpty() }
                    val formatter =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                    val finalTimestamp = timeStamp?.let {
                        // A date that does not match the pattern throws ParseException, which
                        // reaches migrateToCmpData's catch block.
                        formatter.parse(it).time
                    } ?: Date().time
                    cmpData.put("lastLaunchDate", finalTimestamp)
                }
            }
        }
    }
}
