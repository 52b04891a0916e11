package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.CmpUtils;

import org.json.JSONObject;

/**
 * The consent that the OTT (non-CMP) store keeps: OTT_CONSENT_STATUS, a JSON object of group id to
 * status (1 given, 0 not given), in the default user's store or, with multiple profiles enabled, in
 * the active profile's store.
 */
public final class ConsentPreferences {
    private final SharedPreferences preferences;

    public ConsentPreferences(Context context) {
        SharedPreferences defaultUser = new PreferenceSource(0, context, "OTT_DEFAULT_USER").getPreferences();
        if (defaultUser.getBoolean("OT_ENABLE_MULTI_PROFILE", false)) {
            preferences = new OttUserPreferences(context, defaultUser.getString("OT_ACTIVE_PROFILE_ID", ""), defaultUser);
        } else {
            preferences = defaultUser;
        }
    }

    /**
     * The stored status of the group, or -1 when none is stored for it.
     */
    public int getConsentStatus(String groupId) {
        JSONObject statuses = CmpUtils.parseJsonObject(preferences.getString("OTT_CONSENT_STATUS", ""));
        return statuses == null ? -1 : statuses.optInt(groupId, -1);
    }
}
