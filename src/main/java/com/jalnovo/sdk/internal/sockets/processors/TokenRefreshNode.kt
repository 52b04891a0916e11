/*
 * Chain node holding the access context updater, a service transaction provider and the session
 * info extension; ChainComposer makes it the head that compose returns.
 */
package com.jalnovo.sdk.internal.sockets.processors

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.session.SessionInfoExtension
import javax.inject.Inject
import javax.inject.Provider

internal class TokenRefreshNode @Inject constructor(
        private val accessContextUpdater: AccessContextUpdater,
        private val transactionProvider: Provider<ServiceTransaction>,
        private val manager: SessionInfoExtension) : Chain()
