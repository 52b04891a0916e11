package com.solrotix.fantasy.media.dss.espn.watch;

import com.fentatia.sdk4.Session;
import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.watchespn.sdk.AuthAffiliateIdCallback;
import com.solrotix.watchespn.sdk.AuthAuthorizeCallback;
import com.solrotix.watchespn.sdk.AuthLogoutCallback;
import com.solrotix.watchespn.sdk.AuthUserIdCallback;
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback;
import com.solrotix.watchespn.sdk.SessionAuthCallback;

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
        callback.onAffiliateId(affiliateId());
    }

    @Override
    public void authorize(Airing airing, AuthAuthorizeCallback    callback) {
        if (WatchEspnUtility.getUserEntitlementManager() == null || WatchEspnUtility.getUserEntitlementManager().isDtcEntitled()) {
            callback.onSuccess("","");
        } else {
            callback.onAuthorizeFailure("No Entitlements");
        }
    }

    @Override
    public void userId(AuthUserIdCallback callback) {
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
    public void logout(AuthLogoutCallback callback) {

    }
}
