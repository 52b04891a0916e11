// Stand-in for the Open Measurement SDK's minified JSON helper `utils.a` (the OM SDK isn't served): puts a value
// into an event's JSON data.
package com.iab.omid.library.partner.utils;

import org.json.JSONException;
import org.json.JSONObject;

public final class a {
    private a() {
    }

    /** Puts {@code value} under {@code key} in {@code json}; a value JSON can't hold is left out. */
    public static void b(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // JSONObject refuses only non-finite numbers; the key is then left out.
            json.remove(key);
        }
    }
}
