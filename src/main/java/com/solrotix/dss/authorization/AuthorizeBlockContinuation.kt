package com.solrotix.dss.authorization

import com.jalnovo.sdk.identity.IdentityToken
import com.solrotix.framework.insights.signpostmanager.trackWithDefaults
import com.solrotix.observability.constant.event.DssAuthEvent

class AuthorizeBlockContinuation(private val authorizer: DssSessionAuthorizer, private val forceRefresh: Boolean) {
    suspend operator fun invoke() {
        authorizer.signpostManager.trackWithDefaults(DssAuthEvent.DSS_AUTHORIZATION)
        // The signpost comes first, so it is recorded even when the token fetch throws and authorize is
        // skipped.
        val identityValue = authorizer.oneIdDelegate.getOneIdToken(forceRefresh)
        authorizer.accountApi.authorize(IdentityToken.Default.create(identityValue))
    }
}
