/*
 * Callback signalling either a completed logout or an error.
 */
package com.solrotix.watchespn.sdk;

public interface AuthLogoutCallback {
    void onError();

    void onLogoutComplete();
}
