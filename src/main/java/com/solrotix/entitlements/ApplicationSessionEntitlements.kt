package com.solrotix.entitlements

import androidx.compose.foundation.text.modifiers.t
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.g1

/**
 * Lets callers read the repository's entitlements without being able to request a refresh.
 */
class ApplicationSessionEntitlements @Inject constructor(
    applicationScope: CoroutineScope,
    private val sessionEntitlementsRepository: SessionEntitlementsRepository,
) : SessionEntitlements {

    override val entitlementsState: StateFlow<Set<String>> = t.t(
        sessionEntitlementsRepository.entitlementsState,
        applicationScope,
        g1.a.a,
        emptySet<String>(),
    )

    override val entitlementsFlow: SharedFlow<Set<String>> = t.s(
        sessionEntitlementsRepository.entitlementsFlow,
        applicationScope,
        g1.a.a(),
        0,
    )

    /**
     * Reads the repository's current value directly at each call, not through this class's own
     * entitlementsState.
     */
    override val entitlements: Set<String> get() = sessionEntitlementsRepository.entitlements
}
