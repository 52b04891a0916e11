/*
 * Callback delivering affiliate data when logged in, or a failure type string otherwise.
 */
package com.solrotix.watchespn.sdk;

public interface AuthLoggedInCallback {
    void onLoggedIn(AffiliateData affiliateData);

    void onNotLoggedIn(String failureType);
}
