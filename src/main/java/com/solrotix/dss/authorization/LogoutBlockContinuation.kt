package com.solrotix.dss.authorization

import com.solrotix.framework.insights.signpostmanager.trackWithDefaults
import com.solrotix.observability.constant.event.DssAuthEvent
import kotlinx.coroutines.rx2.await

class LogoutBlockContinuation(private val authorizer: DssSessionAuthorizer) {
    suspend operator fun invoke() {
        // Logged first, so the logout event is recorded even if the session reset fails.
        authorizer.signpostManager.trackWithDefaults(DssAuthEvent.DSS_LOGOUT)
        authorizer.jalviVikSession.bamSession.reset().await()
    }
}
