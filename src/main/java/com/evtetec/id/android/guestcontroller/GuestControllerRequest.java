/*
 * Sends a Guest Controller HTTP request through Volley with a JSON body and parses the reply with
 * Gson into the caller's class. The constructor sets a 6-second timeout and turns off caching.
 * getHeaders adds a User-Agent and, when an API key is needed, blocks for up to three seconds
 * while GuestController supplies an Authorization header. A successful body becomes the target
 * object, and when that object is a GuestControllerResponse it also gets the raw JSON, its data
 * object, the headers and the status. A failed reply that has a body becomes a
 * GuestControllerError carrying the same kind of parsed response.
 */
package com.evtetec.id.android.guestcontroller;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.evtetec.id.android.DIDLogger;
import com.evtetec.id.android.processor.DIDInternalElement;
import com.evtetec.id.android.volley.VolleyManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the Gson target type; the extra raw-JSON fields are filled in only when the parsed object
 * is a GuestControllerResponse.
 */
@DIDInternalElement
class GuestControllerRequest<T> extends JsonRequest<T> {
    private final static String TAG = GuestControllerRequest.class.getSimpleName();
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    /**
     * Caller-supplied headers; when non-null, getHeaders puts User-Agent and Authorization into
     * this same map, so it must be mutable.
     */
    private final Map<String, String> headers;

    private final boolean apiKeyNeeded;
    /**
     * Kept only when apiKeyNeeded is true and null otherwise, because it is used only to build the
     * GuestController that fetches the key.
     */
    private final Context apiKeyNeededContext;
    private static final int DEFAULT_TIMEOUT_MS = 6000;

    GuestControllerRequest(Context context, int method, String url, Class<T> clazz,
                           Map<String, String> headers, String requestBody, boolean apiKeyNeeded,
                           Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);

        this.clazz = clazz;

        this.apiKeyNeeded = apiKeyNeeded;
        if (apiKeyNeeded) {
            this.apiKeyNeededContext = context;
        } else {
            this.apiKeyNeededContext = null;
        }

        this.headers = headers;

        // Each attempt waits 6000 ms, with Volley's default retry count and backoff multiplier;
        // caching is off so every call reaches the server.
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        setShouldCache(false);
    }

    @Override
    @DIDInternalElement
    public Map<String, String> getHeaders() throws AuthFailureError {
        /* +{"method": "GuestControllerRequest.getHeaders",
          "comment": "returns the cusom HTTP headers"} */
        Map<String, String> headers;

        if (this.headers != null) {
            headers = this.headers;
        } else {
            // Copies the base headers into a HashMap because entries are added below.
            headers = new HashMap<>(super.getHeaders());
        }

        if (!headers.containsKey("User-Agent")) {
            String userAgent = VolleyManager.getUserAgent();
            if (userAgent != null) {
                headers.put("User-Agent", userAgent);
            }
        }

        // Lets this thread wait for the asynchronous key callback; the count of one is released by
        // the callback, or straight away when no key is needed.
        final CountDownLatch latch = new CountDownLatch(1);

        if (this.apiKeyNeeded) {
            final GuestController controller = new GuestController(this.apiKeyNeededContext);
            controller.getApiKey(new GuestController.ApiKeyResponse() {
                @Override
                public void onComplete(String key, String error) {
                    // A null key leaves the latch set, so the wait below runs its full three
                    // seconds and the request goes out without Authorization.
                    if (key != null) {
                        headers.put("Authorization", "APIKEY " + key);
                        latch.countDown();
                    }
                }
            });
        } else {
            latch.countDown();
        }

        try {
            // The result of await is ignored, so once three seconds pass the headers are returned
            // whether or not the key arrived.
            latch.await(3, TimeUnit.SECONDS);
        } catch (InterruptedException ex) {
            DIDLogger.e(TAG, "Timeout waiting for API key", ex);
        }

        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes the body with the charset named in Content-Type, or Volley's default charset
            // when none is given.
            String json = new String(
                    response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            T object = gson.fromJson(json, clazz);

            // Parses the same text again with org.json so the data object and the raw JSON can be
            // stored alongside the Gson result.
            final JSONObject rawData = new JSONObject(json);

            if (object instanceof GuestControllerResponse) {
                // A missing or JSON-null data key is skipped; a data value that is not an object
                // throws JSONException and ends up as a ParseError.
                if (!rawData.isNull("data")) {
                    ((GuestControllerResponse) object).setData(rawData.getJSONObject("data"));
                }
                ((GuestControllerResponse) object).setRaw(rawData);
                ((GuestControllerResponse) object).setHeaders(response.headers);
                ((GuestControllerResponse) object).setStatusCode(response.statusCode);
            }

            return Response.success(object,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // A failure from either parser or from charset decoding reaches the error listener as
            // a ParseError wrapping the cause.
            return Response.error(new ParseError(e));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        // Only errors that carry a response body can be parsed; errors without a network response
        // pass through unchanged.
        if (volleyError != null && volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            try {
                String json = new String(
                        volleyError.networkResponse.data,
                        HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));

                final JSONObject rawData = new JSONObject(json);

                // The error body is always parsed as GuestControllerResponse, whatever T is.
                GuestControllerResponse response = gson.fromJson(json, GuestControllerResponse.class);

                if (!rawData.isNull("data")) {
                    response.setData(rawData.getJSONObject("data"));
                }
                response.setRaw(rawData);
                response.setHeaders(volleyError.networkResponse.headers);
                response.setStatusCode(volleyError.networkResponse.statusCode);

                // Uses the response's getKeyError as the message and keeps the original Volley
                // error as the cause.
                final GuestControllerError error = new GuestControllerError(response.getKeyError(), volleyError);
                error.setResponse(response);
                return error;
            } catch (JSONException e) {
                // Fall back to the original Volley error
            } catch (UnsupportedEncodingException e) {
                // Fall back to the original Volley error
            } catch (JsonSyntaxException e) {
                // Fall back to the original Volley error
            }
        }

        // Reached when there is no body or parsing failed, so listeners may receive either a
        // GuestControllerError or a plain VolleyError.
        return volleyError;
    }

}
