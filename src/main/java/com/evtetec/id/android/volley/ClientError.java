/*
 * ServerError subtype built either from a NetworkResponse handed to the parent or empty.
 */
package com.evtetec.id.android.volley;

import com.android.volley.NetworkResponse;

@SuppressWarnings("UnusedDeclaration")
public class ClientError extends ServerError {

    public ClientError(NetworkResponse response) {
        super(response);
    }

    public ClientError() {
        super();
    }
}
