package com.solrotix.dss.authorization

import com.solrotix.framework.insights.signpostmanager.trackWithDefaults
import com.solrotix.observability.constant.event.DssAuthEvent

class LogoutBlockContinuation(private val authorizer: EspnDssSessionAuthorizer) {
    suspend operator fun invoke() {
        // Logged first, so the logout event is recorded even if resetSession throws.
        authorizer.signpostManager.trackWithDefaults(DssAuthEvent.DSS_LOGOUT)
        authorizer.sessionStore.resetSession()
    }
}
