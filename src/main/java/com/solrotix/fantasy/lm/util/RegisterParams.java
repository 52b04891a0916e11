/*
 * Copies seven optional string fields out of a JSON object, reading the upper- and lower-case
 * spellings of some keys into separate fields.
 */
package com.solrotix.fantasy.lm.util;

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

    /**
     * A null object leaves every field null; each key is looked up on its own, so a missing key
     * affects only its own field.
     */
    public RegisterParams(JSONObject params) {
        if(params != null) {
            action = getString("action", null, params);
            username = getString("username", null, params);
            swid = getString("swid", null, params);
            BLUE = getString("BLUE", null, params);
            blue = getString("blue", null, params);
            RED = getString("RED", null, params);
            red = getString("red", null, params);
        }
    }

    /**
     * Returns the key's value when it is present and readable as a string; otherwise, or when
     * getString throws JSONException, returns defaultValue.
     */
    protected String getString(String key, String defaultValue, JSONObject params) {
        if(params != null && params.has(key)) {
            try {
                defaultValue = params.getString(key);
            }
            catch (JSONException e) {}
        }
        return defaultValue;
    }
}
