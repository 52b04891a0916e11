/*
 * Applies a consent click on a subgroup row. When the group has children, the whole children array
 * and the switch state are handed to ConsentManager. Then every SDK id mapped to this group in the
 * internal SDK-group map gets that same consent through the SDK. Between those two steps the code
 * opens preference stores chosen by OTCmpUtils.useDefaultUserPrefs and the OT_ENABLE_MULTI_PROFILE
 * flag, resolves the active profile through ProfileManager, and builds CmpUserPreferences or
 * OttUserPreferences on them. The adapter provides the context and SDK, the holder provides the
 * switch, and groupId selects the SDK list.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.adapters

import android.content.Context
import android.util.Log
import android.view.View
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import com.lansano.otpublishers.headless.cmp.consent.ConsentManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * groupObject is read only for its children array, and groupId keys the SDK lookup, so groupId
 * must be non-null by the time of a click.
 */
internal class SubgroupConsentClickListener(
    val groupObject: JSONObject,
    private val adapter: SubgroupAdapter,
    private val holder: SubgroupViewHolder,
    val groupId: String?,
) : View.OnClickListener {

    /**
     * The switch state is read at click time and the same state is applied to the children and to
     * the SDKs. A JSONException outside the SDK-map parsing stops the remaining steps and is only
     * logged.
     */
    override fun onClick(p0: View?) {
        val context = adapter.context
        val otPublishersHeadlessSDK = adapter.otPublishersSdk
        val consentSwitch = holder.consentSwitch
        try {
            // Groups without a children key skip this step and go straight to the SDK updates.
            if (groupObject.has("children")) {
                val childArray = groupObject.getJSONArray("children")
                val isConsentSelected = consentSwitch.isChecked
                otPublishersHeadlessSDK?.let {
                    ConsentManager(context).updateGroupsConsent(
                        childArray,
                        isConsentSelected,
                        false,
                        it
                    )
                }
            }
            //update Sdks too
            val isChecked = consentSwitch.isChecked
            // A null groupId throws NullPointerException here. The JSONException handler does not
            // catch it, so it propagates out of onClick.
            val sdkGroupId = groupId!!
            val allSdkMap = JSONObject()

            // open the active profile's user preferences when multi-profile is enabled
            val preferenceUserDefault = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE,
            )
            // The multi-profile flag is read from the .OT_CMP_DEFAULT_USER source when
            // useDefaultUserPrefs is true, and from OTT_DEFAULT_USER otherwise. parseBoolean
            // treats only "true", in any case, as true, and a missing key defaults to "false". For
            // example, useDefaultUserPrefs=true with the flag "TRUE" takes this first branch, and
            // a missing flag takes neither branch.
            val isCmpMode = OTCmpUtils.useDefaultUserPrefs
            if (isCmpMode && java.lang.Boolean.parseBoolean(
                    (if (isCmpMode) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER"))
                        .getPreferences()
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                // The active profile id comes from the default-user store and is an empty string
                // when unset.
                val selectedProfile =
                    preferenceUserDefault.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    Log.DEBUG,
                    "OTCMP",
                    "activeprofileId = $selectedProfile",
                )
                val profileManager = ProfileManager(context)
                // If resolveProfileId returns null, the store name falls back to the default
                // profile id, giving OT_CMP_USER. followed by that id.
                val profileKey = profileManager.resolveProfileId(selectedProfile)
                val userSharedPrefs = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER." +
                        (profileKey ?: profileManager.defaultProfileId()),
                    Context.MODE_PRIVATE,
                )
                preferenceUserDefault.edit()
                userSharedPrefs.edit()
            } else if (java.lang.Boolean.parseBoolean(
                    (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER"))
                        .getPreferences()
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                // This branch is reached in practice only when useDefaultUserPrefs is false and
                // the flag is true. In CMP mode the repeated check re-reads the same flag that the
                // first condition already found false. This branch opens an OTT_USER_ store for
                // the profile and writes no debug log.
                val selectedProfile =
                    preferenceUserDefault.getString("OT_ACTIVE_PROFILE_ID", "")
                val profileManager = ProfileManager(context)
                val profileKey = profileManager.resolveProfileId(selectedProfile)
                val userSharedPrefs = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                        (profileKey ?: profileManager.defaultProfileId()),
                    Context.MODE_PRIVATE,
                )
                preferenceUserDefault.edit()
                userSharedPrefs.edit()
            }

            // The same two-way choice is repeated for the store named by the preference prefix
            // joined with OTT_DEFAULT_USER. CMP mode builds CmpUserPreferences and non-CMP mode
            // builds OttUserPreferences, each with the active profile id read from that store.
            val cmpUserSharedPrefs = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER",
                Context.MODE_PRIVATE,
            )
            val isCmpModeForUser = OTCmpUtils.useDefaultUserPrefs
            if (isCmpModeForUser && java.lang.Boolean.parseBoolean(
                    (if (isCmpModeForUser) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER"))
                        .getPreferences()
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val selectedProfile =
                    cmpUserSharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    Log.DEBUG,
                    "OTCMP",
                    "activeprofileId = $selectedProfile",
                )
                CmpUserPreferences(
                    context,
                    selectedProfile,
                    cmpUserSharedPrefs,
                )
            } else if (java.lang.Boolean.parseBoolean(
                    (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER"))
                        .getPreferences()
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val selectedProfile =
                    cmpUserSharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OttUserPreferences(
                    context,
                    selectedProfile,
                    cmpUserSharedPrefs,
                )
            }

            // The choice is repeated once more against the .OT_CMP_DEFAULT_USER store. With
            // multi-profile off, none of these three blocks builds anything.
            val cmpDefaultUserSharedPrefs =
                context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER",
                    Context.MODE_PRIVATE,
                )
            val isCmpModeForCmpDefault = OTCmpUtils.useDefaultUserPrefs
            if (isCmpModeForCmpDefault && java.lang.Boolean.parseBoolean(
                    (if (isCmpModeForCmpDefault) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER"))
                        .getPreferences()
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val selectedProfile =
                    cmpDefaultUserSharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    Log.DEBUG,
                    "OTCMP",
                    "activeprofileId = $selectedProfile",
                )
                CmpUserPreferences(
                    context,
                    selectedProfile,
                    cmpDefaultUserSharedPrefs,
                )
            } else if (java.lang.Boolean.parseBoolean(
                    (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER"))
                        .getPreferences()
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val selectedProfile =
                    cmpDefaultUserSharedPrefs.getString("OT_ACTIVE_PROFILE_ID", "")
                OttUserPreferences(
                    context,
                    selectedProfile,
                    cmpDefaultUserSharedPrefs,
                )
            }

            // look up the SDK ids stored for this group
            val sdkMap = OTCmpUtils.getInternalSdkGroupMap(context)
            // The array starts empty, so a missing map, a group with no entry or an entry that
            // cannot be parsed all leave the SDK loop with nothing to do.
            var sdkJsonArray = JSONArray()
            if (!CmpUtils.isNullOrEmpty(sdkMap)) {
                try {
                    // The map is parsed as a JSON object keyed by group id. The matching entry is
                    // turned into a string and re-parsed as an array, so it must be a JSON array
                    // or array text. For example, {"G1":["s1","s2"]} with groupId G1 gives [s1,
                    // s2].
                    val sdkMapObject = JSONObject(sdkMap)
                    if (sdkMapObject.has(sdkGroupId)) {
                        val sdkList = sdkMapObject.get(sdkGroupId).toString()
                        sdkJsonArray = JSONArray(sdkList)
                    }
                } catch (e: JSONException) {
                    // Parse failures here are logged and swallowed, so the outer handler never
                    // sees them, and any children consent already set stays set.
                    OTLogger.log(Log.ERROR, "SdkListHelper", "Error while fetching Sdks by group : " + e.message)
                }
            }
            // Each SDK id gets the switch's checked state. With [s1, s2] and checked true this
            // makes two calls: s1 to true, then s2 to true.
            for (i in 0 until sdkJsonArray.length()) {
                otPublishersHeadlessSDK.updateSDKConsentStatus(
                    sdkJsonArray.get(i).toString(),
                    isChecked
                )
            }
        } catch (e: JSONException) {
            // One way to reach this is a children value that exists but is not a JSON array; in
            // that case the SDK consent loop has not run.
            ErrorLogger.logError("error in setting subgroup consent parent ", e.message, "OneTrust")
        }
    }
}
