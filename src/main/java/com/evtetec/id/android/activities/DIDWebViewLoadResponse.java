/*
 * Result of a conditional page load: the server's response headers, the decoded payload, and
 * whether the content changed. The payload is null when the server answered 304 or decoding
 * failed.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.processor.DIDInternalElement;

import java.util.Map;

@DIDInternalElement
class DIDWebViewLoadResponse {

    private String payload;
    private Map<String, String> responseHeaders;
    private boolean modified;

    protected DIDWebViewLoadResponse(Map<String, String> headers, String payload, boolean modified) {
        responseHeaders = headers;
        this.payload = payload;
        this.modified = modified;
    }

    protected Map<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    protected String getPayload() {
        return payload;
    }

    protected boolean isModified() { return modified; }
}
