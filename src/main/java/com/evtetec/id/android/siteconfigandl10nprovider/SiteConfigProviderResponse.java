/*
 * Holds one result from the site config provider: the response headers, the raw body text and a
 * flag for whether the result was modified. The body stays a string until getResponse parses it.
 */
package com.evtetec.id.android.siteconfigandl10nprovider;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

/**
 * Wrapper that will be used to Return the Site Config Llbrary from the Site
 * Config Provider.
 */
@SuppressWarnings("WeakerAccess")
public class SiteConfigProviderResponse {

    public static final String TAG = "SiteConfigProviderResponse";

    public Map<String, String> responseHeaders;
    public String response;
    public boolean modified;

    public SiteConfigProviderResponse(Map<String, String> headers, String response, boolean modified) {
        this.responseHeaders = headers;
        this.response = response;
        this.modified = modified;
    }

    /**
     * Parses the stored string again on each call, so each caller gets a new JSONObject. Any
     * exception during parsing is logged and turned into null, so callers must check for null.
     */
    public JSONObject getResponse() {
        try {
            return new JSONObject(response);
        } catch (Exception e) {
            Log.e(TAG, "Error converting the response into a JSONObject.", e);
            return null;
        }
    }

    public Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public boolean isModified() {
        return modified;
    }

}
