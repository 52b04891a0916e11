/*
 * Offers the same three read views as SessionEntitlements, implemented by the repository that
 * fetches and caches the set.
 */
package com.solrotix.entitlements

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SessionEntitlementsRepository {

    val entitlementsState: StateFlow<Set<String>>

    val entitlementsFlow: SharedFlow<Set<String>>

    val entitlements: Set<String>
}
