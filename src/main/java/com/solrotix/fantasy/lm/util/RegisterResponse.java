/*
 * Maps a JSON command message onto public string fields plus a nested RegisterParams, leaving
 * absent or unreadable keys null.
 */
package com.solrotix.fantasy.lm.util;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponse {
    public String commandName;
    public String commandname;
    public String callBack;
    public String loggingCallback;
    public String loggingcallback;
    public String testObj;
    public RegisterParams params;

    /**
     * A null jsonObject is accepted: every lookup returns its null default, and params becomes a
     * RegisterParams whose fields are all null.
     */
    public RegisterResponse(JSONObject jsonObject) {
        commandName = getString("commandName", null, jsonObject);
        commandname = getString("commandname", null, jsonObject);
        callBack = getString("callBack", null, jsonObject);
        loggingCallback = getString("loggingCallback", null, jsonObject);
        loggingcallback = getString("loggingcallback", null, jsonObject);
        testObj = getString("testObj", null, jsonObject);
        // params is never null afterwards, even when the "params" key is missing or is not an
        // object, so callers test its fields instead.
        params = new RegisterParams(getJSONObject("params", null, jsonObject));
    }

    protected String getString(String key, String defaultValue, JSONObject params) {
        if(params != null && params.has(key)) {
            try {
                defaultValue = params.getString(key);
            }
            catch (JSONException e) {}
        }
        return defaultValue;
    }

    /**
     * Same fallback rule as getString, for nested objects: a value that is not a JSON object makes
     * getJSONObject throw, and the default is returned.
     */
    protected JSONObject getJSONObject(String key, JSONObject defaultValue, JSONObject params) {
        if(params != null && params.has(key)) {
            try {
                defaultValue = params.getJSONObject(key);
            }
            catch (JSONException e) {}
        }
        return defaultValue;
    }

}
