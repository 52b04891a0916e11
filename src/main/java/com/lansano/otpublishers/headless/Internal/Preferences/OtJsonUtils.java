/*
 * Puts value under key in jsonObject. A JSONException is logged rather than thrown, so callers get
 * no signal that the put failed.
 */
package com.lansano.otpublishers.headless.Internal.Preferences;

import com.lansano.otpublishers.headless.Internal.Helper.OTLogger2;

import org.json.JSONException;
import org.json.JSONObject;

public final class OtJsonUtils {

    public static void putJsonValue(
            String key,
            JSONObject jsonObject,
            JSONObject value
    ) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            OTLogger2.log("Exception thrown while constructing ott data, err : ", e, 3, "OTSharedPreferenceHelper");
        }
    }
}
