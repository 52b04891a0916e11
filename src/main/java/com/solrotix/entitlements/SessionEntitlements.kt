/*
 * Exposes session entitlements as a state flow, a shared flow and a snapshot.
 */
package com.solrotix.entitlements

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface SessionEntitlements {

    val entitlementsState: StateFlow<Set<String>>

    val entitlementsFlow: SharedFlow<Set<String>>

    val entitlements: Set<String>
}
