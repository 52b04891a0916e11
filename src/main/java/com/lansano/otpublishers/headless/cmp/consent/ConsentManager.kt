package com.lansano.otpublishers.headless.cmp.consent

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.lansano.otpublishers.headless.Internal.Helper.ConsentChangeHandler
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.OTCmpUtils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Consent has two parts: SDK consent and Local consent.
 * 1. SDK consent status taken from [updateConsentStatus] and [updateSdkConsentStatus]
 * This acts as a middleware between CMP and SDKs using this lib.
 * 2. Local consent status taken from [consentStatusMap] and [liStatusMap]. This keeps
 * track of the UI state in CMP
 */
internal class ConsentManager(private val context: Context) {
    /* groupConsentStatus tracks the consent status updates made per purpose.
     * On save, its entries are compared with the stored values in consentStatusMap
     * and only the changed purposes are reported.
     */
    private var groupConsentStatus = JSONObject()
    private var liGroupStatus = JSONObject()

    /*
    * Consent Status : Maps Groups to their stored consent values
    * Consent Status update can happen only for groups whose key exists here
    *
    * LI Status: Maps Groups to their current values
    * */
    var consentStatusMap = JSONObject()
    var liStatusMap = JSONObject()

    /*
    * groupConsentStatus maps purpose consents from cmp and sdkConsentStatus maps SDK consents.
    * */
    private var alwaysActiveSdks = JSONObject()
    private val sdkConsentStatus = JSONObject()
    private var sdkIds = JSONObject()

    // used in filtering out always active grps from consent updates
    private var alwaysActiveGroups = JSONObject()

    private val preferences: SharedPreferences?

    init {
        groupConsentStatus = JSONObject()
        liGroupStatus = JSONObject()
        var activeProfilePreference =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        // The CMP and non-CMP multi-profile branches differ only in the preference wrapper and the
        // log line; both read OT_ACTIVE_PROFILE_ID with an empty string as the fallback.
        preferences = if (OTCmpUtils.useDefaultUserPrefs && OTCmpUtils.getMultiProfileFlagValue(activeProfilePreference,context)
        ) {
            val activeProfileId = activeProfilePreference.getString(
                "OT_ACTIVE_PROFILE_ID",
                ""
            )
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            CmpUserPreferences(context, activeProfileId, activeProfilePreference)
        } else if (OTCmpUtils.getMultiProfileFlagValue(activeProfilePreference,context)
        ) {
            val activeProfileId = activeProfilePreference.getString(
                "OT_ACTIVE_PROFILE_ID",
                ""
            )
            OttUserPreferences(context, activeProfileId, activeProfilePreference)
        } else {
            activeProfilePreference
        }

        // Saved consents are read through a separately resolved preference store
        activeProfilePreference =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
        // This resolves the store exactly as above; saved maps are loaded from it, while writes go
        // through preferences.
        val savedPreferences: SharedPreferences =
            if (OTCmpUtils.useDefaultUserPrefs && OTCmpUtils.getMultiProfileFlagValue( activeProfilePreference,context)) {
                val activeProfileId = activeProfilePreference.getString(
                    "OT_ACTIVE_PROFILE_ID",
                    ""
                )
                OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                CmpUserPreferences(context, activeProfileId, activeProfilePreference)
            } else if(OTCmpUtils.getMultiProfileFlagValue( activeProfilePreference,context)) {
                val activeProfileId = activeProfilePreference.getString(
                    "OT_ACTIVE_PROFILE_ID",
                    ""
                )
                OttUserPreferences(context, activeProfileId, activeProfilePreference)
            } else{
                activeProfilePreference
            }
        updateSavedConsents(savedPreferences)
    }

    private fun updateSavedConsents(preferences: SharedPreferences) {
        // An empty or missing entry keeps the empty default map; a malformed string makes the
        // JSONObject constructor throw during construction.
        val consentMapStr = preferences.getString("OT_CMP_CONSENT_STATUS_MAP", "")
        if(!consentMapStr.isNullOrEmpty()){
            consentStatusMap = JSONObject(consentMapStr)
        }
        val liMapStr = preferences.getString("OT_CMP_LI_STATUS_MAP", "")
        if(!liMapStr.isNullOrEmpty()){
            liStatusMap = JSONObject(liMapStr)
        }
        val sdkIdMap = preferences.getString("OT_CMP_SDK_IDS", "")
        if(!sdkIdMap.isNullOrEmpty()){
            sdkIds = JSONObject(sdkIdMap)
        }
        val alwaysActiveGrps = preferences.getString("OT_CMP_ALWAYS_ACTIVE_GROUPS", "")
        if(!alwaysActiveGrps.isNullOrEmpty()){
            alwaysActiveGroups = JSONObject(alwaysActiveGrps)
        }
        val alwaysActiveSdkMap = preferences.getString("OT_CMP_ALWAYS_ACTIVE_SDKS", "")
        if(!alwaysActiveSdkMap.isNullOrEmpty()){
            alwaysActiveSdks = JSONObject(alwaysActiveSdkMap)
        }
    }

    /**
     * Computes a diff of the stored vs new consent values and
     * saves the consent maps to preferences
     */
    fun updateConsentStatuses(newConsent: Int, saveAllOnExit: Boolean, rejectPurposeEnabled: Boolean) {
        val changedCustomConsent = JSONObject()
        val changedSdkConsent = JSONObject()

        // These are references to the live maps, not copies, so the puts below also change
        // consentStatusMap, liStatusMap and sdkIds in memory.
        val alwaysActiveSdks = alwaysActiveSdks
        val alwaysActiveGroups = alwaysActiveGroups
        val sdksMap = sdkIds
        val liMap = liStatusMap
        val consentMap = consentStatusMap

        if (saveAllOnExit.not()) {
            // Update all the consent keys with new consent value
            consentMap.keys().forEach {
                // The diff must run before the put below, because it compares against the value
                // still stored for this key.
                putConsentIfChanged(newConsent, it, changedCustomConsent,consentMap)

                // If Always Active group, do not update to new consent
                if(alwaysActiveGroups.has(it).not()){
                    // Always-active groups keep their stored value even though a grant may already
                    // have been reported for them above.
                    consentMap.put(it, newConsent)
                }
            }
            liMap.keys().forEach {
                // Update LI Status only if it existed originally and
                // new consent is 1 Or,
                // Reject purpose disabled
                if (liMap.optInt(it, -1) != -1 && (newConsent == 1 || !rejectPurposeEnabled)) {
                    liMap.put(it, newConsent)
                }
            }

            sdksMap.keys().forEach {
                putConsentIfChanged(newConsent, it, changedSdkConsent,sdksMap)

                if(alwaysActiveSdks.has(it).not()){
                    sdksMap.put(it, newConsent)
                }
            }

        } else {
            // Update the maps with the statuses recorded before saving
            groupConsentStatus.let { groupStatus ->
                groupStatus.keys().forEach {
                    // A pending toggle is stored as a boolean and mapped to 1 or 0, the same
                    // encoding as the stored maps; newConsent is not used for groups on this path.
                    val groupState = if (groupStatus.optBoolean(it, false)) 1 else 0
                    putConsentIfChanged(groupState, it, changedCustomConsent,consentMap)
                    if(alwaysActiveGroups.has(it).not()){
                        consentMap.put(it, groupState)
                    }
                }
            }
            liGroupStatus.keys().forEach {
                val liState = if (liGroupStatus.optBoolean(it, false)) 1 else 0

                // Update map only if entry already existed
                if (liMap.optInt(it, -1) != -1) {
                    liMap.put(it, liState)
                }
            }

            sdkConsentStatus.keys().forEach {
                val sdkState = if (sdkConsentStatus.optBoolean(it, false)) 1 else 0
                // The diff is computed against sdkState, the same value that gets stored.
                putConsentIfChanged(sdkState, it, changedSdkConsent,sdksMap)

                    if(alwaysActiveSdks.has(it).not()){
                        sdksMap.put(it, sdkState)
                    }
            }
        }
        // Only the three mutable maps are written back; always-active groups and SDKs are read in
        // init and never saved here. If preferences is null, the in-memory maps still change but
        // nothing is persisted.
        preferences?.edit()?.run {
            putString("OT_CMP_CONSENT_STATUS_MAP", consentMap.toString())
            putString("OT_CMP_LI_STATUS_MAP", liMap.toString())
            putString("OT_CMP_SDK_IDS", sdksMap.toString())
            apply()
        }
        // Listeners are notified after the save, whether or not the diffs are empty.
        ConsentChangeHandler(context).run {
            handleGroupConsentChanges(changedCustomConsent)
            handleSdkConsentChanges(changedSdkConsent)
        }
    }

    // Puts the consent into jsonObject if it differs from the value in consentMap;
    // a deny is skipped for always active groups and SDKs
    private fun putConsentIfChanged(
        consent: Int,
        key: String,
        jsonObject: JSONObject,
        consentMap:JSONObject
    ) {
        // A deny (0) is never reported for an always-active group or SDK; a grant still is, if it
        // differs from the stored value.
        if (consent == 0 && (alwaysActiveSdks.has(key) || alwaysActiveGroups.has(key))) {
            return
        }
        // Keys absent from the stored map are never reported, so unknown ids produce no change
        // events.
        if (consentMap.has(key) && consentMap.getInt(key) != consent) {
            jsonObject.put(key, consent)
        }
    }

    /**
     * Records a group's consent status in [groupConsentStatus] if the group is present in
     * [consentStatusMap] and is not always active.
     */
    fun updateConsentStatus(groupId: String, isChecked: Boolean) {
        // Toggles for groups not in the stored map, or for always-active groups, are dropped, so
        // they can never show up in the save-on-exit diff.
        if (consentStatusMap.has(groupId) && alwaysActiveGroups.has(groupId).not()) {
            groupConsentStatus.put(groupId, isChecked)
            OTLogger.log(Log.DEBUG, "OTCMP","updateConsentStatus: $isChecked for $groupId , $groupConsentStatus")
        }
    }

    // Updates purpose consent and the SDKs of each group, or the legitimate interest
    // when the purposes list is shown
    fun updateGroupsConsent(
        groups: JSONArray,
        groupsStatusMap: Boolean,
        isPurposesListShown: Boolean,
        sdk: OTPublishersHeadlessSDK
    ) {

        for (index in 0 until groups.length()) {
            val group = groups.getJSONObject(index)
            var isSpecialFeatureOptInStatusModified = false
            // A toggle status of 2 marks the group as unmodified; otherwise a consentStatus of 0
            // or more counts as a change, while -1 or a missing value does not.
            if (group.optInt("consentToggleStatus") != 2) {
                isSpecialFeatureOptInStatusModified = group.optInt("consentStatus") > -1
            }
            val grpId = group.getString("groupId")
            if (!isPurposesListShown) {
                if (isSpecialFeatureOptInStatusModified) {
                    sdk.updatePurposeConsent(grpId, groupsStatusMap)
                    // Updates the SDKs of the group to the same status
                    OneTrustCmp.updateGroupsSdksConsent(context, grpId, groupsStatusMap, sdk)
                }
            } else {
                // Legitimate interest is only updated for groups where the SDK reports a local LI
                // value of 0 or more.
                if (sdk.getPurposeLegitInterestLocal(grpId) >= 0) {
                    sdk.updatePurposeLegitInterest(grpId, groupsStatusMap)
                }
            }
        }
    }


    /**
     * Mirrors updateConsentStatus for SDKs: unknown or always-active ids are ignored.
     */
    fun updateSdkConsentStatus(sdkId: String, isChecked: Boolean) {
        if (sdkIds.has(sdkId) && alwaysActiveSdks.has(sdkId).not()) {
            sdkConsentStatus.put(sdkId, isChecked)
            OTLogger.log(Log.DEBUG, "OTCMP","updateSDKConsentStatus: $isChecked for $sdkId , $sdkConsentStatus")
        }
    }
}
