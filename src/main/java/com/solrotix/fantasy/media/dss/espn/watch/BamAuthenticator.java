/*
 * Answers the watch SDK's session authentication and affiliate callbacks for a direct entitlement
 * with no TV provider. The affiliate id, name and abbreviation come from fixed constants, and each
 * callback method answers its callback at once on the calling thread. Only authorize makes a
 * decision, based on the user entitlement manager from WatchEspnUtility; the token, in-home and
 * user-id queries give fixed answers.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import com.jalnovo.sdk.Session;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.watchespn.sdk.AuthAffiliateIdCallback;
import com.solrotix.watchespn.sdk.AuthAuthorizeCallback;
import com.solrotix.watchespn.sdk.AuthLogoutCallback;
import com.solrotix.watchespn.sdk.AuthNTokenTTLCallback;
import com.solrotix.watchespn.sdk.AuthUserIdCallback;
import com.solrotix.watchespn.sdk.InHomeAuthCallback;
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback;
import com.solrotix.watchespn.sdk.SessionAuthCallback;
import com.solrotix.watchespn.sdk.TokenRefreshCallback;
import com.solrotix.watchespn.sdk.TokenType;

public class BamAuthenticator implements SessionAuthCallback, SessionAffiliateAnalyticsCallback {

    private static final String AFFILIATE_ID = "DTV";
    private static final String AFFILIATE_NAME = "DTV";
    private Session session;

    public BamAuthenticator(Session session){
        this.session = session;
    }

    @Override
    public SessionAffiliateAnalyticsCallback.AuthenticationType authType() {
        return SessionAffiliateAnalyticsCallback.AuthenticationType.AUTHENTICATED;
    }

    @Override
    public void affiliateId(AuthAffiliateIdCallback callback) {
        // The callback form delivers the same constant that the synchronous affiliateId() returns.
        callback.onAffiliateId(affiliateId());
    }

    @Override
    public void authorize(Airing airing, String resource, AuthAuthorizeCallback    callback) {
        // A missing entitlement manager counts as entitled. Authorization fails only when a
        // manager exists and reports no DTC entitlement.
        if (WatchEspnUtility.getUserEntitlementManager() == null || WatchEspnUtility.getUserEntitlementManager().isDtcEntitled()) {
            // A direct success carries empty strings on both sides of the BAM token type.
            callback.onDirectSuccess("", TokenType.BAM, "");
        } else {
            callback.onAuthorizeFailure("No Entitlements");
        }
    }

    @Override
    public void userId(AuthUserIdCallback callback) {
        // No user id is available here, so an empty string is reported.
        callback.onUserId("");
    }

    @Override
    public String affiliateId() {
        return AFFILIATE_ID;
    }

    @Override
    public String affiliateName() {
        return AFFILIATE_NAME;
    }

    @Override
    public String affiliateAbbreviation() {
        // The abbreviation reuses the id constant rather than a separate value.
        return AFFILIATE_ID;
    }

    /** A direct (DTC) entitlement is no in-home (ISP) authentication. */
    @Override
    public void isInHomeAuthenticated(InHomeAuthCallback callback) {
        callback.inHomeAuthenticated(false);
    }

    /** Direct authorization has no TV provider's authN token. */
    @Override
    public void authenticationTokenTTL(AuthNTokenTTLCallback callback) {
        callback.onError();
    }

    /** Direct authorization has no TV provider's token to refresh. */
    @Override
    public void refreshToken(TokenRefreshCallback callback) {
        callback.onError(new IllegalStateException("No provider token to refresh for direct authorization"));
    }

    @Override
    public void logout(AuthLogoutCallback callback) {

    }
}
