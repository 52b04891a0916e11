/*
 * Resolves the programs for the current timeline. It prefers the rights checker's programs
 * followed by the live-event airing programs, and otherwise falls back to the single program
 * carried in the media item payload. Each dependency is read through its Provider on every call.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.programboundary.LiveEventAiringUpdateChecker
import com.evtetec.dmp.internal.programboundary.ProgramBoundaryRightsChecker
import com.evtetec.dmp.internal.sdk.payload
import com.evtetec.dmp.internal.sdk.programInfo
import javax.inject.Provider

internal class ProgramInfoProvider(
    private val timelineInfoProvider: Provider<TimelineInfo>,
    private val programBoundaryRightsCheckerProvider: Provider<ProgramBoundaryRightsChecker?>,
    private val liveEventAiringUpdateChecker: LiveEventAiringUpdateChecker,
    private val mediaItemPayloadProvider: Provider<MediaItemPayload?>,
) {
    fun getPrograms(): List<ProgramInfo> {
        val timelineInfo = timelineInfoProvider.get()
        // If the rights checker provider returns null, the airing checker is never consulted and
        // programs stays null.
        var programs: List<ProgramInfo>? =
            programBoundaryRightsCheckerProvider.get()?.getPrograms(timelineInfo)
                ?.plus(liveEventAiringUpdateChecker.getPrograms(timelineInfo))
        // An empty combined list also falls through to the payload lookup.
        if (programs != null && programs.isEmpty().not()) {
            return programs
        }
        // Fall back to the program info carried by the media item payload
        programs = mediaItemPayloadProvider
            .get()?.sdkMediaItem?.payload()?.programInfo(timelineInfo)?.let {
                // The payload yields at most one program. A null anywhere in the chain gives an
                // empty list.
                listOf(it)
            }
        if (programs == null) {
            return emptyList()
        }
        return programs
    }
}
