/*
 * Callback for login progress: provider chosen, external URL, page loaded and final result.
 */
package com.solrotix.watchespn.sdk;

public interface AuthLoginCallback {

    void onSelectedProvider(String affiliateId);

    void openExternalURL(String url);

    void onLoginComplete(boolean isLoggedIn, boolean isNewUser, AffiliateData affiliateData, String authToken);

    void onLoginPageLoaded();

}
