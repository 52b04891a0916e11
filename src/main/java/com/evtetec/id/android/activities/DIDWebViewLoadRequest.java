/*
 * Volley GET request that loads a page conditionally. ETag and Last-Modified values from earlier
 * backend headers become If-None-Match and If-Modified-Since request headers. A 200 reply is
 * decoded into a DIDWebViewLoadResponse with its payload, and a 304 reply into one with no
 * payload. Volley calls parseNetworkResponse, then deliverResponse, which hands the result to the
 * listener given at construction.
 */
package com.evtetec.id.android.activities;

import androidx.annotation.VisibleForTesting;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@DIDInternalElement
class DIDWebViewLoadRequest extends Request<DIDWebViewLoadResponse> {

    private static final String TAG = DIDWebViewLoadRequest.class.getSimpleName();
    @VisibleForTesting
    protected static final String IF_NONE_MATCH_HEADER_KEY = "If-None-Match";
    @VisibleForTesting
    protected static final String IF_MODIFIED_SINCE_HEADER_KEY = "If-Modified-Since";
    private static final String ETAG_KEY = "ETag";
    private static final String LAST_MODIFIED_KEY = "Last-Modified";

    private Response.Listener<DIDWebViewLoadResponse> listener;
    /**
     * The case-insensitive ordering lets a lookup of "ETag" also find "etag" or "ETAG", whatever
     * casing the backend used.
     */
    private Map<String, String> existingHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

    protected DIDWebViewLoadRequest(String url, Map<String, String> backendHeaders, Response.Listener<DIDWebViewLoadResponse> resultListener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);

        // backendHeaders must be non-null, because TreeMap.putAll rejects null.
        this.existingHeaders.putAll(backendHeaders);

        listener = resultListener;
    }

    @Override
    protected Response<DIDWebViewLoadResponse> parseNetworkResponse(NetworkResponse response) {

        // The payload stays null on a 304, and also when the response headers are missing and the
        // charset parse throws a NullPointerException.
        String payload = null;

        // for the case server return 304, there may be no payload
        if(!response.notModified) {
            try {
                String charset = HttpHeaderParser.parseCharset(response.headers);
                payload = new String(response.data, charset);
            } catch (UnsupportedEncodingException e) {
                // An unknown charset name falls back to the platform default charset rather than
                // failing the request.
                payload = new String(response.data);
                // report this exception
                DIDLogger.logException(TAG, e);
            } catch(NullPointerException e) {
                // the network response may not have any header information
                DIDLogger.logException(TAG, e);
            }
        }

        // return DIDWebViewLoadResponse
        return Response.success(new DIDWebViewLoadResponse(response.headers, payload, !response.notModified),
                null);
    }

    @Override
    protected void deliverResponse(DIDWebViewLoadResponse response) {
        listener.onResponse(response);
    }

    @Override
    @DIDInternalElement
    public Map<String, String> getHeaders() throws AuthFailureError {

        // Only the two conditional headers are sent; no other backend header is forwarded.
        Map<String, String> allHeaders = new HashMap<String, String>();

        // For example, backend headers {"etag": "\"v1\""} give If-None-Match: "v1". A server still
        // holding v1 answers 304, which yields a null payload and isModified() false.
        if(existingHeaders.get(ETAG_KEY) != null) {
            allHeaders.put(IF_NONE_MATCH_HEADER_KEY, existingHeaders.get(ETAG_KEY));
        }
        if(existingHeaders.get(LAST_MODIFIED_KEY) != null) {
            allHeaders.put(IF_MODIFIED_SINCE_HEADER_KEY, existingHeaders.get(LAST_MODIFIED_KEY));
        }

        return allHeaders;
    }

    @Override
    @DIDInternalElement
    public String getBodyContentType() {
        return "text/html";
    }
}
