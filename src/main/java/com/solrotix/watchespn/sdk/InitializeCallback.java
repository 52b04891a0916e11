/*
 * Signals only whether initialization succeeded; neither outcome carries data.
 */
package com.solrotix.watchespn.sdk;

public interface InitializeCallback {
    void onSuccess();
    void onFailure();
}
