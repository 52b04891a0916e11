package com.lansano.otpublishers.headless.UI.extensions;

import org.json.JSONObject;

/**
 * The readable name of the JSON helper {@link e}.
 */
public final class JsonExtensions {
    private JsonExtensions() {
    }

    /**
     * The string under key, or defaultValue when json is null, the key is absent or the value is no
     * string.
     */
    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        return e.a(json, key, defaultValue);
    }
}
