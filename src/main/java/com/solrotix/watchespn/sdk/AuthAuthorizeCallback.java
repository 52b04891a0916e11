/*
 * Callback for an authorization attempt, with separate success methods for MVPD, IP, open and
 * direct outcomes and three failure methods.
 */
package com.solrotix.watchespn.sdk;

public interface AuthAuthorizeCallback {

    void onMvpdSuccess(String callingMethod, TokenType tokenType, String mMvpdId);

    void onIpSuccess(String callingMethod, String expires);

    void onOpenSuccess(String callingMethod, String expires);

    void onAuthorizeFailure(String failureType);

    void onAuthenticationFailure();

    void onDirectSuccess(String callingMethod, TokenType tokenType, String expires);

    void onFailure(String callingMethod);
}
