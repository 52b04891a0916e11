/*
 * Authentication contract that also carries the session auth and affiliate analytics callbacks,
 * covering configuration, WebView login, status refreshes and metadata queries; each operation
 * except isConfigured answers through its own callback.
 */
package com.solrotix.watchespn.sdk;

import android.webkit.WebView;

public interface Authenticator extends SessionAuthCallback, SessionAffiliateAnalyticsCallback {
    boolean isConfigured();

    void configure(AuthConfigureCallback callback);

    void getPreAuthNetworks(PreAuthCallback callback);

    void getAuthorizationMetaData(AuthMetaDataCallback callback, Airing airing);

    void cancelLogin(AuthLoginCallback callback);

    void login(WebView webview, AuthLoginCallback callback);

    void refreshLoginStatus(AuthRefreshCallback callback);

    void loggedIn(AuthLoggedInCallback callback);

    void refreshIpAuthStatus(IpAuthCallback callback);
}
