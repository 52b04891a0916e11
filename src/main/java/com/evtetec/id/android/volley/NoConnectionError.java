/*
 * NetworkError subtype built either from a causing Throwable or empty; both constructors only
 * delegate.
 */
package com.evtetec.id.android.volley;

import com.android.volley.NetworkError;

@SuppressWarnings("UnusedDeclaration")
public class NoConnectionError extends NetworkError {

    public NoConnectionError(Throwable reason) {
        super(reason);
    }

    public NoConnectionError() {
        super();
    }
}
