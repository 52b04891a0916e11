/*
 * Session callback that adds to BaseSessionCallback events for session start with airing,
 * authorization and token details, re-authorization with a new cookie, program changes, blackouts,
 * token updates and several kinds of authentication failure.
 */
package com.solrotix.watchespn.sdk;

public interface AuthenticatedSessionCallback extends BaseSessionCallback {

    void onSessionStarted(Airing airing, String expires, SessionAuthorization sessionAuthorization, StreamType streamType, String password, String resourceId, String mvpdId, TokenType tokenType);

    void onSessionReAuthorized(String newCookie, SessionAuthorization sessionAuthorization);

    void onAuthenticationFailure();

    void onMVPDAuthenticationFailure(String mvpdId);

    void onDirectAuthenticationFailure(String s);

    void onAuthorizedFailure(String expires);

    void onProgramChanged(Airing airing, SessionAuthorization sessionAuthorization);

    void onBlackedOut(String intertitle);

    void onReportMultiAuthError(String affiliateId);

    void onTokenUpdated(SessionAuthorization sessionAuthorization);

}
