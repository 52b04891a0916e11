package com.evtetec.id.android.volley;

import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Delivers results and errors to a request's listeners. The Runnable overload lets a caller run
 * follow-up work only after delivery.
 */
public interface ResponseDelivery {
    /**
     * Parses a response from the network or cache and delivers it.
     */
    public void postResponse(Request<?> request, Response<?> response);

    /**
     * Parses a response from the network or cache and delivers it. The provided
     * Runnable will be executed after delivery.
     */
    public void postResponse(Request<?> request, Response<?> response, Runnable runnable);

    /**
     * Posts an error for the given request.
     */
    public void postError(Request<?> request, VolleyError error);

}
