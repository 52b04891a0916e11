/*
 * Keeps the currently selected video profile, audio track and text track of a media3 player and
 * reports changes to the shared events flow. onVideoFormatChange fills the video fields of the
 * profile. onTracksChanged scans the selected track groups, refreshes the audio track, the text
 * track and the audio fields of the profile, and then emits an event for each part that differs
 * from the state before the call. Both paths write the same current* fields. selectedTracksHolder
 * is the snapshot exposed as selectedTracks: emitProfileEvent patches it and onTracksChanged
 * rebuilds it.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Tracks
import com.evtetec.dmp.AudioTrack
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionEvent.AudioTrackUpdatedEvent
import com.evtetec.dmp.PlaybackSessionEvent.ProfileEvent
import com.evtetec.dmp.PlaybackSessionEvent.TextTrackUpdatedEvent
import com.evtetec.dmp.TextTrack
import com.evtetec.dmp.internal.pqoe.SelectedTracksHolder
import com.evtetec.dmp.internal.pqoe.TracksDataProvider
import kotlinx.coroutines.flow.MutableSharedFlow

class ExoTracksDataProvider(
    private val events: MutableSharedFlow<PlaybackSessionEvent>
) : TracksDataProvider {

    companion object {
        /**
         * Reported as audioBitrate when the scan finds no selected audio group.
         */
        private const val BITRATE_UNKNOWN = 0L
    }

    private var currentTextTrack: TextTrack? = null
    private var currentAudioTrack: AudioTrack? = null
    /**
     * One value is filled from two paths: video fields from onVideoFormatChange and audio fields
     * from updateAudioTrackFromGroup.
     */
    private var currentProfileEventData = PlaybackSessionEvent.ProfileEvent()
    /**
     * Stays null until onTracksChanged first sees a selected audio track.
     */
    private var selectedTracksHolder: SelectedTracksHolder? = null

    override val selectedTracks: SelectedTracksHolder?
        get() = selectedTracksHolder

    /**
     * The new values are always stored, but an event is emitted only when the profile differs and
     * hasVideoData holds. For example, a format with frameRate -1 is stored silently; a later
     * format that supplies all five values differs from it and emits.
     */
    fun onVideoFormatChange(format: Format, isMainContent: Boolean) {
        val oldProfileEventData = currentProfileEventData
        currentProfileEventData = currentProfileEventData.copy(
            height = format.height,
            width = format.width,
            frameRate = format.frameRate,
            averageBitrate = format.averageBitrate,
            peakBitrate = format.peakBitrate,
            isMain = isMainContent,
            videoCodec = format.sampleMimeType ?: "",
            videoRange = format.getVideoRangeString()
        )
        if (oldProfileEventData != currentProfileEventData && currentProfileEventData.hasVideoData()) {
            emitProfileEvent()
        }
    }

    /**
     * All five values must be positive, so a zero or negative (unset) size, rate or bitrate keeps
     * the profile from being emitted.
     */
    private fun ProfileEvent.hasVideoData(): Boolean =
        height > 0
            && width > 0
            && averageBitrate > 0
            && peakBitrate > 0
            && frameRate > 0

    fun onTracksChanged(tracks: Tracks) {
        val oldTextTrack = currentTextTrack
        val oldAudioTrack = currentAudioTrack
        val oldProfileEventData = currentProfileEventData

        var currentBitrate = BITRATE_UNKNOWN
        // The text track is cleared on every call, so having no selected text group yields null
        // and a deselection event. The audio track is not cleared and keeps its last value.
        currentTextTrack = null

        // A later selected group of the same type overwrites what an earlier one set.
        for (trackGroup in tracks.groups) {
            if (!trackGroup.isSelected) continue

            when (trackGroup.type) {

                C.TRACK_TYPE_AUDIO -> currentBitrate = trackGroup.updateAudioTrackFromGroup()
                C.TRACK_TYPE_TEXT -> trackGroup.updateTextTrackFromGroup()
            }
        }

        if (oldTextTrack != currentTextTrack) {
            // The previous text track is reported with isVisible = false so listeners see it as
            // deselected.
            events.tryEmit(
                TextTrackUpdatedEvent(
                    lastTrack = oldTextTrack?.copy(isVisible = false),
                    currentTrack = currentTextTrack
                )
            )
        }

        // tryEmit never suspends, and its result is ignored here, so an event the flow cannot
        // buffer is dropped.
        if (oldAudioTrack != currentAudioTrack) {
            events.tryEmit(
                AudioTrackUpdatedEvent(
                    lastTrack = oldAudioTrack,
                    currentTrack = currentAudioTrack
                )
            )
        }

        // Within this method the profile changes only through audioCodec and channels, and it is
        // still emitted only once the video data is complete.
        if (oldProfileEventData != currentProfileEventData) {
            if (currentProfileEventData.hasVideoData()) {
                emitProfileEvent()
            }
        }

        // The holder is rebuilt only when a part changed and an audio track exists. Because the
        // profile was already emitted above, the new holder carries the same profile.
        val selectedCodecChanged = oldProfileEventData != currentProfileEventData
                || oldAudioTrack != currentAudioTrack
                || oldTextTrack != currentTextTrack

        val r = currentAudioTrack
        if (r != null && selectedCodecChanged) {
            selectedTracksHolder = SelectedTracksHolder(
                textTrack = currentTextTrack,
                profileEvent = currentProfileEventData,
                audioTrack = r,
                audioBitrate = currentBitrate
            )
        }
    }

    private fun emitProfileEvent() {
        // Before the first audio track is seen the holder is null, so only the event goes out.
        selectedTracksHolder = selectedTracksHolder?.copy(profileEvent = currentProfileEventData)
        events.tryEmit(currentProfileEventData)
    }

    /**
     * Uses the first selected index in the group. With none selected it returns 0 and leaves the
     * audio track and profile untouched; otherwise it returns that format's bitrate.
     */
    private fun Tracks.Group.updateAudioTrackFromGroup(): Long {
        val firstSelectedIdx = (0 until length).firstNotNullOfOrNull { idx ->
            if (isTrackSelected(idx)) idx else null
        } ?: return 0
        currentAudioTrack = getTrackFormat(firstSelectedIdx).createAudioTrack(firstSelectedIdx)
        currentProfileEventData = currentProfileEventData.copy(
            audioCodec = getTrackFormat(firstSelectedIdx).sampleMimeType ?: "",
            channels = getTrackFormat(firstSelectedIdx).channelCount.toString()
        )
        return getTrackFormat(firstSelectedIdx).bitrate.toLong()
    }

    /**
     * If no track is selected it returns early, so currentTextTrack stays null as cleared by
     * onTracksChanged.
     */
    private fun Tracks.Group.updateTextTrackFromGroup() {
        val bestCandidateTextTrackIdx = (0 until length).firstNotNullOfOrNull { idx ->
            if (isTrackSelected(idx)) idx else null
        } ?: return
        currentTextTrack = getTrackFormat(bestCandidateTextTrackIdx).createTextTrack(bestCandidateTextTrackIdx)
    }
}
