package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.internal.eventedge.AiringState
import com.jalnovo.sdk.media.PlaybackRights

/**
 * Possible states of the media access rights for an airing's avails.
 */
internal sealed interface MediaAccessRights {
    /**
     * Media [playbackRights] have been granted, identified by [rightsHash] and [availId].
     */
    data class Granted(
        val playbackRights: PlaybackRights,
        val rightsHash: String,
        val availId: String = playbackRights.availId
    ) : MediaAccessRights

    /**
     * Access has been denied with a known [reason][ErrorInfo].  This includes the
     * [rightsHashes][Avail.rightsHash] of the [Airing] which were denied access rights.
     */
    data class Denied(
        val errorInfo: ErrorInfo,
        val rightsHashes: List<String> = emptyList()
    ) : MediaAccessRights

    /**
     * A decision on media rights has not yet been determined.
     */
    data class Undetermined(val airing: AiringState, val errorInfo: ErrorInfo) : MediaAccessRights
}
