/*
 * VolleyError subtype carrying an optional NetworkResponse; both constructors only delegate
 * upward, and ClientError extends it.
 */
package com.evtetec.id.android.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

@SuppressWarnings("UnusedDeclaration")
public class ServerError extends VolleyError {

    public ServerError(NetworkResponse response) {
        super(response);
    }

    public ServerError() {
        super();
    }
}
