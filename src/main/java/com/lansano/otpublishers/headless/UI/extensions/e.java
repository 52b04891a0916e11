/*
 * Reads a string from a JSON object, with a fallback default.
 */
package com.lansano.otpublishers.headless.UI.extensions;

import org.json.JSONObject;

public final class e {
    /**
     * Returns the key's string value; a null object, a missing key or any exception from getString
     * yields defaultValue instead, which may itself be null.
     */
    public static final String a(JSONObject json, String key, String defaultValue) {
        String value;
        String result = null;
        if (json != null) {
            try {
                value = json.getString(key);
            } catch (Exception ignored) {
                value = defaultValue;
            }
        } else {
            value = null;
        }
        if (value != null) {
            result = value;
        } else {
            value = defaultValue;
        }
        return result != null ? result : value;
    }
}
