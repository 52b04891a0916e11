/*
 * Callback delivering a user id string, or an error.
 */
package com.solrotix.watchespn.sdk;

public interface AuthUserIdCallback {
    void onUserId(String userId);

    void onError();
}
