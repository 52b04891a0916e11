package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.configuration.TokenServiceConfiguration
import com.jalnovo.sdk.internal.session.InternalSessionStateProvider
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Plans from the access context of the current session state: none held means
 * [RefreshAction.MISSING_CONTEXT]; a forced refresh needs the context's refresh token; a context
 * without an expiration is kept as it is ([RefreshAction.NO_REFRESH]); one that has not expired
 * yet is used ([RefreshAction.USE_EXISTING_CONTEXT]); an expired one is refreshed with its refresh
 * token, or lacks one ([RefreshAction.MISSING_REFRESH_TOKEN]).
 */
internal class DefaultRefreshActionPlanner @Inject constructor(
    private val internalSessionStateProvider: InternalSessionStateProvider
) : RefreshActionPlanner {

    override fun getRefreshAction(force: Boolean, configuration: TokenServiceConfiguration): RefreshAction {
        val accessContext = internalSessionStateProvider.currentInternalSessionState.accessContext
            ?: return RefreshAction.MISSING_CONTEXT
        val hasRefreshToken = accessContext.refreshToken != null
        if (force) {
            return if (hasRefreshToken) RefreshAction.FORCED else RefreshAction.FORCED_MISSING_REFRESH_TOKEN
        }
        val expiration = accessContext.expiration ?: return RefreshAction.NO_REFRESH
        return when {
            expiration.isAfter(DateTime.now(DateTimeZone.UTC)) -> RefreshAction.USE_EXISTING_CONTEXT
            hasRefreshToken -> RefreshAction.REFRESH_ELIGIBLE
            else -> RefreshAction.MISSING_REFRESH_TOKEN
        }
    }
}
