/*
 * Contract for an auth store: state exposes the current authorization snapshot, and dispatch maps
 * a SessionState2 to a Flow of Unit.
 */
package com.solrotix.auth.adobe.core

import com.solrotix.auth.adobe.core.model.SessionState2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AdobeAuthStore {
    val state: StateFlow<AdobeAuthorizationState>
    fun dispatch(event: SessionState2): Flow<Unit>
}
