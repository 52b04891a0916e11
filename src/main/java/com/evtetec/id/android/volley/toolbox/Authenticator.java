package com.evtetec.id.android.volley.toolbox;

import com.android.volley.AuthFailureError;

/**
 * Token source. getAuthToken can fail with AuthFailureError instead of returning a token.
 */
public interface Authenticator {
    /**
     * Get the currently active auth token
     */
    String getAuthToken() throws AuthFailureError;

    /**
     * Invalidate the auth token
     */
    void invalidateAuthToken(String expiredToken);

}
