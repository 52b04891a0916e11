/*
 * Volley runs parseNetworkResponse off the main thread to turn the raw bytes into a JSONObject
 * with cache metadata, then hands a successful result to deliverResponse, which passes it to the
 * listener; a parse failure goes to the error listener given to the superclass instead.
 */
package com.evtetec.id.android.localization;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GET of the localization service: the body of the answer is parsed as one JSON object and handed
 * to the listener.
 */
class L10nRequest<T> extends Request<T> {
    private final Response.Listener<T> listener;

    L10nRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset is taken from the Content-Type header, and UTF-8 is used when the header
            // names none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            // The result is always a JSONObject cast unchecked to T, so T must be JSONObject or a
            // supertype of it.
            return Response.success((T) new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
