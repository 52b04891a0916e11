/*
 * Callback signalling that a refresh completed or failed.
 */
package com.solrotix.watchespn.sdk;

public interface AuthRefreshCallback {
    void onComplete();

    void onError();
}
