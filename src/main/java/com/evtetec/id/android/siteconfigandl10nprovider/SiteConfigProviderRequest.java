package com.evtetec.id.android.siteconfigandl10nprovider;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import com.android.volley.toolbox.HttpHeaderParser;

/**
 * Custom Volley implementation for the site config and l10n provider.
 */
public class SiteConfigProviderRequest extends Request<SiteConfigProviderResponse> {

    public static final String TAG = SiteConfigProviderRequest.class.getSimpleName();

    /** HTTP header key for an ETag. **/
    public static final String ETAG_KEY = "ETag";

    /** HTTP header key for the date the resource was last modified. **/
    public static final String DATE_KEY = "Date";

    /** HTTP header key for a request to load the data only if the versioned resource has not modified. **/
    public static final String IF_NONE_MATCH_HEADER_KEY = "If-None-Match";

    /** HTTP header key for a request to load the data only if the specified time is before the last modified time. **/
    public static final String IF_MODIFIED_SINCE_HEADER_KEY = "If-Modified-Since";

    /** The maximum time in milliseconds to try to retrieve the data. **/
    public static final int DEFAULT_TIMEOUT_MS = 4000;

    /** The default number of times to retry retrieval before error occurs. **/
    public static final int DEFAULT_MAX_RETRIES = 1;

    /** Headers saved from the previous response. **/
    public Map<String, String> existingHeaders;

    /**
     * Keys are copied into a case-insensitive map so stored "etag" or "date" variants still match.
     */
    public SiteConfigProviderRequest(int method, String url, Response.Listener<SiteConfigProviderResponse> listener, Response.ErrorListener errorListener, Map<String, String> existingHeaders) {
        super(method, url, errorListener);
        this.existingHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // 4 s timeout, one retry, backoff multiplier 1.0, so the second attempt also waits 4 s.
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, 1.0f));
        this.existingHeaders.putAll(existingHeaders);
        this.listener = listener;
    }

    /**
     *  Map to get the headers from a request.
     *
     *  Adds the If-Modified-Since and If-None-Match headers to the request.
     *
     *  @return The map header to retrieve the site config and l10n.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> deviceHeaders = new HashMap<>();
        if (existingHeaders.get(ETAG_KEY) != null) {
            deviceHeaders.put(IF_NONE_MATCH_HEADER_KEY, existingHeaders.get(ETAG_KEY));
        }
        if (existingHeaders.get(DATE_KEY) != null) {
            deviceHeaders.put(IF_MODIFIED_SINCE_HEADER_KEY, existingHeaders.get(DATE_KEY));
        }
        return deviceHeaders;
    }

    @Override
    public Response<SiteConfigProviderResponse> parseNetworkResponse(NetworkResponse networkResponse) {
        String result = null;
        // A 304 leaves the body null and marks the response unmodified.
        if (!networkResponse.notModified) {
            try {
                // Falls back to UTF-8 when the headers name no charset.
                String charset = HttpHeaderParser.parseCharset(networkResponse.headers, "UTF-8");
                result = new String(networkResponse.data, charset);
            }
            catch (UnsupportedEncodingException exception) {
                // Decodes with the platform default charset when the named one is unsupported.
                result = new String(networkResponse.data);
                Log.wtf(TAG, "Parsing the network response failed due to unsupported encoding.", exception);
            }
            catch (NullPointerException exception) {
                Log.wtf(TAG, "Parsing the network response failed due to a null pointer.", exception);
            }
        }
        SiteConfigProviderResponse response = new SiteConfigProviderResponse(networkResponse.headers, result, !networkResponse.notModified);
        // A null cache entry keeps Volley from caching this reply itself; freshness relies on the
        // stored headers instead.
        return Response.success(response, null);
    }

    @Override
    public void deliverResponse(SiteConfigProviderResponse response) {
        listener.onResponse(response);
    }

    public Response.Listener<SiteConfigProviderResponse> listener;
}
