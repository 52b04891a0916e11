/*
 * Keeps a table of GPP preference keys and their value types, and uses it to clear, export, move
 * and restore those values between a PreferenceStore and a JSONObject. The constructor fills the
 * table at once, so every bulk method can walk it; values of type 10 are handled as ints and those
 * of type 30 as strings, and any other type is skipped. Which TCF EU v2 key is added depends on
 * profile and template flags read from shared preferences while the table is built, so the key set
 * can differ between apps and configurations. saveGppData writes only the four header keys and
 * does not use the table.
 */
package com.lansano.otpublishers.headless.gpp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.compose.ui.node.u2;
import androidx.room.o;

import com.evtetec.api.commerce.model.ParcelIteratorFactory;
import com.evtetec.api.conditionevaluator.model.ConditionLogUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.lansano.otpublishers.headless.Internal.CmpUtils;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.CmpUserPreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.OttUserPreferences;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceStore;
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager;
import com.lansano.otpublishers.headless.cmp.OTCmpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public final class GppDataStorage {
    // Maps each key to its value type: 10 for int values, 30 for string values.
    public final HashMap<String, Integer> keyTypes = new HashMap<>();
    /**
     * Target of every write and removal; reads bypass its helpers and go straight to its
     * preferences field.
     */
    public final PreferenceStore preferenceStorage;
    public final Context context;

    public GppDataStorage(Context context) {
        this.preferenceStorage = new PreferenceStore(context);
        this.context = context;
        // initKeyTypes reads this.context, so it must run after the field above is assigned.
        initKeyTypes();
    }

    public final void removeStoredKeys() {
        // The constructor already fills the table, so this refill only matters if the public map
        // was cleared from outside.
        if (keyTypes.isEmpty()) initKeyTypes();
        if (keyTypes.keySet().isEmpty()) return;
        for (String key : keyTypes.keySet()) {
            // Only keys listed in the table are removed; other keys in the same store stay.
            if (!CmpUtils.isNullOrEmpty(key)) preferenceStorage.removeKey(key);
        }
    }

    /**
     * Writes each argument to its header key as given, with no checks, and always stores version 1
     * whatever the inputs are.
     */
    public final void saveGppData(String gppString, String gppSectionIds, String gppRegionSectionId) {
        OTLogger.c(Log.DEBUG, "GppDataStorage", "Saving Gpp data to default Shared Preferences");
        OTLogger.c(Log.DEBUG, "OneTrust", "Gpp string: " + gppString);
        preferenceStorage.putString("IABGPP_HDR_GppString", gppString);
        OTLogger.c(Log.DEBUG, "GppDataStorage", "Gpp version: 1");
        // PreferenceStore.putInt takes the value first and the key second, the reverse of
        // putString.
        preferenceStorage.putInt(1, "IABGPP_HDR_Version");
        OTLogger.c(Log.DEBUG, "GppDataStorage", "Gpp Section Ids: " + gppSectionIds);
        preferenceStorage.putString("IABGPP_HDR_Sections", gppSectionIds);
        OTLogger.c(Log.DEBUG, "GppDataStorage", "Gpp current region section id: " + gppRegionSectionId);
        preferenceStorage.putString("IABGPP_GppSID", gppRegionSectionId);
    }

    /**
     * Matches by prefix, so IABGPP_TCFEU2_PolicyVersion is removed while IABGPP_HDR_Version and
     * IABGPP_USP1_Notice stay.
     */
    public final void removeTcfEu2Keys() {
        if (keyTypes.isEmpty()) initKeyTypes();
        if (keyTypes.keySet().isEmpty()) return;
        for (String key : keyTypes.keySet()) {
            if (!CmpUtils.isNullOrEmpty(key) && key.startsWith("IABGPP_TCFEU2_")) preferenceStorage.removeKey(key);
        }
    }

    /**
     * Copies without removing anything; a key missing from storage is left out of the JSON rather
     * than written with the -1 or empty default.
     */
    public final void putStoredValues(JSONObject jsonObject) throws JSONException {
        Integer type;
        for (String key : keyTypes.keySet()) {
            if (!CmpUtils.isNullOrEmpty(key)) {
                type = keyTypes.get(key);

                // The contains check comes first, so the -1 and empty-string defaults are never
                // the values exported.
                if (Integer.valueOf(10).equals(type)
                        && preferenceStorage.preferences.contains(key)) {
                    jsonObject.put(key, preferenceStorage.preferences.getInt(key, -1));
                }

                if (Integer.valueOf(30).equals(type)
                        && preferenceStorage.preferences.contains(key)) {
                    jsonObject.put(key, preferenceStorage.preferences.getString(key, ""));
                }
            }
        }
    }

    /**
     * put overwrites, so a repeat call leaves the fixed keys unchanged, but if the template flag
     * has changed, the other of the two non-standard keys is added and the earlier one stays.
     */
    public final void initKeyTypes() {
        keyTypes.put("IABGPP_HDR_GppString", 30);
        keyTypes.put("IABGPP_HDR_Version", 10);
        keyTypes.put("IABGPP_HDR_Sections", 30);
        keyTypes.put("IABGPP_GppSID", 30);
        keyTypes.put("IABGPP_2_String", 30);
        keyTypes.put("IABGPP_6_String", 30);
        keyTypes.put("IABGPP_7_String", 30);
        keyTypes.put("IABGPP_8_String", 30);
        keyTypes.put("IABGPP_9_String", 30);
        keyTypes.put("IABGPP_10_String", 30);
        keyTypes.put("IABGPP_12_String", 30);
        keyTypes.put("IABGPP_11_String", 30);
        keyTypes.put("IABGPP_13_String", 30);
        keyTypes.put("IABGPP_14_String", 30);
        keyTypes.put("IABGPP_15_String", 30);
        keyTypes.put("IABGPP_16_String", 30);
        keyTypes.put("IABGPP_17_String", 30);
        keyTypes.put("IABGPP_18_String", 30);
        keyTypes.put("IABGPP_19_String", 30);
        keyTypes.put("IABGPP_20_String", 30);
        keyTypes.put("IABGPP_21_String", 30);
        keyTypes.put("IABGPP_22_String", 30);
        keyTypes.put("IABGPP_TCFEU2_CmpSdkID", 10);
        keyTypes.put("IABGPP_TCFEU2_CmpSdkVersion", 10);
        keyTypes.put("IABGPP_TCFEU2_PolicyVersion", 10);
        keyTypes.put("IABGPP_TCFEU2_gdprApplies", 10);
        keyTypes.put("IABGPP_TCFEU2_PublisherCC", 30);
        keyTypes.put("IABGPP_TCFEU2_PurposeOneTreatment", 10);
        Context context = this.context;
        // This file is only the fallback source for the template flag; multi-profile setups swap
        // it for the active profile's preferences further down.
        SharedPreferences sdkSharedPref = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference".concat("OTT_DEFAULT_USER"), Context.MODE_PRIVATE);
        boolean useDefault = OTCmpUtils.useDefaultUserPrefs;
        SharedPreferences anotherActivePrefs = null;
        SharedPreferences cmpActivePreferences;
        boolean isMultiProfileEnabled;
        // When useDefaultUserPrefs is true, the ternary reads the flag from
        // ".OT_CMP_DEFAULT_USER", defaulting to false, and a true flag builds CMP user preferences
        // for the stored active profile id.
        if (useDefault && ParcelIteratorFactory.readBoolean((useDefault
                ? new PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                : new PreferenceSource(0, context, "OTT_DEFAULT_USER")).getPreferences(),
                Boolean.FALSE, "OT_ENABLE_MULTI_PROFILE")) {
            String activeProfileId = sdkSharedPref.getString("OT_ACTIVE_PROFILE_ID", "");
            OTLogger.c(Log.DEBUG, "OTCMP", "activeprofileId = " + activeProfileId);
            cmpActivePreferences = new CmpUserPreferences(context, activeProfileId, sdkSharedPref);
            isMultiProfileEnabled = true;
        } else if (ParcelIteratorFactory.readBoolean((OTCmpUtils.useDefaultUserPrefs
                ? new PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                : new PreferenceSource(0, context, "OTT_DEFAULT_USER")).getPreferences(),
                Boolean.FALSE, "OT_ENABLE_MULTI_PROFILE")) {
            // Reached when useDefaultUserPrefs is false and the "OTT_DEFAULT_USER" source has
            // multi-profile on; if useDefaultUserPrefs is true but the flag was false, this second
            // read of the same source is false again and the else branch runs.
            String activeProfileId = sdkSharedPref.getString("OT_ACTIVE_PROFILE_ID", "");
            anotherActivePrefs = new OttUserPreferences(context, activeProfileId, sdkSharedPref);
            cmpActivePreferences = null;
            isMultiProfileEnabled = true;
        } else {
            // With multi-profile off, both profile-specific preference objects stay null and
            // sdkSharedPref remains the source for the flag.
            cmpActivePreferences = null;
            isMultiProfileEnabled = false;
        }
        SharedPreferences activeCmpPrefs = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference".concat(".OT_CMP_DEFAULT_USER"), Context.MODE_PRIVATE);
        boolean isDefaultUserPrefsEnabled = OTCmpUtils.useDefaultUserPrefs;
        if (isDefaultUserPrefsEnabled && ParcelIteratorFactory.readBoolean((isDefaultUserPrefsEnabled
                ? new PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                : new PreferenceSource(0, context, "OTT_DEFAULT_USER")).getPreferences(),
                Boolean.FALSE, "OT_ENABLE_MULTI_PROFILE")) {
            // This second pass reads the active profile id from the CMP default file rather than
            // from sdkSharedPref.
            String activeProfileId = activeCmpPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
            StringBuilder userActivePrefsName = ConditionLogUtils.logAndCreateBuilder("activeprofileId = ", 3, activeProfileId,
                    "OTCMP", "com.lansano.otpublishers.headless.preference.OT_CMP_USER.");
            ProfileManager profileManager = new ProfileManager(context);
            String resolvedName = profileManager.resolveProfileId(activeProfileId);
            // A profile id that resolveProfileId cannot map, signalled by null, falls back to the
            // manager's default profile id.
            String profileName = (resolvedName != null) ? resolvedName : profileManager.defaultProfileId();
            o.b(userActivePrefsName, profileName, context, 0, activeCmpPrefs);
        } else if (ParcelIteratorFactory.readBoolean((OTCmpUtils.useDefaultUserPrefs
                ? new PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                : new PreferenceSource(0, context, "OTT_DEFAULT_USER")).getPreferences(),
                Boolean.FALSE, "OT_ENABLE_MULTI_PROFILE")) {
            String activeProfileId = activeCmpPrefs.getString("OT_ACTIVE_PROFILE_ID", "");
            // Same resolution as the branch above, but with the OTT user prefix and no log line.
            StringBuilder userActivePrefsName = new StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_");
            ProfileManager profileManager = new ProfileManager(context);
            String resolvedName = profileManager.resolveProfileId(activeProfileId);
            String profileName = (resolvedName != null) ? resolvedName : profileManager.defaultProfileId();
            o.b(userActivePrefsName, profileName, context, 0, activeCmpPrefs);
        }
        // With multiple profiles enabled, the flag is read from the active profile's preferences.
        if (OTCmpUtils.useDefaultUserPrefs && isMultiProfileEnabled) {
            // isMultiProfileEnabled with useDefaultUserPrefs true comes only from the first branch
            // above, which set cmpActivePreferences.
            sdkSharedPref = cmpActivePreferences;
        } else if (isMultiProfileEnabled) {
            // Otherwise multi-profile came from the second branch, which set anotherActivePrefs.
            sdkSharedPref = anotherActivePrefs;
        }
        // An absent flag reads as false.
        boolean iab2V2TypeFlag = sdkSharedPref.getBoolean("IS_IAB2_V2_TEMPLATE_FLAG", false);
        u2.a("Is iab2V2TypeFlag = ", 3, "IAB2V2Flow", iab2V2TypeFlag);
        // Exactly one of the two keys is added per call; for example, flag false with
        // useDefaultUserPrefs true gives UseNonStandardTexts, and only flag false with
        // useDefaultUserPrefs false gives UseNonStandardStacks.
        if (!iab2V2TypeFlag && !OTCmpUtils.useDefaultUserPrefs) {
            keyTypes.put("IABGPP_TCFEU2_UseNonStandardStacks", 10);
        } else {
            keyTypes.put("IABGPP_TCFEU2_UseNonStandardTexts", 10);
        }
        keyTypes.put("IABGPP_TCFEU2_VendorConsents", 30);
        keyTypes.put("IABGPP_TCFEU2_VendorLegitimateInterests", 30);
        keyTypes.put("IABGPP_TCFEU2_PurposeConsents", 30);
        keyTypes.put("IABGPP_TCFEU2_PurposeLegitimateInterests", 30);
        keyTypes.put("IABGPP_TCFEU2_SpecialFeaturesOptIns", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherConsent", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherLegitimateInterests", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesConsents", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherCustomPurposesLegitimateInterests", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions1", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions2", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions3", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions4", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions5", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions6", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions7", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions8", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions9", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions10", 30);
        keyTypes.put("IABGPP_TCFEU2_PublisherRestrictions11", 30);

        // Of the USP1 keys only the version is an int; notice, opt-out and LSPA covered are stored
        // as strings.
        keyTypes.put("IABGPP_USP1_Version", 10);
        keyTypes.put("IABGPP_USP1_Notice", 30);
        keyTypes.put("IABGPP_USP1_OptOut", 30);
        keyTypes.put("IABGPP_USP1_LSPACovered", 30);

        keyTypes.put("IABGPP_TCFEU2_DisclosedVendors", 30);
    }

    /**
     * Copies each value like putStoredValues and then deletes the key, so storage ends up without
     * the table's keys; if a put throws, the keys already visited are gone from storage and the
     * rest stay.
     */
    public final void moveStoredValuesToJson(JSONObject jsonObject) throws JSONException {
        for (String key : keyTypes.keySet()) {
            if (!CmpUtils.isNullOrEmpty(key)) {
                Integer type = keyTypes.get(key);

                if (Integer.valueOf(10).equals(type)
                        && preferenceStorage.preferences.contains(key)) {
                    jsonObject.put(key, preferenceStorage.preferences.getInt(key, -1));
                }

                if (Integer.valueOf(30).equals(type)
                        && preferenceStorage.preferences.contains(key)) {
                    jsonObject.put(key, preferenceStorage.preferences.getString(key, ""));
                }

                // Removal runs for every non-empty key, including keys that were not stored or
                // whose type is neither 10 nor 30.
                preferenceStorage.removeKey(key);
            }
        }
    }

    /**
     * Writes back only table keys present in the JSON; stored values for keys absent from the JSON
     * are left as they are.
     */
    public final void restoreFromJson(JSONObject jsonObject) {
        for (String key : keyTypes.keySet()) {
            if (!CmpUtils.isNullOrEmpty(key)) {
                Integer type = keyTypes.get(key);

                if (jsonObject.has(key) && Integer.valueOf(10).equals(type)) {
                    // optInt coerces where it can, so a JSON string "5" is stored as 5, while a
                    // value that is not numeric is stored as 0.
                    preferenceStorage.putInt(jsonObject.optInt(key), key);
                }

                if (jsonObject.has(key) && Integer.valueOf(30).equals(type)) {
                    // optString turns non-string values into text, so a JSON number 5 is stored as
                    // "5".
                    preferenceStorage.putString(key, jsonObject.optString(key));
                }
            }
        }
    }
}
