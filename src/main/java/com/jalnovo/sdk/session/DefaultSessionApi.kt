package com.jalnovo.sdk.session

import com.jalnovo.sdk.internal.events.RawEmitter

/**
 * The [SessionApi] that tells its listeners when the session info or the feature flags change.
 * The session members are those of [sessionApi]; registered as the SessionApi extension, it is
 * the one that the session-info updater emits the changes on.
 */
class DefaultSessionApi(
    sessionApi: SessionApi
) : SessionApi by sessionApi {

    /**
     * Emits the session info before and after each change.
     */
    val onSessionChanged = RawEmitter<SessionChangedEvent>()

    /**
     * Emits the feature flags before and after each change.
     */
    val onFeatureFlagsChanged = RawEmitter<FeatureFlagsChangedEvent>()
}
