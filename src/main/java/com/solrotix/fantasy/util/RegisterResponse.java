/*
 * Parses a command message from JSON. Each expected key is copied into a string field or left
 * null, and the nested params object goes to RegisterParams. Pairs such as commandName and
 * commandname are read as separate keys, so only the spelling present in the message is filled.
 * params is always constructed, even when json or its params key is missing, in which case every
 * RegisterParams field stays null.
 */
package com.solrotix.fantasy.util;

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
     * json may be null; each helper then returns its default.
     */
    public RegisterResponse(JSONObject json) {

        this.commandName = getString("commandName", null, json);
        this.commandname = getString("commandname", null, json);
        this.callBack = getString("callBack", null, json);
        this.loggingCallback = getString("loggingCallback", null, json);
        this.loggingcallback = getString("loggingcallback", null, json);
        this.testObj = getString("testObj", null, json);
        this.params = new RegisterParams(getJSONObject("params", null, json));
    }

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

    /**
     * Returns the nested object or the default. A value under key that is not an object throws a
     * JSONException, which is caught here and also yields the default.
     */
    protected JSONObject getJSONObject(String key, JSONObject defaultReturn, JSONObject jsonObject) {

        JSONObject result = defaultReturn;
        try {
            if (jsonObject != null && jsonObject.has(key)) {
                result = jsonObject.getJSONObject(key);
            }
        } catch (JSONException e) {
            return result;
        }

        return result;
    }
}
