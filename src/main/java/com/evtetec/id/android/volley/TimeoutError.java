/*
 * VolleyError subtype whose only constructor delegates to the no-argument parent.
 */
package com.evtetec.id.android.volley;

import com.android.volley.VolleyError;

@SuppressWarnings("UnusedDeclaration")
public class TimeoutError extends VolleyError {

    public TimeoutError() { super(); }
}
