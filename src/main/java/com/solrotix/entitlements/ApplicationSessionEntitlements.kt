/*
 * Re-exposes the session entitlements repository within the application scope. Both flows start
 * eagerly, so they keep collecting for the scope's lifetime, while the plain property reads the
 * repository directly.
 */
package com.solrotix.entitlements

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class ApplicationSessionEntitlements @Inject constructor(
    applicationScope: CoroutineScope,
    private val sessionEntitlementsRepository: SessionEntitlementsRepository,
) : SessionEntitlements {

    /**
     * Holds an empty set until the repository's state is first collected.
     */
    override val entitlementsState: StateFlow<Set<String>> = sessionEntitlementsRepository.entitlementsState.stateIn(
        applicationScope,
        SharingStarted.Eagerly,
        emptySet<String>(),
    )

    /**
     * A replay of 0 means late subscribers get only sets emitted after they subscribe.
     */
    override val entitlementsFlow: SharedFlow<Set<String>> = sessionEntitlementsRepository.entitlementsFlow.shareIn(
        applicationScope,
        SharingStarted.Eagerly,
        0,
    )

    /**
     * Reads the repository on each access, not the local copy, so it can briefly differ from
     * entitlementsState.
     */
    override val entitlements: Set<String> get() = sessionEntitlementsRepository.entitlements
}
