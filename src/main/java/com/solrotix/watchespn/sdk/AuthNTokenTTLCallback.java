/*
 * Callback receiving an AuthN token string, or an error without detail.
 */
package com.solrotix.watchespn.sdk;

public interface AuthNTokenTTLCallback {
    void onAuthNTokenResult(String authNToken);

    void onError();
}
