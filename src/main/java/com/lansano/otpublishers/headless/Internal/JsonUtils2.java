package com.lansano.otpublishers.headless.Internal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Emptiness checks of JSON values: null and an object or array without entries count as empty.
 */
public final class JsonUtils2 {
    private JsonUtils2() {
    }

    public static boolean isNullOrEmpty(JSONObject json) {
        return json == null || json.length() == 0;
    }

    public static boolean isEmptyJson(JSONObject json) {
        return isNullOrEmpty(json);
    }

    public static boolean isJsonArrayNullOrEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    public static boolean isEmpty(JSONArray array) {
        return isJsonArrayNullOrEmpty(array);
    }

    public static boolean isEmptyArray(JSONArray array) {
        return isJsonArrayNullOrEmpty(array);
    }

    /**
     * Whether the stored preference-centre data asks for a fetch by itself: it does while none is
     * stored (an empty object), whatever the network state.
     */
    public static boolean checkPcDataFlag(JSONObject pcData) {
        return isNullOrEmpty(pcData);
    }
}
