/*
 * Flow collector that turns session-change events into bare Unit signals for the downstream
 * collector it wraps.
 */
package com.solrotix.fantasy.dss

import com.jalnovo.sdk.orchestration.common.SessionAccount
import com.jalnovo.sdk.session.SessionChangedEvent
import kotlinx.coroutines.flow.FlowCollector

class SessionChangeFilter(
    val collector: FlowCollector<Unit>,
    observer: DssSessionChangedObserver
) : FlowCollector<SessionChangedEvent> {
    // Emits only when the entitlements or the account differ between the old and new session.
    override suspend fun emit(event: SessionChangedEvent) {
        // A missing old or new session counts as no entitlements and no account, so a change from
        // null to an empty session emits nothing. List comparison is order-sensitive: ["a","b"]
        // against ["b","a"] emits.
        val oldEntitlements: List<String> = event.oldSessionInfo?.entitlements ?: emptyList()
        val newEntitlements: List<String> = event.newSessionInfo?.entitlements ?: emptyList()
        val oldAccount: SessionAccount? = event.oldSessionInfo?.account
        val newAccount: SessionAccount? = event.newSessionInfo?.account
        if (newEntitlements != oldEntitlements || newAccount != oldAccount) {
            collector.emit(Unit)
        }
    }
}
