/*
 * Translates the two event hierarchies of the MediaX layer into the matching public event types of
 * the dmp package, one for playback-service events and one for playback-session events. Each
 * mapper is an exhaustive `when` that picks the target type from the runtime subtype. It then
 * copies plain fields straight across and converts nested values through their own `toDmp()`
 * extensions. Nullable nested values go through `?.`, so null stays null, and lists are mapped
 * element by element, so an empty list stays empty. Neither function holds state, so they can be
 * called in any order and from any caller.
 */
package com.evtetec.dmp.rust

import com.evtetec.dmp.PlaybackServiceEvent
import com.evtetec.dmp.PlaybackSessionEvent

/**
 * Because this `when` is an expression with no `else` branch, the compiler needs every subtype of
 * the receiver to be covered. Adding a service event subtype without a branch here breaks the
 * build instead of dropping the event. Arguments are positional, so their order must follow the
 * target constructor's parameters. For example, `ProfileEvent` gets height before width while
 * `VideoSizeEvent` gets width before height. A swap between parameters of the same type would
 * still compile and would silently exchange the values.
 */
internal fun MediaXPlaybackServiceEvent.toDmp(): PlaybackServiceEvent = when (this) {
    is MediaXPlaybackServiceEvent.MediaXPlaybackServiceStateEvent -> PlaybackServiceEvent.PlaybackServiceStateEvent(
        oldState.toDmp(),
        newState.toDmp(),
        error?.toDmp(),
    )
    is MediaXPlaybackServiceEvent.MediaXCueEvent -> PlaybackServiceEvent.CueEvent(cueGroup)
    is MediaXPlaybackServiceEvent.MediaXMediaCapabilitiesEvent -> PlaybackServiceEvent.MediaCapabilitiesEvent(capabilities.toDmp())
    is MediaXPlaybackServiceEvent.MediaXVideoSizeEvent -> PlaybackServiceEvent.VideoSizeEvent(width, height)
    is MediaXPlaybackServiceEvent.MediaXDrmChallengeGenerated -> PlaybackServiceEvent.DrmChallengeGenerated(challenge)
    is MediaXPlaybackServiceEvent.MediaXHdmiConnectionEvent -> PlaybackServiceEvent.HdmiConnectionEvent(isPlugged)
    is MediaXPlaybackServiceEvent.MediaXHdcpEvent -> PlaybackServiceEvent.HdcpEvent(lastKnownHdcpLevel)
    is MediaXPlaybackServiceEvent.MediaXProfileEvent -> PlaybackServiceEvent.ProfileEvent(
        height,
        width,
        averageBitrate,
        peakBitrate,
        frameRate,
        isMain,
        audioCodec,
        videoCodec,
        videoRange,
        channels,
    )
    is MediaXPlaybackServiceEvent.MediaXRenditionInfoEvent -> PlaybackServiceEvent.RenditionInfoEvent(
        downloadInfo.toDmp(),
        playheadPosition,
        trackName,
        trackType,
        language,
        type,
    )
    is MediaXPlaybackServiceEvent.MediaXFragmentInfoEvent -> PlaybackServiceEvent.FragmentInfoEvent(downloadInfo.toDmp(), type)
    is MediaXPlaybackServiceEvent.MediaXMainPlaylistInfoEvent -> PlaybackServiceEvent.MainPlaylistInfoEvent(
        downloadInfo?.toDmp(),
        playheadPosition,
        type,
    )
    is MediaXPlaybackServiceEvent.MediaXVariantPlaylistInfoEvent -> PlaybackServiceEvent.VariantPlaylistInfoEvent(
        downloadInfo?.toDmp(),
        playheadPosition,
        profilePeakBitrate,
        averageBandwidth,
        bandwidth,
        height,
        width,
        frameRate,
        channels,
        type,
    )
    is MediaXPlaybackServiceEvent.MediaXPqmConfigurationEvent -> PlaybackServiceEvent.PqmConfigurationEvent(
        pqmGroupID,
        pqmVersion,
        enableRavel,
    )
    is MediaXPlaybackServiceEvent.MediaXCdnSelectionEvent -> PlaybackServiceEvent.CdnSelectionEvent(
        cdn.toDmp(),
        fallbackFailList.map { it.toDmp() },
        cdns.map { it.toDmp() },
    )
    is MediaXPlaybackServiceEvent.MediaXAudioTrackUpdatedEvent -> PlaybackServiceEvent.AudioTrackUpdatedEvent(
        lastTrack?.toDmp(),
        currentTrack?.toDmp(),
    )
    is MediaXPlaybackServiceEvent.MediaXTextTrackUpdatedEvent -> PlaybackServiceEvent.TextTrackUpdatedEvent(
        lastTrack?.toDmp(),
        currentTrack?.toDmp(),
    )
    is MediaXPlaybackServiceEvent.MediaXPositionChangedEvent -> PlaybackServiceEvent.PositionChangedEvent(position.toDmp())
    // A branch without `is` compares the subject by equality with this singleton object, which
    // carries no fields. It maps to the equally field-less target object, so nothing needs
    // copying.
    MediaXPlaybackServiceEvent.MediaXAudioBecomingNoisyEvent -> PlaybackServiceEvent.AudioBecomingNoisyEvent
    // This is the last service branch, and like the one above it matches a field-less object by
    // equality. A new service subtype needs its own branch before the closing brace to keep the
    // `when` exhaustive.
    MediaXPlaybackServiceEvent.MediaXCleanupFinishedEvent -> PlaybackServiceEvent.CleanupFinishedEvent
}

/**
 * Mirrors the service mapper for the session event hierarchy, with its own exhaustive `when` under
 * the same rule that a missing branch fails compilation. Its state event passes only the new state
 * and an optional error, whereas the service state event also carries the old state. The break,
 * break-content and break-content-sequence branches each convert their nested value with
 * `toDmp()`. The three break branches also pass the context playhead position unchanged.
 */
internal fun MediaXPlaybackSessionEvent.toDmp(): PlaybackSessionEvent = when (this) {
    is MediaXPlaybackSessionEvent.MediaXPlaybackSessionStateChangedEvent -> PlaybackSessionEvent.PlaybackSessionStateChangedEvent(
        newState.toDmp(),
        error?.toDmp(),
    )
    is MediaXPlaybackSessionEvent.MediaXVideoSizeEvent -> PlaybackSessionEvent.VideoSizeEvent(width, height)
    is MediaXPlaybackSessionEvent.MediaXDrmChallengeGenerated -> PlaybackSessionEvent.DrmChallengeGenerated(challenge)
    is MediaXPlaybackSessionEvent.MediaXCueEvent -> PlaybackSessionEvent.CueEvent(cueGroup)
    is MediaXPlaybackSessionEvent.MediaXTimelineProgressEvent -> PlaybackSessionEvent.TimelineProgressEvent(timeline.toDmp())
    // This event carries no data, so the singleton is matched by equality and mapped straight to
    // its field-less counterpart.
    MediaXPlaybackSessionEvent.MediaXMediaPreferencesAppliedEvent -> PlaybackSessionEvent.MediaPreferencesAppliedEvent
    is MediaXPlaybackSessionEvent.MediaXNielsenId3FrameEvent -> PlaybackSessionEvent.NielsenId3FrameEvent(frame.toDmp())
    is MediaXPlaybackSessionEvent.MediaXBreakStartedEvent -> PlaybackSessionEvent.BreakStartedEvent(
        breakInfo.toDmp(),
        contextPlayheadPosition,
    )
    is MediaXPlaybackSessionEvent.MediaXBreakProgressEvent -> PlaybackSessionEvent.BreakProgressEvent(
        breakInfo.toDmp(),
        contextPlayheadPosition,
    )
    is MediaXPlaybackSessionEvent.MediaXBreakEndedEvent -> PlaybackSessionEvent.BreakEndedEvent(
        breakInfo.toDmp(),
        contextPlayheadPosition,
    )
    // The event is a singleton with no fields, which is why this branch has no `is`. Unlike the
    // started, progress and ended break events around it, it has no break info to convert.
    MediaXPlaybackSessionEvent.MediaXBreaksChangedEvent -> PlaybackSessionEvent.BreaksChangedEvent
    is MediaXPlaybackSessionEvent.MediaXBreakContentStartedEvent -> PlaybackSessionEvent.BreakContentStartedEvent(
        breakContent.toDmp(),
    )
    is MediaXPlaybackSessionEvent.MediaXBreakContentEndedEvent -> PlaybackSessionEvent.BreakContentEndedEvent(
        breakContent.toDmp(),
    )
    is MediaXPlaybackSessionEvent.MediaXBreakContentSequenceStartedEvent -> PlaybackSessionEvent.BreakContentSequenceStartedEvent(
        breakContentSequence.toDmp(),
    )
    is MediaXPlaybackSessionEvent.MediaXBreakContentSequenceEndedEvent -> PlaybackSessionEvent.BreakContentSequenceEndedEvent(
        breakContentSequence.toDmp(),
    )
    is MediaXPlaybackSessionEvent.MediaXProfileEvent -> PlaybackSessionEvent.ProfileEvent(
        height,
        width,
        averageBitrate,
        peakBitrate,
        frameRate,
        isMain,
        audioCodec,
        videoCodec,
        videoRange,
        channels,
    )
    is MediaXPlaybackSessionEvent.MediaXPositionChangedEvent -> PlaybackSessionEvent.PositionChangedEvent(position.toDmp())
    is MediaXPlaybackSessionEvent.MediaXRenditionInfoEvent -> PlaybackSessionEvent.RenditionInfoEvent(
        downloadInfo.toDmp(),
        playheadPosition,
        trackName,
        trackType,
        language,
        type,
    )
    is MediaXPlaybackSessionEvent.MediaXFragmentInfoEvent -> PlaybackSessionEvent.FragmentInfoEvent(downloadInfo.toDmp(), type)
    is MediaXPlaybackSessionEvent.MediaXMainPlaylistInfoEvent -> PlaybackSessionEvent.MainPlaylistInfoEvent(
        downloadInfo?.toDmp(),
        playheadPosition,
        type,
    )
    is MediaXPlaybackSessionEvent.MediaXVariantPlaylistInfoEvent -> PlaybackSessionEvent.VariantPlaylistInfoEvent(
        downloadInfo?.toDmp(),
        playheadPosition,
        profilePeakBitrate,
        averageBandwidth,
        bandwidth,
        height,
        width,
        frameRate,
        channels,
        type,
    )
    is MediaXPlaybackSessionEvent.MediaXPqmConfigurationEvent -> PlaybackSessionEvent.PqmConfigurationEvent(
        pqmGroupID,
        pqmVersion,
        enableRavel,
    )
    is MediaXPlaybackSessionEvent.MediaXCdnSelectionEvent -> PlaybackSessionEvent.CdnSelectionEvent(
        cdn.toDmp(),
        fallbackFailList.map { it.toDmp() },
        cdns.map { it.toDmp() },
    )
    is MediaXPlaybackSessionEvent.MediaXAudioTrackUpdatedEvent -> PlaybackSessionEvent.AudioTrackUpdatedEvent(
        lastTrack?.toDmp(),
        currentTrack?.toDmp(),
    )
    is MediaXPlaybackSessionEvent.MediaXTextTrackUpdatedEvent -> PlaybackSessionEvent.TextTrackUpdatedEvent(
        lastTrack?.toDmp(),
        currentTrack?.toDmp(),
    )
    // This last session branch maps the field-less cleanup singleton. A new session subtype must
    // gain a branch here, or the expression `when` stops being exhaustive and the file no longer
    // compiles.
    MediaXPlaybackSessionEvent.MediaXCleanupFinishedEvent -> PlaybackSessionEvent.CleanupFinishedEvent
}
