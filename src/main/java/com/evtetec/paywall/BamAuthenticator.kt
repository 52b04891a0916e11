/*
 * Answers the watch SDK's session authorization and affiliate analytics requests using the paywall
 * service's entitlement state. Only authorize looks at entitlements, checking the airing against
 * the user entitlement manager. The user id is reported as an empty string, and the affiliate id,
 * abbreviation and name come from the top-level constants.
 */
package com.evtetec.paywall

import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.AuthAffiliateIdCallback
import com.solrotix.watchespn.sdk.AuthAuthorizeCallback
import com.solrotix.watchespn.sdk.AuthLogoutCallback
import com.solrotix.watchespn.sdk.AuthNTokenTTLCallback
import com.solrotix.watchespn.sdk.AuthUserIdCallback
import com.solrotix.watchespn.sdk.InHomeAuthCallback
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import com.solrotix.watchespn.sdk.SessionAuthCallback
import com.solrotix.watchespn.sdk.TokenType

class BamAuthenticator constructor(private val paywallService: PaywallService): SessionAuthCallback,
    SessionAffiliateAnalyticsCallback {

    /**
     * The result reaches the SDK only through authAuthorizeCallback: a failure with the message
     * when the airing is not entitled, otherwise a success with empty strings and the BAM token
     * type.
     */
    override fun authorize(airing: Airing, authAuthorizeCallback: AuthAuthorizeCallback) {
        val hasEntitlement = paywallService.userEntitlementManager().isEntitled(airing)
        return if (!hasEntitlement) {
            authAuthorizeCallback.onAuthorizeFailure("No Entitlements")
        } else {
            authAuthorizeCallback.onSuccess("", TokenType.BAM, "")
        }
    }

    override fun userId(authUserIdCallback: AuthUserIdCallback) {
        authUserIdCallback.onUserId("")
    }

    override fun isInHomeAuthenticated(inHomeAuthCallback: InHomeAuthCallback?) {}

    fun authenticationTokenTTL(ttlCallback: AuthNTokenTTLCallback?) {}

    override fun logout(authLogoutCallback: AuthLogoutCallback) {}

    /**
     * Reports the same constant as the no-argument form below.
     */
    override fun affiliateId(authAffiliateIdCallback: AuthAffiliateIdCallback) {
        authAffiliateIdCallback.onAffiliateId(affiliateId())
    }
    override fun affiliateId() = AFFILIATE_ID

    override fun authType() = SessionAffiliateAnalyticsCallback.AuthenticationType.AUTHENTICATED

    override fun affiliateAbbreviation() = AFFILIATE_ABBREVIATION

    override fun affiliateName() = AFFILIATE_NAME

}
