package com.evtetec.id.android.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;

/**
 * Blocking transport. A failed request is reported by throwing VolleyError.
 */
public interface Network {

    /**
     * Performs the specified request and blocks until data is available to parse/return
     * @param request object with info necessary for request to be performed
     * @return parsed data as NetworkResponse
     * @throws VolleyError
     */
    NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
