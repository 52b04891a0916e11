// Stands in for the minified androidx.constraintlayout.core.motion.utils.v of the app's build (a class that the minifier
// filled with helpers of the consent SDK; it is not in the served constraintlayout-core): f(key, json) reads a
// JSONObject's value under key as a string, null where the key is absent or null, handing on to org.json.
package androidx.constraintlayout.core.motion.utils;

import org.json.JSONObject;

public final class v {

    private v() {
    }

    public static String f(String key, JSONObject json) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key);
    }
}
