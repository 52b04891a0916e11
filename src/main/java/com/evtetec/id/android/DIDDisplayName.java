package com.evtetec.id.android;

import com.evtetec.id.android.constants.DIDDisplayNameConst;

import org.json.JSONObject;

/**
 * The display name scope of a guest: the "displayName" object of the guest JSON. A null guest, or
 * one without a display name, gives an empty scope.
 */
public class DIDDisplayName implements DIDDisplayNameConst {
    private final JSONObject displayName;

    protected DIDDisplayName(final JSONObject guest) {
        JSONObject scope = guest != null ? guest.optJSONObject(DISPLAY_NAME_KEY) : null;
        displayName = scope != null ? scope : new JSONObject();
    }

    /**
     * The guest's display name, or null when it has none.
     */
    public String getDisplayName() {
        return displayName.isNull(DISPLAY_NAME_KEY) ? null : displayName.optString(DISPLAY_NAME_KEY);
    }
}
