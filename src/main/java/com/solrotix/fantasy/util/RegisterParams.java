/*
 * Copies the string fields of a JSON params object into public fields. A field stays null when the
 * object is null, lacks the key, or the value cannot be read as a string. BLUE and blue, like RED
 * and red, are read as separate keys because JSON keys are case sensitive.
 */
package com.solrotix.fantasy.util;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterParams {

    public String action;
    public String username;
    public String swid;
    public String BLUE;
    public String blue;
    public String RED;
    public String red;

    public RegisterParams(JSONObject params) {

        if (params != null) {
            this.action = getString("action", null, params);
            this.username = getString("username", null, params);
            this.swid = getString("swid", null, params);
            this.BLUE = getString("BLUE", null, params);
            this.blue = getString("blue", null, params);
            this.RED = getString("RED", null, params);
            this.red = getString("red", null, params);
        }
    }

    /**
     * Returns defaultReturn unless the key is present and getString succeeds; a JSONException also
     * yields the default.
     */
    protected String getString(String key, String defaultReturn, JSONObject jsonObject) {

        String result = defaultReturn;
        try {
            if (jsonObject != null && jsonObject.has(key)) {
                result = jsonObject.getString(key);
            }
        } catch (JSONException e) {
            return result;
        }
        return result;
    }

}
