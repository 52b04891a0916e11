/*
 * Callback receiving an auth token TTL string, or an error.
 */
package com.solrotix.watchespn.sdk;

public interface AuthMetaDataCallback {
    void setAuthTokenTTL(String ttl);

    void onError();
}
