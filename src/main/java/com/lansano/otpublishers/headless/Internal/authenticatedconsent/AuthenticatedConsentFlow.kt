/*
 * Moves consent between profiles kept in shared preferences and posts newer local consent to a
 * remote endpoint. Most instance methods first pick a per-user store, a CmpUserPreferences or
 * OttUserPreferences wrapper for the active profile when the multi-profile flag is set or else the
 * default-user file, and three read OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION from it, "0"
 * meaning nothing is pending. runAuthenticatedConsentFlow needs a profile sync status of 200 plus
 * isNewUserProfile or isConsentNewer before calling restoreGenericConsent, and resets the key to
 * "0" only on reaching its end. syncAuthenticatedConsent posts consent from its argument or
 * readConsentData when that timestamp beats the server's.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.util.Log
import androidx.compose.ui.node.u2
import com.evtetec.api.commerce.model.ParcelIteratorFactory
import com.evtetec.api.conditionevaluator.model.ConditionLogUtils
import com.solrotix.fantasy.lm.football.R
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.Internal.Constants.OTStorageKeys
import com.lansano.otpublishers.headless.Internal.Helper.ErrorLogger
import com.lansano.otpublishers.headless.Internal.Helper.GroupConsentUpdater
import com.lansano.otpublishers.headless.Internal.Helper.SharedPreferencesProvider
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.SdkVersionUtils
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.Internal.Preferences.SplitEditor
import com.lansano.otpublishers.headless.Internal.profile.ProfileDataRestorer
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.cmp.CmpDataStore
import com.lansano.otpublishers.headless.cmp.OTCmpUtils
import com.lansano.otpublishers.headless.cmp.api.ConsentApiClient
import com.lansano.otpublishers.headless.cmp.constants.a as SafeUnWrapUtil
import com.lansano.otpublishers.headless.cmp.preference.ConsentDatePreference
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.net.MalformedURLException
import java.time.Instant

/**
 * Handles authenticated consent flows
 */
class AuthenticatedConsentFlow(@JvmField val context: Context) {

    // Entry point for authenticated consent flow
    fun runAuthenticatedConsentFlow() {

        // Default-user file whose name joins "preference" and "OTT_DEFAULT_USER" without a dot;
        // with multi-profile off it is read directly for the configuration and the server flag,
        // and with multi-profile on it supplies the active profile id handed to the wrapper.
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )

        // Filled by the three-way branch below: useDefaultUserPrefs plus the multi-profile flag
        // gives a CmpUserPreferences wrapper, the flag alone gives an OttUserPreferences wrapper,
        // and no flag leaves both null. isMultiprofileAlreadyEnabled is true exactly when one
        // wrapper was created, which the later !! reads depend on.
        val isMultiprofileAlreadyEnabled: Boolean
        val userPreferenceNew: CmpUserPreferences?
        val ottUserPreferences: OttUserPreferences?

        val useDefaultUserPrefs = OTCmpUtils.useDefaultUserPrefs
        // The multi-profile flag is looked up under "OT_ENABLE_MULTI_PROFILE" with false passed
        // alongside it, in the .OT_CMP_DEFAULT_USER source when useDefaultUserPrefs is true and in
        // OTT_DEFAULT_USER otherwise; the same lookup is repeated in each else-if.
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanFlag(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            // A missing id comes back as the empty default and is passed to the wrapper unchanged.
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")

            isMultiprofileAlreadyEnabled = true
            // The wrapper is built over sharedPreferences and the active profile id; in this case
            // it is the store for every later configuration read and for the final reset.
            userPreferenceNew = CmpUserPreferences(context, activeProfileId, sharedPreferences)
            ottUserPreferences = null
        } else if (!ParcelIteratorFactory.getBooleanFlag(
                (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            // Without multi-profile both wrappers stay null, and every later read goes straight to
            // sharedPreferences.
            isMultiprofileAlreadyEnabled = false
            userPreferenceNew = null
            ottUserPreferences = null
        } else {
            // Multi-profile on while useDefaultUserPrefs is off: the OTT wrapper takes the role
            // the CMP wrapper has in the first branch.
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPreferences =
                OttUserPreferences(context, activeProfileId, sharedPreferences)
            isMultiprofileAlreadyEnabled = true
            userPreferenceNew = null
        }

        // Separate default-user file whose name has a dot before OT_CMP_DEFAULT_USER, unlike
        // sharedPreferences above.
        val cmpDefaultUserPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )

        // Open the active profile preferences of the default user
        val useDefaultUserPrefsForProfile = OTCmpUtils.useDefaultUserPrefs
        if (useDefaultUserPrefsForProfile && ParcelIteratorFactory.getBooleanFlag(
                (if (useDefaultUserPrefsForProfile) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
            CmpUserPreferences(context, activeProfileId, cmpDefaultUserPreferences)
        } else if (ParcelIteratorFactory.getBooleanFlag(
                (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OttUserPreferences(context, activeProfileId, cmpDefaultUserPreferences)
        }

        // Picks the store in the same order as the selection, so the first branch maps to
        // userPreferenceNew, the third to ottUserPreferences and no multi-profile to
        // sharedPreferences; the !! holds as long as useDefaultUserPrefs has not changed since the
        // selection. A missing key reads as "0", the value that means nothing is pending.
        val authenticatedConsentServerConfig =
            (if (OTCmpUtils.useDefaultUserPrefs && isMultiprofileAlreadyEnabled) {
                userPreferenceNew
            } else if (isMultiprofileAlreadyEnabled) {
                ottUserPreferences
            } else {
                sharedPreferences
            })!!.getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0")
        OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "getOTSDKAuthenticatedConsentConfiguration = " + authenticatedConsentServerConfig)
        // Null or "0", in any case, ends the method before the profile checks and before the reset
        // at the bottom, so nothing is written on this path.
        if (authenticatedConsentServerConfig == null || "0".equals(
                authenticatedConsentServerConfig, ignoreCase = true
            )
        ) {
            return
        }

        // Built with the two-argument constructor for OTT_DEFAULT_USER; this source holds the
        // cached server response read by getProfileSyncStatus and the consent status that
        // restoreGenericConsent reapplies.
        val ottCacheData = PreferenceSource(context, "OTT_DEFAULT_USER")

        // Read from the same store as the configuration; a missing key gives false, which sends
        // control to the branch that only handles brand-new users.
        val isAuthenticatedConsentEnabled =
            (if (OTCmpUtils.useDefaultUserPrefs && isMultiprofileAlreadyEnabled) {
                userPreferenceNew
            } else if (isMultiprofileAlreadyEnabled) {
                ottUserPreferences
            } else {
                sharedPreferences
            })!!.getBoolean("OT_AUTHENTICATED_CONSENT_SERVER_FLAG", false)
        u2.a("isAuthenticatedConsentEnabled = ", 3, "authenticatedConsentFlow", isAuthenticatedConsentEnabled)

        if (isAuthenticatedConsentEnabled) {
            OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "isAuthenticatedConsentEnabled =  true")

            // Anything but 200, including the 0 that getProfileSyncStatus returns for missing or
            // unparsable data, returns before the reset, so the configuration stays pending for a
            // later call.
            if (200 != getProfileSyncStatus(ottCacheData)) {
                return
            }

            // Verify is it a new user flow scenario or existing application with individual profile present already.
            // If it is an existing user flow validate whether its consent data of old profile is newer than the sdk cached consent data.
            if (!isNewUserProfile()) {

                // The API 26 guard matches the java.time.Instant parsing inside isConsentNewer; on
                // older devices the value is simply false, so an existing user there returns at
                // the check right after this block.
                val isSdkConsentString1Newer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Default-user source chosen by useDefaultUserPrefs; it supplies the generic
                    // profile id under configuration "1" and both ids under "2".
                    val preference = if (OTCmpUtils.useDefaultUserPrefs) {
                        PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    } else {
                        PreferenceSource(0, context, "OTT_DEFAULT_USER")
                    }
                    // Last local consent time, in epoch milliseconds, of the profile the
                    // configuration points at: the generic profile for "1", the active profile for
                    // "2", and 0 for any other value.
                    val lastKnownKnownConsentTimestamp1: Long
                    if ("1".equals(authenticatedConsentServerConfig, ignoreCase = true)) {
                        // Configuration "1" needs a generic profile id; without one there is
                        // nothing to compare and the flow returns.
                        val profileId = preference.preferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
                        if (CmpUtils.isNullOrEmpty(profileId)) {
                            return
                        }
                        val profileManager = ProfileManager(context)
                        // A null from resolveProfileId falls back to defaultProfileId, and that id
                        // is passed with the OTT_USER_ prefix to open the profile's own
                        // preferences, where OTT_LAST_GIVEN_CONSENT is read.
                        val resolvedProfileId = profileManager.resolveProfileId(profileId)
                        val genericUserId = SharedPreferencesProvider.getPreferences(
                            StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_"),
                            resolvedProfileId ?: profileManager.defaultProfileId(),
                            context,
                            Context.MODE_PRIVATE
                        ).getString("OTT_LAST_GIVEN_CONSENT", "0")
                        // The timestamp is stored as a string: a missing key gives "0", an empty
                        // value is mapped to 0, and a value such as "5000" parses to 5000
                        // milliseconds.
                        lastKnownKnownConsentTimestamp1 =
                            if (CmpUtils.isNullOrEmpty(genericUserId)) 0L else java.lang.Long.parseLong(genericUserId)

                        // Zero or less means the generic profile never recorded consent, so there
                        // is nothing newer to carry over and the flow ends without resetting.
                        if (lastKnownKnownConsentTimestamp1 <= 0L) {
                            OTLogger.log(Log.DEBUG,
                                "authenticatedConsentFlow",
                                "User is not consented in generic profile, so aborting authenticated consent flow."
                            )

                            return
                        }

                    } else if ("2".equals(authenticatedConsentServerConfig, ignoreCase = true)) {
                        // Configuration "2" compares the active profile's own consent, so it needs
                        // an active id different from the generic one.
                        val activeProfileId =
                            preference.preferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        val genericProfileId =
                            preference.preferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)

                        // Check if activeProfileId is null or if it matches the generic profile ID
                        if (activeProfileId == null || activeProfileId.equals(genericProfileId, ignoreCase = true)) {
                            return
                        }

                        val profileManager = ProfileManager(context)
                        val resolvedProfileId = profileManager.resolveProfileId(activeProfileId)
                        // Same profile-file lookup as for "1", but keyed by the active profile id.
                        val userLastKnownKnownConsentTimestamp = SharedPreferencesProvider.getPreferences(
                            StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_"),
                            resolvedProfileId ?: profileManager.defaultProfileId(),
                            context,
                            Context.MODE_PRIVATE
                        ).getString("OTT_LAST_GIVEN_CONSENT", "0")
                        lastKnownKnownConsentTimestamp1 =
                            if (CmpUtils.isNullOrEmpty(userLastKnownKnownConsentTimestamp)) 0L
                            else java.lang.Long.parseLong(userLastKnownKnownConsentTimestamp)

                        // An active profile without recorded consent ends the flow, again before
                        // the reset.
                        if (lastKnownKnownConsentTimestamp1 <= 0L) {
                            OTLogger.log(Log.DEBUG,
                                "authenticatedConsentFlow",
                                "Existing user is not consented in device, so aborting authenticated consent flow."
                            )
                            return
                        }
                    } else {
                        // Any other configuration compares against 0; the maximum inside
                        // isConsentNewer starts at 0, so 0 is never greater and the flow returns
                        // at the check after this block.
                        lastKnownKnownConsentTimestamp1 = 0L
                    }

                    val profileSharedPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    // Repeats the store selection from the top of the method, this time to read
                    // OT_PROFILE_DATA; it lands on the same store unless the multi-profile flag or
                    // useDefaultUserPrefs changed in between.
                    val profileMultiProfileEnabled: Boolean
                    val profileCmpPreferences: CmpUserPreferences?
                    val profileOttPreferences: OttUserPreferences?
                    val useDefaultUserPrefsForData = OTCmpUtils.useDefaultUserPrefs
                    if (useDefaultUserPrefsForData && ParcelIteratorFactory.getBooleanFlag(
                            (if (useDefaultUserPrefsForData) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                            else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                            false, "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = profileSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                        profileCmpPreferences =
                            CmpUserPreferences(context, activeProfileId, profileSharedPreferences)
                        profileOttPreferences = null
                        profileMultiProfileEnabled = true
                    } else if (!ParcelIteratorFactory.getBooleanFlag(
                            (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                            else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                            false, "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        profileCmpPreferences = null
                        profileOttPreferences = null
                        profileMultiProfileEnabled = false
                    } else {
                        val activeProfileId = profileSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        profileOttPreferences =
                            OttUserPreferences(context, activeProfileId, profileSharedPreferences)
                        profileCmpPreferences = null
                        profileMultiProfileEnabled = true
                    }

                    val cmpProfileDefaultPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    val useDefaultUserPrefsForMigration = OTCmpUtils.useDefaultUserPrefs
                    if (useDefaultUserPrefsForMigration && ParcelIteratorFactory.getBooleanFlag(
                            (if (useDefaultUserPrefsForMigration) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                            else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                            false, "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = cmpProfileDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        val preferenceName = ConditionLogUtils.logAndCreateBuilder(
                            "activeprofileId = ", 3, activeProfileId, "OTCMP",
                            "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                        )
                        val profileManager = ProfileManager(context)
                        val resolvedProfileId = profileManager.resolveProfileId(activeProfileId)
                        androidx.room.o.b(
                            preferenceName,
                            resolvedProfileId ?: profileManager.defaultProfileId(),
                            context,
                            Context.MODE_PRIVATE,
                            cmpProfileDefaultPreferences
                        )
                    } else if (ParcelIteratorFactory.getBooleanFlag(
                            (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                            else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                            false, "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = cmpProfileDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        val preferenceName =
                            StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                        val profileManager = ProfileManager(context)
                        val resolvedProfileId = profileManager.resolveProfileId(activeProfileId)
                        androidx.room.o.b(
                            preferenceName,
                            resolvedProfileId ?: profileManager.defaultProfileId(),
                            context,
                            Context.MODE_PRIVATE,
                            cmpProfileDefaultPreferences
                        )
                    }

                    // Missing or empty profile data becomes an empty JSONObject, and malformed
                    // JSON is logged and also becomes an empty object, so the has("sync") test
                    // below simply fails instead of throwing.
                    val ottProfileData = try {
                        val sharedPreferencesProfileData =
                            if (OTCmpUtils.useDefaultUserPrefs && profileMultiProfileEnabled) {
                                profileCmpPreferences
                            } else if (profileMultiProfileEnabled) {
                                profileOttPreferences
                            } else {
                                profileSharedPreferences
                            }
                        // The !! relies on the chosen wrapper being non-null, which the selection
                        // above provides when useDefaultUserPrefs is stable.
                        val profileData = sharedPreferencesProfileData!!.getString("OT_PROFILE_DATA", "")
                        if (!CmpUtils.isNullOrEmpty(profileData)) {
                            JSONObject(profileData)
                        } else {
                            JSONObject()
                        }
                    } catch (e: JSONException) {
                        ErrorLogger.logException(
                            "error while getting profile data json, err: ",
                            e, 6, "OneTrust"
                        )
                        JSONObject()
                    }

                    // Only the "sync" section is compared; when it is missing or is not a JSON
                    // object, or isConsentNewer throws a JSONException, the error is logged and
                    // the user counts as having no newer consent.
                    val isSyncConsentNewer = if (ottProfileData.has("sync")) {
                        try {
                            val syncJsonObject = ottProfileData.getJSONObject("sync")
                            // For example, a local timestamp of 5000 against sync preferences
                            // whose latest consentDate parses to 4000 ms gives true; a latest date
                            // of 6000 ms gives false.
                            isConsentNewer(
                                lastKnownKnownConsentTimestamp1, syncJsonObject
                            )
                        } catch (e: JSONException) {
                            OTLogger.log(Log.ERROR, "authenticatedConsentFlow", "Error on parsing profile data.")
                            false
                        }
                    } else {
                        false
                    }
                    u2.a(
                        "existingUserWithOldProfileConsent flow = ", 3,
                        "authenticatedConsentFlow", isSyncConsentNewer
                    )
                    isSyncConsentNewer
                } else {
                    false
                }
                // Existing users without newer local consent stop here, again before the reset, so
                // the configuration stays pending.
                if (!isSdkConsentString1Newer) {
                    return
                }
            }

            // Reaching this point means a brand-new profile, or an existing one whose local
            // consent is later than the server's.
            OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "Its new user or existing user with old consent flow.")

            // A true result means restoreGenericConsent found nothing to copy or chose to stop;
            // returning skips the reset, so the configuration remains pending.
            if (restoreGenericConsent(ottCacheData, authenticatedConsentServerConfig)) {
                return
            }

        } else {
            // With the server flag off, only a synced profile (code 200) whose fetched preferences
            // list is empty continues; either check failing returns before the reset.
            OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "isAuthenticatedConsentEnabled =  false")

            // Verify is it a new user flow scenario.
            if (200 != getProfileSyncStatus(ottCacheData) || !isNewUserProfile()) {
                return
            }

            OTLogger.log(Log.DEBUG,
                "authenticatedConsentFlow",
                "Its new user flow with isAuthenticatedConsentEnabled =  false"
            )

            // Same handling as the enabled branch: a true result leaves the configuration pending.
            if (restoreGenericConsent(ottCacheData, authenticatedConsentServerConfig)) {
                return
            }
        }

        // update to default consent config so duplicate execution will not happen.
        OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "saveOTSDKAuthenticatedConsentConfiguration = 0")
        // Writes "0" to the same store the configuration was read from, so the next call returns
        // at the first check; apply updates the in-memory values at once and persists them in the
        // background.
        val defaultUserPrefs = if (OTCmpUtils.useDefaultUserPrefs && isMultiprofileAlreadyEnabled) {
            userPreferenceNew
        } else if (isMultiprofileAlreadyEnabled) {
            ottUserPreferences
        } else {
            sharedPreferences
        }
        defaultUserPrefs!!.edit()
            .putString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0").apply()
    }

    /**
     * Copies the generic profile consent into the active profile and refreshes group consent.
     * @return true if the authenticated consent flow should stop here.
     */
    fun restoreGenericConsent(ottCacheData: PreferenceSource, consentConfig: String): Boolean {
        // Only configuration "1" copies data between profiles; other non-"0" values skip straight
        // to the group refresh below, and "0" does neither and returns false.
        if ("1".equals(consentConfig, ignoreCase = true)) {
            val preference = if (OTCmpUtils.useDefaultUserPrefs) {
                PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
            } else {
                PreferenceSource(0, context, "OTT_DEFAULT_USER")
            }

            // The generic profile id from the default-user source names the copy source; without
            // it the method returns true and the caller stops.
            val profileId =
                preference.preferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", null)
            if (CmpUtils.isNullOrEmpty(profileId)) {
                return true
            }

            val genericProfileManager = ProfileManager(context)
            val resolvedGenericProfileId = genericProfileManager.resolveProfileId(profileId)
            // Opens the generic profile's own preferences, using defaultProfileId when
            // resolveProfileId gives null; every value copied below is read from here.
            val genericProfilePreference = SharedPreferencesProvider.getPreferences(
                StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_"),
                resolvedGenericProfileId ?: genericProfileManager.defaultProfileId(),
                context,
                Context.MODE_PRIVATE
            )
            val genericUserId =
                genericProfilePreference.getString("OTT_LAST_GIVEN_CONSENT", "0")
            // Same string-to-long rule as in runAuthenticatedConsentFlow: a missing key or an
            // empty value gives 0.
            val lastKnownKnownConsentTimestamp =
                if (CmpUtils.isNullOrEmpty(genericUserId)) 0L else java.lang.Long.parseLong(genericUserId)

            // A generic profile without consent has nothing worth copying, so the caller is told
            // to stop.
            if (lastKnownKnownConsentTimestamp <= 0L) {
                OTLogger.log(Log.DEBUG,
                    "authenticatedConsentFlow",
                    "User is not consented in generic profile, so aborting authenticated consent flow."
                )
               return true
            }

            // The active profile is the copy target; a missing id reads as the empty string.
            val activeProfileID =
                preference.preferences.getString(
                    "OT_ACTIVE_PROFILE_ID",
                    ""
                )
            // Copying a profile onto itself is skipped: ids equal ignoring case return true.
            if (activeProfileID == null || profileId.equals(activeProfileID, ignoreCase = true)) {
                return true
            }

            val activeProfileManager = ProfileManager(context)
            val resolvedActiveProfileId = activeProfileManager.resolveProfileId(activeProfileID)
            // The target preferences, found the same way as the generic ones but from the active
            // id.
            val activeUserProfilePreference = SharedPreferencesProvider.getPreferences(
                StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_"),
                resolvedActiveProfileId ?: activeProfileManager.defaultProfileId(),
                context,
                Context.MODE_PRIVATE
            )
            val userLastKnownKnownConsentTimestamp =
                activeUserProfilePreference.getString("OTT_LAST_GIVEN_CONSENT", "0")
            val userLastGivenConsent =
                if (CmpUtils.isNullOrEmpty(userLastKnownKnownConsentTimestamp)) 0L
                else java.lang.Long.parseLong(userLastKnownKnownConsentTimestamp)

            // Consent already recorded for the active profile wins: a stored "5000" gives a
            // positive value, so nothing is overwritten and true is returned.
            if (userLastGivenConsent > 0L) {
                OTLogger.log(Log.DEBUG,
                    "authenticatedConsentFlow",
                    "User is already consented in active profile, so aborting authenticated consent flow."
                )
                return true
            }

            // One editor collects every copied key so they are committed together by the single
            // apply after the loop.
            val activeSharedPrefEditor =
                activeUserProfilePreference.edit()

            OTLogger.log(Log.DEBUG,
                "authenticatedConsentFlow",
                "Updating activeProfile $activeProfileID with generic profile data."
            )

            // Keys carry their value type as a suffix
            for (key in OTStorageKeys.typedKeys) {
                // A key such as "X.int" copies X with getInt and putInt; replace strips every
                // occurrence of the suffix text, not only the trailing one. Keys with no
                // recognised suffix are ignored, and keys missing from the generic profile are
                // skipped rather than removed, so the active profile keeps its own value for them.
                if (key.endsWith(".string")) {
                    val keyString = key.replace(".string", "")
                    if (genericProfilePreference.contains(keyString)) activeSharedPrefEditor.putString(
                        keyString, genericProfilePreference.getString(keyString, ""))
                } else if (key.endsWith(".int")) {
                    val keyString = key.replace(".int", "")
                    if (genericProfilePreference.contains(keyString)) activeSharedPrefEditor.putInt(
                        keyString, genericProfilePreference.getInt(keyString, -1)
                    )
                } else if (key.endsWith(".long")) {
                    val keyString = key.replace(".long", "")
                    if (genericProfilePreference.contains(keyString)) activeSharedPrefEditor.putLong(
                        keyString, genericProfilePreference.getLong(keyString, -1L)
                    )
                } else if (key.endsWith(".bool")) {
                    val keyString = key.replace(".bool", "")
                    if (genericProfilePreference.contains(keyString)) activeSharedPrefEditor.putBoolean(
                        keyString, genericProfilePreference.getBoolean(keyString, false)
                    )
                }
            }
            // All copied values are committed at once; they are visible in memory immediately
            // while the file is written in the background.
            activeSharedPrefEditor.apply()

            // Restores further profile data for the generic profile id; any exception is logged
            // and swallowed, so the group refresh below still runs and the method still returns
            // false.
            val profileDataRestorer = ProfileDataRestorer(context)
            try {
                profileDataRestorer.restoreData(profileId, true, true, true)
            } catch (e: Exception) {
                ErrorLogger.logException("Error on restoreDataWithExceptionHandling,Error = ", e, 6, "OTSDKExceptions")
            }
        }

        // Runs for every non-"0" configuration, including "1" after a completed copy: it clears
        // OT_HAS_GROUP_CONFIG_CHANGED and reapplies the cached OTT_CONSENT_STATUS through
        // GroupConsentUpdater.
        if (!"0".equals(consentConfig, ignoreCase = true)) {
            ottCacheData.preferences.edit().putBoolean("OT_HAS_GROUP_CONFIG_CHANGED", false).apply()
            val jsonObject = CmpUtils.parseJsonObject(
                ottCacheData.preferences.getString("OTT_CONSENT_STATUS", "")
            )
            // When parseJsonObject yields null no group update happens, but the flag above has
            // already been cleared.
            if (jsonObject != null) {
                val updater = GroupConsentUpdater(context)
                updater.updateGroups(jsonObject, false)
            }
        }

        // false lets runAuthenticatedConsentFlow continue to its reset of the configuration.
        return false
    }

    /**
     * Reports a new user profile only when the stored OT_PROFILE_DATA has a "fetch" object holding
     * an empty "preferences" array; missing data, a missing array, a non-empty array or a JSON
     * error all give false. The store is picked with the same three-way selection as in
     * runAuthenticatedConsentFlow.
     */
    fun isNewUserProfile(): Boolean {

        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )

        // Same selection as in runAuthenticatedConsentFlow, written as a nested if;
        // multiProfileNotified is true exactly when a wrapper exists.
        val multiProfileNotified: Boolean
        val cmpUserPreferences: CmpUserPreferences?
        val ottUserPreferences: OttUserPreferences?

        val useDefaultUserPrefs = OTCmpUtils.useDefaultUserPrefs
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanFlag(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")

            cmpUserPreferences =
                CmpUserPreferences(context, activeProfileId, sharedPreferences)
            multiProfileNotified = true
            ottUserPreferences = null
        } else {
            if (ParcelIteratorFactory.getBooleanFlag(
                    (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                    false, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                ottUserPreferences =
                    OttUserPreferences(context, activeProfileId, sharedPreferences)
                multiProfileNotified = true
            } else {
                multiProfileNotified = false
                ottUserPreferences = null
            }
            cmpUserPreferences = null
        }

        val cmpDefaultUserPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )

        // Split the default user preferences with the active profile preferences
        val useDefaultUserPrefsForMigration = OTCmpUtils.useDefaultUserPrefs
        if (useDefaultUserPrefsForMigration && ParcelIteratorFactory.getBooleanFlag(
                (if (useDefaultUserPrefsForMigration) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val preferenceName = ConditionLogUtils.logAndCreateBuilder(
                "activeprofileId = ", 3, activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            val resolvedProfileId = profileManager.resolveProfileId(activeProfileId)
            SplitEditor(
                cmpDefaultUserPreferences, SharedPreferencesProvider.getPreferences(
                    preferenceName,
                    resolvedProfileId ?: profileManager.defaultProfileId(),
                    context,
                    Context.MODE_PRIVATE
                )
            )
        } else if (ParcelIteratorFactory.getBooleanFlag(
                (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val preferenceName = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            val resolvedProfileId = profileManager.resolveProfileId(activeProfileId)
            SplitEditor(
                cmpDefaultUserPreferences, SharedPreferencesProvider.getPreferences(
                    preferenceName,
                    resolvedProfileId ?: profileManager.defaultProfileId(),
                    context,
                    Context.MODE_PRIVATE
                )
            )
        }

        // Starts false, so every failure path below reports an existing user.
        var noKnownPreferences = false
        // An empty fetched preferences list marks a new user profile.
        val ottProfileData = try {
            // Picks the CMP wrapper, the OTT wrapper or the default file in the same precedence as
            // elsewhere; the !! below depends on that pairing.
            val sharedPreferencesProfileData = when {
                OTCmpUtils.useDefaultUserPrefs && multiProfileNotified -> cmpUserPreferences
                multiProfileNotified -> ottUserPreferences
                else -> sharedPreferences
            }
            val profileData = sharedPreferencesProfileData!!.getString("OT_PROFILE_DATA", "")
            // Empty or missing data becomes an empty object, and malformed JSON is logged and also
            // becomes an empty object, so the fetch check is simply false.
            if (!CmpUtils.isNullOrEmpty(profileData)) {
                JSONObject(profileData)
            } else {
                JSONObject()
            }
        } catch (e: JSONException) {
            ErrorLogger.logException("error while getting profile data json, err: ", e, 6, "OneTrust")
            JSONObject()
        }
        if (ottProfileData.has("fetch")) {
            try {
                val fetchObject = ottProfileData.getJSONObject("fetch")
                // Example: {"fetch":{"preferences":[]}} gives true, while {"fetch":{}} or a list
                // with one entry leaves false; a "preferences" value that is not an array throws
                // and is logged below.
                if (fetchObject.has("preferences") && fetchObject.getJSONArray("preferences").length() == 0) {
                    noKnownPreferences = true
                }
            } catch (e: JSONException) {
                OTLogger.log(Log.ERROR, "authenticatedConsentFlow", "Error on parsing profile data.")
            }
        }
        u2.a("New user profile flow = ", 3, "authenticatedConsentFlow", noKnownPreferences)
        return noKnownPreferences
    }

    /**
     * Returns consent from the .OT_CMP_DEFAULT_USER source only when the stored configuration is
     * "2"; any other value, including a missing key read as "0", gives null, and readConsentData
     * may also return null when no consent string or date is stored.
     */
    fun getRetryConsentData(): AuthenticatedConsentStatusData? {
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )

        // Same three-way store selection as in the other methods.
        val multiProfileNotified: Boolean
        val cmpUserPreferences: CmpUserPreferences?
        val ottUserPreferences: OttUserPreferences?
        val useDefaultUserPrefs = OTCmpUtils.useDefaultUserPrefs
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanFlag(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")

            cmpUserPreferences =
                CmpUserPreferences(context, activeProfileId, sharedPreferences)
            ottUserPreferences = null
            multiProfileNotified = true
        } else {
            if (ParcelIteratorFactory.getBooleanFlag(
                    (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                    else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                    false, "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                ottUserPreferences =
                    OttUserPreferences(context, activeProfileId, sharedPreferences)
                multiProfileNotified = true
            } else {
                multiProfileNotified = false
                ottUserPreferences = null
            }
            cmpUserPreferences = null
        }

        val cmpDefaultUserPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )

        val useDefaultUserPrefsForMigration = OTCmpUtils.useDefaultUserPrefs
        if (useDefaultUserPrefsForMigration && ParcelIteratorFactory.getBooleanFlag(
                (if (useDefaultUserPrefsForMigration) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val preferenceName = ConditionLogUtils.logAndCreateBuilder(
                "activeprofileId = ", 3, activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            val resolvedProfileId = profileManager.resolveProfileId(activeProfileId)
            androidx.room.o.b(
                preferenceName,
                resolvedProfileId ?: profileManager.defaultProfileId(),
                context,
                Context.MODE_PRIVATE,
                cmpDefaultUserPreferences
            )
        } else if (ParcelIteratorFactory.getBooleanFlag(
                (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val preferenceName = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            val resolvedProfileId = profileManager.resolveProfileId(activeProfileId)
            androidx.room.o.b(
                preferenceName,
                resolvedProfileId ?: profileManager.defaultProfileId(),
                context,
                Context.MODE_PRIVATE,
                cmpDefaultUserPreferences
            )
        }

        // Configuration read from the selected store; only "2", ignoring case, leads to a result.
        val retryConsentConfig = (when {
            OTCmpUtils.useDefaultUserPrefs && multiProfileNotified -> cmpUserPreferences
            multiProfileNotified -> ottUserPreferences
            else -> sharedPreferences
        })!!.getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0")
        OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "getOTSDKAuthenticatedConsentConfiguration = " + retryConsentConfig)

        if (retryConsentConfig != null && "2".equals(retryConsentConfig, ignoreCase = true)) {
            // The source is built with the two-argument constructor and the .OT_CMP_DEFAULT_USER
            // name regardless of useDefaultUserPrefs.
            return readConsentData(PreferenceSource(context, ".OT_CMP_DEFAULT_USER"))
        }
        return null
    }

    /**
     * Posts stored consent strings to the consent endpoint when their timestamp is later than the
     * instant parsed from uuId, and for configuration "1" after an attempted post removes the
     * stored previous profile id and deletes that profile. A null consentData under "1" is
     * replaced by consent read from the profile named in OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC.
     */
    @Throws(IOException::class)
    fun syncAuthenticatedConsent(
        consentData: AuthenticatedConsentStatusData?,
        uuId: String
    ) {

        // Default-user file read for the active profile id and, without multi-profile, for the
        // configuration itself.
        val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER",
                Context.MODE_PRIVATE
            )

        // Same three-way selection as in runAuthenticatedConsentFlow; the flag and wrappers drive
        // the configuration read and the closing write.
        val isMultiprofileAlreadyEnabled: Boolean
        val userPreferenceNew: CmpUserPreferences?
        val ottUserPreferences: OttUserPreferences?

        val useDefaultUserPrefs = OTCmpUtils.useDefaultUserPrefs
        if (useDefaultUserPrefs && ParcelIteratorFactory.getBooleanFlag(
                (if (useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")

            userPreferenceNew = CmpUserPreferences(context, activeProfileId, sharedPreferences)
            ottUserPreferences = null
            isMultiprofileAlreadyEnabled = true
        } else if (!ParcelIteratorFactory.getBooleanFlag(
                (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            isMultiprofileAlreadyEnabled = false
            userPreferenceNew = null
            ottUserPreferences = null
        } else {
            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            ottUserPreferences =
                OttUserPreferences(context, activeProfileId, sharedPreferences)
            userPreferenceNew = null
            isMultiprofileAlreadyEnabled = true
        }

        val cmpDefaultUserPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )

        val useDefaultUserPrefsForMigration = OTCmpUtils.useDefaultUserPrefs
        if (useDefaultUserPrefsForMigration && ParcelIteratorFactory.getBooleanFlag(
                (if (useDefaultUserPrefsForMigration) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val preferenceName = ConditionLogUtils.logAndCreateBuilder(
                "activeprofileId = ", 3, activeProfileId, "OTCMP",
                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
            )
            val profileManager = ProfileManager(context)
            val resolvedProfileId = profileManager.resolveProfileId(activeProfileId)
            androidx.room.o.b(
                preferenceName,
                resolvedProfileId ?: profileManager.defaultProfileId(),
                context,
                Context.MODE_PRIVATE,
                cmpDefaultUserPreferences
            )
        } else if (ParcelIteratorFactory.getBooleanFlag(
                (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                false, "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId =
                cmpDefaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            val preferenceName = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
            val profileManager = ProfileManager(context)
            val resolvedProfileId = profileManager.resolveProfileId(activeProfileId)
            androidx.room.o.b(
                preferenceName,
                resolvedProfileId ?: profileManager.defaultProfileId(),
                context,
                Context.MODE_PRIVATE,
                cmpDefaultUserPreferences
            )
        }

        // Configuration read with the usual precedence; a missing key gives "0".
        val authenticatedConsentServerConfig = (when {
            OTCmpUtils.useDefaultUserPrefs && isMultiprofileAlreadyEnabled -> userPreferenceNew
            isMultiprofileAlreadyEnabled -> ottUserPreferences
            else -> sharedPreferences
        })!!.getString("OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0")
        OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "getOTSDKAuthenticatedConsentConfiguration = " + authenticatedConsentServerConfig)

        // Nothing pending: the method returns before any network call and before the closing
        // writes.
        if (authenticatedConsentServerConfig == null || "0".equals(
                authenticatedConsentServerConfig, ignoreCase = true
            )
        ) {
            return
        }

        // Without consent data in flow 1, fall back to the consent of the previous profile
        val newConsentData: AuthenticatedConsentStatusData?
        if (consentData == null && "1".equals(authenticatedConsentServerConfig, ignoreCase = true)) {
            OTLogger.log(
                Log.DEBUG, "authenticatedConsentFlow",
                "GENERIC_USER_PROFILE_UPDATE detected, fetching previous profile consent data"
            )
            // The previous profile id is kept in the default-user source chosen by
            // useDefaultUserPrefs; an empty or missing id leaves newConsentData null, so no post
            // happens but the closing writes still run.
            val previousProfileId = (if (OTCmpUtils.useDefaultUserPrefs) {
                PreferenceSource(context, ".OT_CMP_DEFAULT_USER")
            } else {
                PreferenceSource(context, "OTT_DEFAULT_USER")
            }).preferences.getString("OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC", null)
            if (CmpUtils.isNullOrEmpty(previousProfileId)) {
                OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "No previous profile ID stored for consent sync")
                newConsentData = null
            } else {
                OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "Fetching consent data from previous profile: " + previousProfileId)
                // Consent is read from a source built with the previous profile id as third
                // argument, so the timestamp and strings are those of the earlier profile.
                newConsentData = readConsentData(
                    if (OTCmpUtils.useDefaultUserPrefs) {
                        PreferenceSource(context, ".OT_CMP_DEFAULT_USER", previousProfileId)
                    } else {
                        PreferenceSource(context, "OTT_DEFAULT_USER", previousProfileId)
                    }
                )
                if (newConsentData != null) {
                    OTLogger.log(
                        Log.DEBUG, "authenticatedConsentFlow",
                        "Retrieved consent data from previous profile - timestamp: " + newConsentData.timeStamp
                    )
                } else {
                    OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "No consent data found in previous profile: " + previousProfileId)
                }
            }
        } else {
            // Otherwise the caller's data is used unchanged; it may still be null, which skips the
            // post.
            newConsentData = consentData
        }

        // Set only after a post attempt, and gates the clean-up of the previous profile at the
        // end.
        var isSyncedAlready = false

        // sync consent if its newer than the server consent time stamp
        if (newConsentData != null) {
            val sdkLastKnownTimestamp = newConsentData.timeStamp
            // Only "1" and "2" compare timestamps; any other non-"0" value skips the post but
            // still reaches the closing writes.
            if ("1".equals(
                    authenticatedConsentServerConfig, ignoreCase = true
                ) || "2".equals(
                    authenticatedConsentServerConfig, ignoreCase = true
                )
            ) {
                // Compare localConsented time with sync time
                val lastConsentedTimestamp =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !CmpUtils.isNullOrEmpty(uuId)) {
                        // An empty uuId or a device below API 26 gives 0, so any positive local
                        // timestamp triggers the post; otherwise uuId must parse as an ISO-8601
                        // instant.
                        Instant.parse(uuId).toEpochMilli()
                    } else {
                        0L
                    }
                // Strictly greater: a local 5000 against a server 5000 does not post, 5001 does.
                val isSdkLastKnownTimeOutdated = sdkLastKnownTimestamp > lastConsentedTimestamp
                OTLogger.log(
                    Log.DEBUG,
                    "authenticatedConsentFlow",
                    StringBuilder("Date comparison - Previous consent timestamp: ").append(sdkLastKnownTimestamp).append(", Current server consent timestamp: ").append(lastConsentedTimestamp).append(", Trigger sync: ").append(isSdkLastKnownTimeOutdated)
                        .toString()
                )

                if (isSdkLastKnownTimeOutdated) {
                    // sync consent to server
                    val syncDefaultPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    // The store selection again, now based on the .OT_CMP_DEFAULT_USER file
                    // instead of the file opened at the start of the method, so the active id and
                    // the fallback store come from there.
                    val syncMultiProfileEnabled: Boolean
                    val syncCmpPreferences: CmpUserPreferences?
                    val syncOttPreferences: OttUserPreferences?
                    val useDefaultUserPrefsForSync = OTCmpUtils.useDefaultUserPrefs
                    if (useDefaultUserPrefsForSync && ParcelIteratorFactory.getBooleanFlag(
                            (if (useDefaultUserPrefsForSync) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                            else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                            false, "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = syncDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                        syncCmpPreferences = CmpUserPreferences(context, activeProfileId, syncDefaultPreferences)
                        syncOttPreferences = null
                        syncMultiProfileEnabled = true
                    } else if (!ParcelIteratorFactory.getBooleanFlag(
                            (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                            else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                            false, "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        syncCmpPreferences = null
                        syncOttPreferences = null
                        syncMultiProfileEnabled = false
                    } else {
                        val activeProfileId = syncDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        syncOttPreferences = OttUserPreferences(context, activeProfileId, syncDefaultPreferences)
                        syncCmpPreferences = null
                        syncMultiProfileEnabled = true
                    }
                    // The !! marks the invariant that a set multi-profile flag always came with
                    // its matching wrapper.
                    val prefs: SharedPreferences = if (OTCmpUtils.useDefaultUserPrefs && syncMultiProfileEnabled) {
                        syncCmpPreferences!!
                    } else if (syncMultiProfileEnabled) {
                        syncOttPreferences!!
                    } else {
                        syncDefaultPreferences
                    }
                    val sdkParams: OTSdkParams = CmpUtils.getSdkParams(context)

                    // Load all of the needed info
                    //BLOB URL
                    val blobUrlData = prefs.getString("OTT_BLOBLOCATION", "")!!
                    //BANNER ID
                    val bannerId = prefs.getString("OTT_DOMAIN", "")!!
                    //Lang
                    prefs.getString("OTT_LANG_CODE", "")!!
                    OTCmpUtils.getCmpApiVersion(context)
                    val sdkVersion: String = SdkVersionUtils.getSdkVersion(
                        context.getString(R.string.ot_sdk_version_name),
                        sdkParams
                    )
                    sdkParams.getOTCountryCode()
                    sdkParams.getOTRegionCode()
                    prefs.getString("OT_CMP_OT_CONSENT_STR", "")
                    val iabTcString = prefs.getString("IABGPP_2_String", "")
                    if (iabTcString.isNullOrEmpty()) {
                        prefs.getString("IABTCF_TCString", "")
                    }
                    prefs.getString("IABGPP_HDR_GppString", "")
                    prefs.getString("IABTCF_AddtlConsent", "")
                    val otProfileSyncParams: OTProfileSyncParams? = sdkParams.getOtProfileSyncParams()
                    if (otProfileSyncParams != null) {
                        val authToken = otProfileSyncParams.getSyncProfileAuth()
                        if (!authToken.isNullOrEmpty()) {
                            otProfileSyncParams.getSyncProfileAuth()
                        }
                        val identifier = otProfileSyncParams.getIdentifier()
                        if (!identifier.isNullOrEmpty()) {
                            otProfileSyncParams.getIdentifier()
                        }
                        val identifierType = otProfileSyncParams.getIdentifierType()
                        if (!identifierType.isNullOrEmpty()) {
                            otProfileSyncParams.getIdentifierType()
                        }
                    }
                    val syncProfile = otProfileSyncParams?.getSyncProfile()
                    // The log fires when no sync params are set, the sync-profile value is empty,
                    // or it is anything but "true" in any case, since Boolean.parseBoolean accepts
                    // only that.
                    if (otProfileSyncParams == null || syncProfile.isNullOrEmpty()
                        || !java.lang.Boolean.parseBoolean(otProfileSyncParams.getSyncProfile())
                    ) {
                        OTLogger.log(
                            Log.INFO, "NetworkRequestHandler",
                            "OT Profile Sync params not set, sending syncProfile false."
                        )
                    }
                    val ucPurposeFlowEnabled = sdkParams.getUCPurposeFlowEnabled()
                    if (!ucPurposeFlowEnabled.isNullOrEmpty()) {
                        java.lang.Boolean.parseBoolean(sdkParams.getUCPurposeFlowEnabled())
                    }

                    val renameHeaderDefaultPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    val renameHeaderMultiProfileEnabled: Boolean
                    val renameHeaderCmpPreferences: CmpUserPreferences?
                    val renameHeaderOttPreferences: OttUserPreferences?
                    val useDefaultUserPrefsForHeader = OTCmpUtils.useDefaultUserPrefs
                    if (useDefaultUserPrefsForHeader && ParcelIteratorFactory.getBooleanFlag(
                            (if (useDefaultUserPrefsForHeader) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                            else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                            false, "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = renameHeaderDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                        renameHeaderCmpPreferences =
                            CmpUserPreferences(context, activeProfileId, renameHeaderDefaultPreferences)
                        renameHeaderMultiProfileEnabled = true
                        renameHeaderOttPreferences = null
                    } else if (ParcelIteratorFactory.getBooleanFlag(
                            (if (OTCmpUtils.useDefaultUserPrefs) PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                            else PreferenceSource(0, context, "OTT_DEFAULT_USER")).preferences,
                            false, "OT_ENABLE_MULTI_PROFILE"
                        )
                    ) {
                        val activeProfileId = renameHeaderDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        renameHeaderOttPreferences =
                            OttUserPreferences(context, activeProfileId, renameHeaderDefaultPreferences)
                        renameHeaderCmpPreferences = null
                        renameHeaderMultiProfileEnabled = true
                    } else {
                        renameHeaderCmpPreferences = null
                        renameHeaderMultiProfileEnabled = false
                        renameHeaderOttPreferences = null
                    }
                    val renameHeaderPreferences =
                        if (OTCmpUtils.useDefaultUserPrefs && renameHeaderMultiProfileEnabled) {
                            renameHeaderCmpPreferences
                        } else if (renameHeaderMultiProfileEnabled) {
                            renameHeaderOttPreferences
                        } else {
                            renameHeaderDefaultPreferences
                        }
                    renameHeaderPreferences!!.getBoolean("OT_CMP_ADD_RENAME_HEADER", false)

                    // The endpoint URL is rewritten by replaceDomainForEnv using
                    // OTCmpUtils.environmentDomain before the post.
                    val vendorServiceUrl = OTCmpUtils.replaceDomainForEnv(
                        OTCmpUtils.environmentDomain,
                        "https://mobile-data.onetrust.io/cfw/cmp/v1/save-log-consent"
                    )

                    OTLogger.log(Log.INFO, "NetworkRequestHandler", "Starting work manager call, callSaveConsentSynchronous")

                    // Request input built for this context with the "SYNC_PROFILE" value and
                    // false; it is sent with the post and logged after the response is handled.
                    val inputData = OTCmpUtils.getConsentApiInputData(
                        context,
                        "SYNC_PROFILE",
                        false
                    )
                    // The four consent strings come from newConsentData, so a post for the
                    // previous profile sends that profile's strings; they are set on the client
                    // before postConsent is called.
                    val apiClient = ConsentApiClient(context)
                    try {
                        apiClient.otConsentStr = newConsentData.otConsentStr
                        apiClient.iabTcString = newConsentData.iabTcString
                        apiClient.gppString = newConsentData.gppString
                        apiClient.gacString = newConsentData.gacString
                        val response = apiClient.postConsent(vendorServiceUrl, inputData)

                        // A null response skips storage and the success logs; control still
                        // continues to the input-data log.
                        if (response != null) {
                            val body = response.body()

                            // The raw status code (2xx) decides whether the response is
                            // handled as successful; other codes are silently ignored.
                            if (response.raw().isSuccessful) {

                                // An empty body is logged as an error, yet the general success log
                                // below still runs because it sits outside this if.
                                if (body.isNullOrEmpty()) {
                                    OTLogger.error(
                                        "callSaveConsentSynchronous",
                                        "Empty response body received"
                                    )
                                } else {
                                    SafeUnWrapUtil.a(body, "response.body()")
                                    // A non-empty body is handed to CmpDataStore for storage.
                                    CmpDataStore(context).setFirebaseConsent(body)
                                    OTLogger.log(
                                        Log.INFO,
                                        "callSaveConsentSynchronous",
                                        "Consent logging succeeded, updated storage"
                                    )

                                }
                                OTLogger.log(
                                    Log.INFO,
                                    "callSaveConsentSynchronous",
                                    "Consent logging succeeded"
                                )
                            }
                        }

                        OTLogger.log(
                            Log.DEBUG,
                            "OTCMP",
                            "callSaveConsentApi: $inputData"
                        )
                    } catch (e: MalformedURLException) {
                        // A MalformedURLException is logged and swallowed; any other exception
                        // leaves the method, skipping isSyncedAlready and every closing write.
                        ErrorLogger.log(
                            "Error while logging consent, callSaveConsentSynchronous: ",
                            e.message,
                            "callSaveConsentSynchronous"
                        )
                    }

                    // Set after the attempt whether or not the post succeeded, as long as no
                    // uncaught exception left the method.
                    isSyncedAlready = true
                }
            }
        }

        // update default values which will restrict duplicate execution.
        OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "saveOTSDKAuthenticatedConsentConfiguration = 0")
        // The closing write targets the store chosen at the start of the method, the same one the
        // configuration was read from.
        val defaultUserPrefs = if (OTCmpUtils.useDefaultUserPrefs && isMultiprofileAlreadyEnabled) {
            userPreferenceNew
        } else if (isMultiprofileAlreadyEnabled) {
            ottUserPreferences
        } else {
            sharedPreferences
        }
        androidx.constraintlayout.compose.i.a(
            defaultUserPrefs,
            "OT_SDK_AUTHENTICATED_CONSENT_CONFIGURATION", "0"
        )

        // if consent synced then remove stored previous profile id
        if (isSyncedAlready && "1".equals(
                authenticatedConsentServerConfig, ignoreCase = true
            )
        ) {
            // Two views of the default-user source: the three-argument one is passed with
            // OT_MULTI_PROFILE_DELETE_ID, while the two-argument one holds the previous profile
            // id.
            val defaultUserPreferenceSource = if (OTCmpUtils.useDefaultUserPrefs) {
                PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
            } else {
                PreferenceSource(0, context, "OTT_DEFAULT_USER")
            }
            val defaultUserPref = if (OTCmpUtils.useDefaultUserPrefs) {
                PreferenceSource(context, ".OT_CMP_DEFAULT_USER")
            } else {
                PreferenceSource(context, "OTT_DEFAULT_USER")
            }
            // Read before removal so the id is still available for the delete marker and for
            // deleteProfile.
            val previousProfileId =
                defaultUserPref.preferences.getString("OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC", null)
            if (!CmpUtils.isNullOrEmpty(previousProfileId)) {
                if (previousProfileId != null && !CmpUtils.isNullOrEmpty(previousProfileId)) {
                    androidx.constraintlayout.compose.i.a(
                        defaultUserPreferenceSource.preferences,
                        "OT_MULTI_PROFILE_DELETE_ID", previousProfileId
                    )
                }
                OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "Marking previous profile for deletion: $previousProfileId")
                // The stored id is removed before deleteProfile runs, so even when deletion fails
                // with a JSONException, which is only logged, the id is not picked up by a later
                // sync.
                defaultUserPref.preferences.edit().remove("OT_PREVIOUS_PROFILE_ID_FOR_CONSENT_SYNC").apply()
                try {
                    ProfileManager(context).deleteProfile(previousProfileId)
                } catch (e: JSONException) {
                    OTLogger.log(Log.ERROR, "authenticatedConsentFlow", "Failed to delete previous profile: " + previousProfileId)
                }
            }
        }

    }

    companion object {

        /**
         * Returns status.profile.code from the cached OTT_FORMATTED_DATA_TO_RETURN JSON, for
         * example 200 for {"status":{"profile":{"code":200}}}; absent data, any missing level, or
         * a JSON error, including a code that is not an integer, gives 0.
         */
        @JvmStatic
        fun getProfileSyncStatus(ottCacheData: PreferenceSource): Int {

            // The null default marks a missing key, which skips parsing and returns 0.
            val data = ottCacheData.preferences.getString("OTT_FORMATTED_DATA_TO_RETURN", null)

            val statusCode = if (data != null) {
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.has("status")) {
                        val statusObject = jsonObject.getJSONObject("status")
                        if (statusObject.has("profile")) {
                            val profile = statusObject.getJSONObject("profile")
                            if (profile.has("code")) {
                                profile.getInt("code")
                            } else {
                                0
                            }
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } catch (e: JSONException) {
                    // Parse errors are logged and reported as 0, which callers treat like any
                    // other non-200 status.
                    ErrorLogger.logException(
                        "Error on parsing OT formatted data. Error = ",
                        e,
                        6,
                        "authenticatedConsentFlow"
                    )
                    0
                }
            } else {
                0
            }
            OTLogger.log(Log.DEBUG, "authenticatedConsentFlow", "Profile sync status = $statusCode")

            return statusCode
        }

        /**
         * Finds the latest consentDate among the entries of profileData's "preferences" array and
         * returns true only when the given timestamp is strictly later; a missing or empty array
         * returns false. Entries without a usable date count as -1 or 0 and never lift the
         * maximum, which starts at 0. Example: dates parsing to 1000 and 2000 ms give 2000, so
         * 2500 returns true and 2000 returns false. A non-object entry throws JSONException to the
         * caller.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun isConsentNewer(
            isSdkConsentTimestampNewer: Long, profileData: JSONObject
        ): Boolean {
            if (profileData.has("preferences")) {
                val preferences = profileData.getJSONArray("preferences")
                if (preferences.length() != 0) {
                    // Get latest consentDate
                    var recentConsentDate = 0L
                    for (i in 0 until preferences.length()) {
                        val data = preferences.getJSONObject(i)
                        // Stays 0 when the entry has no consentDate key; "null", an empty value,
                        // or a device below API 26 give -1 instead.
                        var consentTimestamp: Long = 0L
                        if (data.has("consentDate")) {
                            val consentDate = data.getString("consentDate")
                            consentTimestamp =
                                if (!"null".equals(consentDate, ignoreCase = true) && !CmpUtils.isNullOrEmpty(
                                        consentDate
                                    )
                                ) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        // consentDate is parsed as an ISO-8601 instant and
                                        // converted to epoch milliseconds so it compares directly
                                        // with the local timestamp.
                                        Instant.parse(consentDate).toEpochMilli()
                                    } else {
                                        -1
                                    }
                                } else {
                                    -1
                                }
                        }
                        if (consentTimestamp > recentConsentDate) {
                            recentConsentDate = consentTimestamp
                        }
                    }
                    OTLogger.log(Log.DEBUG,
                        "authenticatedConsentFlow",
                        "recent consented time stamp = $recentConsentDate"
                    )

                    // Compare recent consentDate and sdk cache consentDate
                    if (isSdkConsentTimestampNewer > recentConsentDate) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Builds AuthenticatedConsentStatusData from a preference source, returning null when
         * OT_CMP_OT_CONSENT_STR is empty or the last consented date from ConsentDatePreference is
         * 0. The TC string prefers IABGPP_2_String and falls back to IABTCF_TCString; that string,
         * the GPP header string and the additional-consent string become "" when empty.
         */
        @JvmStatic
        fun readConsentData(ottCacheData: PreferenceSource): AuthenticatedConsentStatusData? {
            // Without an OT consent string there is nothing to post, so null is returned.
            val otObjectString = ottCacheData.preferences.getString("OT_CMP_OT_CONSENT_STR", "")

            if (!CmpUtils.isNullOrEmpty(otObjectString)) {
                // A date of 0 is treated as no recorded consent and also yields null.
                val timeStamp = ConsentDatePreference.getLastConsentedDate(ottCacheData)
                if (timeStamp != 0L) {
                    val tcPreferences = ottCacheData.preferences
                    // The fallback applies only when the first key is missing or empty; with both
                    // set, the IABGPP_2_String value is used.
                    var iabTcString = tcPreferences.getString("IABGPP_2_String", "")
                    if (iabTcString.isNullOrEmpty()) {
                        iabTcString = tcPreferences.getString("IABTCF_TCString", "")
                    }
                    iabTcString = if (CmpUtils.isNullOrEmpty(iabTcString)) {
                        ""
                    } else {
                        iabTcString
                    }
                    var gppString =
                        ottCacheData.preferences.getString("IABGPP_HDR_GppString", "")
                    gppString = if (CmpUtils.isNullOrEmpty(gppString)) {
                        ""
                    } else {
                        gppString
                    }
                    var gacString =
                        ottCacheData.preferences.getString("IABTCF_AddtlConsent", "")
                    gacString = if (CmpUtils.isNullOrEmpty(gacString)) {
                        ""
                    } else {
                        gacString
                    }

                    // Passed in order: consent string, TC string, GPP string, additional-consent
                    // string and the timestamp, which syncAuthenticatedConsent later compares with
                    // the server time.
                    return AuthenticatedConsentStatusData(
                        otObjectString,
                        iabTcString,
                        gppString,
                        gacString,
                        timeStamp
                    )
                }
            }

            return null
        }
    }
}
