/*
 * Turns collection of a channel-update flow into direct calls on the rights checker.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.internal.eventedge.ChannelUpdate
import kotlinx.coroutines.flow.FlowCollector

// Forwards each channel update to checker.onChannelUpdate.
internal class ChannelUpdateCollector(
    private val checker: ProgramBoundaryRightsChecker,
) : FlowCollector<ChannelUpdate> {
    override suspend fun emit(value: ChannelUpdate) {
        // Runs on the emitting coroutine, so upstream waits until the checker returns.
        checker.onChannelUpdate(value)
    }
}
