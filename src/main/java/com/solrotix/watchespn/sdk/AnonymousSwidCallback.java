/*
 * Completion callback with separate success and failure methods, neither taking arguments.
 */
package com.solrotix.watchespn.sdk;

public interface AnonymousSwidCallback {
    void onSuccess();
    void onFailure();
}
