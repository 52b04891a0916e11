package com.evtetec.id.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * Lowest transport layer, returning an Apache HttpResponse. additionalHeaders are attached to the
 * request. I/O failures surface as IOException, not VolleyError.
 */
public interface HttpStack {

    /**
     * Perform the given request
     * @param request request to perform
     * @param additionalHeaders additional headers to attach to request
     * @return HttpResponse fulfilling the given request
     * @throws IOException
     * @throws AuthFailureError
     */
    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders) throws IOException, AuthFailureError;
}
