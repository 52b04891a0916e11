package com.lansano.otpublishers.headless.Internal.profile;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.CmpUtils;
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource;
import com.lansano.otpublishers.headless.cmp.OTCmpUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps a consent profile's id to the identifier that names its preference file
 * ("...OT_CMP_USER." / "...OTT_USER_" followed by the identifier). The map is kept under
 * OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP in the default user's store (the CMP one while
 * OTCmpUtils.useDefaultUserPrefs is set, else the OTT one), which the CMP migration copies across.
 */
public final class ProfileManager {
    private final SharedPreferences defaultUserPreferences;
    private final Context context;

    public ProfileManager(Context context) {
        this.context = context;
        defaultUserPreferences = (OTCmpUtils.useDefaultUserPrefs
                ? new PreferenceSource(0, context, ".OT_CMP_DEFAULT_USER")
                : new PreferenceSource(0, context, "OTT_DEFAULT_USER")).getPreferences();
    }

    /**
     * The file identifier of the profile with this id, or null when the id is empty or no
     * identifier is mapped to it.
     */
    public String resolveProfileId(String profileId) {
        if (CmpUtils.isNullOrEmpty(profileId)) {
            return null;
        }
        JSONObject fileMap = CmpUtils.parseJsonObject(defaultUserPreferences.getString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", null));
        String identifier = fileMap == null ? null : fileMap.optString(profileId, null);
        return CmpUtils.isNullOrEmpty(identifier) ? null : identifier;
    }

    /**
     * The file identifier of the generic profile (OT_GENERIC_PROFILE_IDENTIFIER), which holds the
     * consent of a profile that has none of its own; its id itself while no identifier is mapped.
     */
    public String defaultProfileId() {
        String genericProfileId = defaultUserPreferences.getString("OT_GENERIC_PROFILE_IDENTIFIER", "");
        String identifier = resolveProfileId(genericProfileId);
        return identifier != null ? identifier : genericProfileId;
    }

    /**
     * Deletes a profile: its entry in the id-to-file map and its CMP and OTT preference files' contents.
     */
    public void deleteProfile(String profileId) throws JSONException {
        String identifier = resolveProfileId(profileId);
        String fileMap = defaultUserPreferences.getString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", null);
        if (!CmpUtils.isNullOrEmpty(fileMap)) {
            JSONObject map = new JSONObject(fileMap);
            map.remove(profileId);
            defaultUserPreferences.edit().putString("OT_MULTI_PROFILE_PROFILE_ID_FILE_MAP", map.toString()).apply();
        }
        String file = identifier != null ? identifier : profileId;
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_USER." + file, Context.MODE_PRIVATE)
                .edit().clear().apply();
        context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OTT_USER_" + file, Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}
