/*
 * Receives the token-fetch and pass-reset results that AdobeTempPassManager reports
 * asynchronously.
 */
package com.solrotix.watchespn.sdk;

public interface AdobeTempPassResetCallback {
    void onAdobeAccessTokenReceived(AdobeToken adobeToken);

    void onAdobeAccessTokenRequestError();

    void onTemPassReset(boolean wasReset);

    void onTemPassResetError();
}
