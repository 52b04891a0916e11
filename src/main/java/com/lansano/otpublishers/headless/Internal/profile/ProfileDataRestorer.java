/*
 * Copies chosen consent keys from a stored profile's preference file into the active profile's
 * file. OTCmpUtils.useDefaultUserPrefs decides which default store holds the active profile id,
 * and whether the CMP or OTT profile files are used. Each flag adds one set of keys: fixed consent
 * keys, "IABTCF_" keys or "IABGPP_" keys. Keys are only added or overwritten, so keys already in
 * the active profile's file that the source lacks stay as they are.
 */
package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource;
import com.lansano.otpublishers.headless.cmp.OTCmpUtils;

import java.util.Map;

/**
 * Restores a stored profile's consent data into the active profile's store: its purpose, legitimate-interest
 * and SDK consent with the consent string and date, its IAB TCF strings and its GPP strings, each part when asked.
 */
public final class ProfileDataRestorer {
    /**
     * Copied only when restoreConsent is set; they must match exactly, unlike the TCF and GPP
     * keys, which match by prefix.
     */
    private static final String[] CONSENT_KEYS = {"OT_CMP_CONSENT_STATUS_MAP", "OT_CMP_LI_STATUS_MAP", "OT_CMP_SDK_IDS",
            "OT_CMP_OT_CONSENT_STR", "OT_CMP_LAST_CONSENTED_DATE"};

    private final Context context;

    public ProfileDataRestorer(Context context) {
        this.context = context;
    }

    public void restoreData(String profileId, boolean restoreConsent, boolean restoreTcfData, boolean restoreGppData) {
        String suffix = OTCmpUtils.useDefaultUserPrefs ? ".OT_CMP_DEFAULT_USER" : "OTT_DEFAULT_USER";
        String activeProfileId = new PreferenceSource(context, suffix).getPreferences().getString("OT_ACTIVE_PROFILE_ID", "");
        // With no active profile there is no target, and a source equal to the active id (ignoring
        // case) would copy a file onto itself, so both cases return without a write.
        if (activeProfileId == null || activeProfileId.isEmpty() || activeProfileId.equalsIgnoreCase(profileId)) {
            return;
        }
        // PreferenceSource resolves both ids through the profile id-to-file map, so the source and
        // target files are the mapped identifiers' files.
        Map<String, ?> stored = new PreferenceSource(context, suffix, profileId).getPreferences().getAll();
        SharedPreferences.Editor editor = new PreferenceSource(context, suffix, activeProfileId).getPreferences().edit();
        for (Map.Entry<String, ?> entry : stored.entrySet()) {
            String key = entry.getKey();
            // For example, with only restoreTcfData set, "IABTCF_TCString" is copied and
            // "OT_CMP_SDK_IDS" is not.
            boolean restore = (restoreConsent && java.util.Arrays.asList(CONSENT_KEYS).contains(key))
                    || (restoreTcfData && key.startsWith("IABTCF_"))
                    || (restoreGppData && key.startsWith("IABGPP_"));
            Object value = entry.getValue();
            if (!restore) {
                continue;
            }
            // Only String, Integer, Long and Boolean values are copied; values of any other type
            // are passed over.
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
        }
        // A single apply commits every copied key together, after the loop.
        editor.apply();
        OTLogger.log(Log.DEBUG, "ProfileDataRestorer", "Restored data of profile " + profileId + " into " + activeProfileId);
    }
}
