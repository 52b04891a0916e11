package com.evtetec.id.android.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one request queue of the library, made on first use from the application context. Requests
 * are tagged when they are queued, so that a caller's requests can be found again by tag.
 */
public class VolleyManager {
    private static VolleyManager instance;

    private final RequestQueue requestQueue;

    private VolleyManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyManager getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyManager(context);
        }
        return instance;
    }

    /**
     * The User-Agent of the platform's HTTP stack, or null when the platform names none.
     */
    public static String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * Cancels the queued requests that carry the tag.
     */
    public void cancelPendingRequests(Object tag) {
        requestQueue.cancelAll(tag);
    }
}
