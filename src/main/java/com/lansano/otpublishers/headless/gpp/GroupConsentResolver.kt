/*
 * Works out the consent status of a consent group from values kept in Android shared preferences,
 * and packs per-id statuses into a binary string. resolveGroupStatus first asks isGroupValid
 * whether the id is in the stored valid-group list. It then picks which preference store to read
 * from the global OTCmpUtils.useDefaultUserPrefs flag and the multi-profile flag from
 * isMultiProfileEnabled. It parses the stored consent and always-active maps and reduces the
 * status it finds to 0 (invalid), 1, or 2 (given). The preferences field is the state used for
 * validity checks, and encodeGroupIds in the companion uses no stored state.
 */
package com.lansano.otpublishers.headless.gpp

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.room.o

import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.evtetec.api.conditionevaluator.model.ConditionLogUtils
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Helper.OTLogger2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.ConsentPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.cmp.OTCmpUtils

import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Holds only the context and one preference source. Every call reads shared preferences afresh, so
 * a change in storage shows up on the next call without any reset.
 */
class GroupConsentResolver(@JvmField val context: Context) {

    /**
     * Source of the valid group ids read by isGroupValid; it is fixed to the OTT_DEFAULT_USER
     * store whatever OTCmpUtils.useDefaultUserPrefs says.
     */
    @JvmField
    val preferences = PreferenceSource(0, context, "OTT_DEFAULT_USER")

    /**
     * Returns 0 for a group that is not valid, 2 when the group's consent is given and 1 otherwise.
     */
    @Throws(JSONException::class)
    fun resolveGroupStatus(groupId: String): Int {
        // An empty id, a missing valid-ids list, or an id not in that list ends here with 0,
        // before any consent data is read.
        if (!isGroupValid(groupId)) {
            return 0
        }

        // Created empty and not filled in this method, so on the non-default branch below its has
        // check is false and the status comes from cmpPrefs.
        val cmpGrpIdsJson = JSONObject()
        JSONObject()
        // Names the same store that cmpPrefsGrpIds and sharedPreferencesGroupIds open; the active
        // profile id is read from it.
        val ottPrefs =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
        // Resolves the active profile's preferences; the result is discarded.
        if (OTCmpUtils.useDefaultUserPrefs && isMultiProfileEnabled()) {
            val activeProfileId = ottPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = ConditionLogUtils.logAndCreateBuilder(
                "activeprofileId = ", 3, activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            o.b(
                builder,
                profileManager.resolveProfileId(activeProfileId) ?: profileManager.defaultProfileId(),
                context, 0, ottPrefs
            )
        } else if (isMultiProfileEnabled()) {
            val activeProfileId = ottPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            o.b(
                builder,
                profileManager.resolveProfileId(activeProfileId) ?: profileManager.defaultProfileId(),
                context, 0, ottPrefs
            )
        }
        val cmpPrefs = ConsentPreferences(context)
        JSONObject()
        val cmpPrefsGrpIds =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE)
        // Repeats the first block's profile resolution against a second handle to the same store.
        // Its result is also discarded, so any effect comes from the ProfileManager and o.b calls.
        if (OTCmpUtils.useDefaultUserPrefs && isMultiProfileEnabled()) {
            val activeProfileId = cmpPrefsGrpIds.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = ConditionLogUtils.logAndCreateBuilder(
                "activeprofileId = ", 3, activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            o.b(
                builder,
                profileManager.resolveProfileId(activeProfileId) ?: profileManager.defaultProfileId(),
                context, 0, cmpPrefsGrpIds
            )
        } else if (isMultiProfileEnabled()) {
            val activeProfileId = cmpPrefsGrpIds.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            o.b(
                builder,
                profileManager.resolveProfileId(activeProfileId) ?: profileManager.defaultProfileId(),
                context, 0, cmpPrefsGrpIds
            )
        }

        // The concatenation gives the same name as the store opened for ottPrefs, and the
        // preference objects built below are discarded.
        val sharedPreferencesGroupIds = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", Context.MODE_PRIVATE
        )
        if (OTCmpUtils.useDefaultUserPrefs && isMultiProfileEnabled()) {
            val activeProfileId = sharedPreferencesGroupIds.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            CmpUserPreferences(context, activeProfileId, sharedPreferencesGroupIds)
        } else if (isMultiProfileEnabled()) {
            val activeProfileId = sharedPreferencesGroupIds.getString("OT_ACTIVE_PROFILE_ID", "")
            OttUserPreferences(context, activeProfileId, sharedPreferencesGroupIds)
        }

        // This concatenation spells the same OT_CMP_DEFAULT_USER store that cmpDefaultPrefs and
        // sDGroupIdprefs open.
        val transactionPrefs1 = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
        )
        if (OTCmpUtils.useDefaultUserPrefs && isMultiProfileEnabled()) {
            val activeProfileId = transactionPrefs1.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            CmpUserPreferences(context, activeProfileId, transactionPrefs1)
        } else if (isMultiProfileEnabled()) {
            val activeProfileId = transactionPrefs1.getString("OT_ACTIVE_PROFILE_ID", "")
            OttUserPreferences(context, activeProfileId, transactionPrefs1)
        }

        JSONObject()
        JSONObject()
        var consentStatusJson = JSONObject()
        JSONObject()
        JSONObject()
        JSONObject()
        JSONObject()
        JSONObject()
        var cmpAlwaysActiveGrpsJson = JSONObject()
        JSONObject()

        // Another discarded resolution, now on the OT_CMP_DEFAULT_USER store; only the one built
        // from sDGroupIdprefs feeds the result.
        val cmpDefaultPrefs = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
        )
        if (OTCmpUtils.useDefaultUserPrefs && isMultiProfileEnabled()) {
            val activeProfileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = ConditionLogUtils.logAndCreateBuilder(
                "activeprofileId = ", 3, activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            o.b(
                builder,
                profileManager.resolveProfileId(activeProfileId) ?: profileManager.defaultProfileId(),
                context, 0, cmpDefaultPrefs
            )
        } else if (isMultiProfileEnabled()) {
            val activeProfileId = cmpDefaultPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
            val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            o.b(
                builder,
                profileManager.resolveProfileId(activeProfileId) ?: profileManager.defaultProfileId(),
                context, 0, cmpDefaultPrefs
            )
        }

        val sDGroupIdprefs = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
        )
        // With multiple profiles the active profile's preferences are read instead of the default ones.
        val sharedPreferencesDG1: SharedPreferences =
            if (OTCmpUtils.useDefaultUserPrefs && isMultiProfileEnabled()) {
                val activeProfileId = sDGroupIdprefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                CmpUserPreferences(context, activeProfileId, sDGroupIdprefs)
            } else if (isMultiProfileEnabled()) {
                // When the default-user flag is off but multiple profiles are enabled, the OTT
                // profile wrapper is put over the OT_CMP_DEFAULT_USER store.
                val activeProfileId = sDGroupIdprefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OttUserPreferences(context, activeProfileId, sDGroupIdprefs)
            } else {
                // Single-profile case: the stored maps are read straight from the default store.
                sDGroupIdprefs
            }

        // An absent or empty map leaves consentStatusJson empty, so every has check on it is false
        // and the group falls through to -1. A malformed string throws JSONException out of the
        // method, because this parse sits outside the try.
        val consentStatusMap = sharedPreferencesDG1.getString("OT_CMP_CONSENT_STATUS_MAP", "")
        if (!consentStatusMap.isNullOrEmpty()) {
            consentStatusJson = JSONObject(consentStatusMap)
        }
        // These parses check that the stored strings are valid JSON; only the always-active groups
        // object is kept. A malformed value throws here, even for the parsed objects that are discarded.
        val liStatusMap = sharedPreferencesDG1.getString("OT_CMP_LI_STATUS_MAP", "")
        if (!liStatusMap.isNullOrEmpty()) {
            JSONObject(liStatusMap)
        }
        val sdkIds = sharedPreferencesDG1.getString("OT_CMP_SDK_IDS", "")
        if (!sdkIds.isNullOrEmpty()) {
            JSONObject(sdkIds)
        }
        val alwaysActiveGroups = sharedPreferencesDG1.getString("OT_CMP_ALWAYS_ACTIVE_GROUPS", "")
        if (!alwaysActiveGroups.isNullOrEmpty()) {
            cmpAlwaysActiveGrpsJson = JSONObject(alwaysActiveGroups)
        }
        val alwaysActiveSdks = sharedPreferencesDG1.getString("OT_CMP_ALWAYS_ACTIVE_SDKS", "")
        if (!alwaysActiveSdks.isNullOrEmpty()) {
            JSONObject(alwaysActiveSdks)
        }

        var groupStatus: Int
        try {
            // With the default-user flag off, the JSON maps parsed above are not consulted and the
            // status comes from ConsentPreferences instead.
            groupStatus = if (!OTCmpUtils.useDefaultUserPrefs) {
                if (cmpGrpIdsJson.has(groupId)) {
                    cmpGrpIdsJson.getInt(groupId)
                } else {
                    cmpPrefs.getConsentStatus(groupId)
                }
            } else {
                // An always-active entry (stored with status 2) takes precedence over the consent
                // map and counts as given.
                if (cmpAlwaysActiveGrpsJson.has(groupId)) {
                    1
                } else if (consentStatusJson.has(groupId)
                        ) {
                    // getInt also accepts a numeric string such as "1". A value it cannot turn
                    // into an int throws and is caught below.
                    consentStatusJson.getInt(groupId)
                } else {
                    -1
                }
            }
        } catch (e: JSONException) {
            // Turning a bad stored value into -1 means the group is reported as not given (1)
            // rather than failing the call.
            OTLogger2.logException("Error while getting updated value of Purpose Consent ", e, 6, "CustomGroupDetails")
            groupStatus = -1
        }
        // Only a stored 1 counts as given. For example, consentStatusJson {"c0002":1} returns 2,
        // {"c0002":0} returns 1, and an id missing from the map gives -1 and also returns 1.
        if (groupStatus == 1) {
            return 2
        }
        return 1
    }

    /**
     * Needs no instance or stored preferences; it works only on the map and array passed in.
     */
    companion object {
        /**
         * Appends the status of each listed id that has one as a two-digit binary string.
         */
        @JvmStatic
        fun encodeGroupIds(
            optionsCache: HashMap<String, Int>,
            allowedVendorIds: Array<out String>
        ) = StringBuilder().apply {
            // Ids are visited in array order, and an id absent from optionsCache adds nothing,
            // giving two characters per matched id. For example, per the doc comment, a cache
            // {a=1, b=2} with ids [a, c, b] gives 0110. apply returns the StringBuilder itself.
            allowedVendorIds.forEach { vendorId ->
                optionsCache[vendorId]?.let { status ->
                    BinaryEncoder.toPaddedBinary(status, 2)
                        .also { binaryString -> append(binaryString) }
                }
            }
        }
    }

    /**
     * Reads OT_ENABLE_MULTI_PROFILE from the CMP default store when OTCmpUtils.useDefaultUserPrefs
     * is set, otherwise from the OTT default store. A new PreferenceSource is built on each call,
     * and resolveGroupStatus calls this up to twice in each of its blocks.
     */
    private fun isMultiProfileEnabled(): Boolean =
        ParcelIteratorFactory.getBoolean(
            (if (OTCmpUtils.useDefaultUserPrefs) {
                PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
            } else {
                PreferenceSource(0, context, "OTT_DEFAULT_USER")
            }).getPreferences(),
            false,
            "OT_ENABLE_MULTI_PROFILE"
        )

    /**
     * Throws JSONException when the stored valid-ids string is not a JSON object, and
     * resolveGroupStatus lets that propagate.
     */
    @Throws(JSONException::class)
    fun isGroupValid(groupId: String): Boolean {

        if (CmpUtils.isNullOrEmpty(groupId)) {
            return false
        }

        val validGroupIdsString = preferences.getPreferences().getString("OT_UI_VALID_GROUP_IDS", "")
        if (!CmpUtils.isNullOrEmpty(validGroupIdsString)) {
            // Lowercasing both the stored JSON and the id makes the key match case-insensitive: a
            // stored {"C0002":...} accepts both "c0002" and "C0002". Values are lowercased too,
            // but only keys are checked.
            val validGroupIdsObject = JSONObject(validGroupIdsString!!.lowercase(Locale.ENGLISH))
            return validGroupIdsObject.has(groupId.lowercase(Locale.ENGLISH))
        }

        // Without a stored list no group is valid, so resolveGroupStatus returns 0 for every id.
        return false
    }
}
