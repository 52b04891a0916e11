package com.evtetec.id.android;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Map;

import org.json.JSONObject;

/**
 * A step the guest still has to take after a token refresh or an SSO login went through with an
 * error that doesn't allow the guest to stay logged in (for example accepting updated terms). It
 * carries the server's reply and, for an SSO login, the request code of the flow that asked for it.
 */
@DIDInternalElement
public class DIDAdditionalAction {

    private final int statusCode;
    private final Map<String, String> headers;
    private final JSONObject response;
    private final String requestCode;

    public DIDAdditionalAction(int statusCode, Map<String, String> headers, JSONObject response) {
        this(statusCode, headers, response, null);
    }

    public DIDAdditionalAction(int statusCode, Map<String, String> headers, JSONObject response, String requestCode) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.response = response;
        this.requestCode = requestCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public JSONObject getResponse() {
        return response;
    }

    /**
     * Null for a token refresh.
     */
    public String getRequestCode() {
        return requestCode;
    }
}
