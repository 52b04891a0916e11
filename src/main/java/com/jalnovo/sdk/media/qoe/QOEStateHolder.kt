/*
 * Holds mutable QoE metrics and track, ad and presentation state for one playback, filled by
 * setters and accumulators and read when events are built. `reset()` clears only per-interval
 * values: loop count, bytes, download time and the timer. `reset(true)` also clears session-level
 * fields. `audioTrackType`, `timedTextTrackType`, `adInsertionTypeOverride` and
 * `programBoundaryInfoBlock` survive both kinds of reset.
 */
package com.jalnovo.sdk.media.qoe

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdMetadata
import com.jalnovo.sdk.media.PlaybackDurationTimer
import com.jalnovo.sdk.media.adapters.AbstractPlayerAdapter.AnalyticsMetadata

class QOEStateHolder(
    val playbackDurationTimer: PlaybackDurationTimer = PlaybackDurationTimer()
) {
    /**
     * Accumulates through `addBytesDownloaded` and is zeroed by every reset, so it totals one
     * interval only.
     */
    var mediaBytesDownloaded: Long = 0L
        private set
    var mediaDownloadTime: Long = 0L
        private set
    /**
     * Cleared only by a full reset, so it keeps counting across intervals. Example: three
     * downloads followed by a partial reset leave bytes 0 and count 3.
     */
    var mediaDownloadTotalCount: Int = 0
        private set
    var loopCount: Int? = null
        private set
    private var artificialDelayDuration: Int? = null
    var audioTrackType: AudioTrackType = AudioTrackType.unknown
        private set
    /**
     * Publicly settable; cleared only by a full reset.
     */
    var maxAllowedVideoBitrate: Long? = null
    /**
     * High-water mark that only `setMaxAttainedBitrate` raises; it starts at 0.
     */
    var maxAttainedBitrate: Int = 0
        private set
    private var playbackAudioChannels: Int? = null
    private var playlistAudioCode: String? = null
    var playlistAudioLanguage: String? = null
        private set
    private var playlistAudioName: String? = null
    private var playlistSubtitleLanguage: String? = null
    private var playlistSubtitleName: String? = null
    private var subtitleVisibility: Boolean? = null
    var timedTextTrackType: TimedTextTrackType = TimedTextTrackType.unknown
        private set
    private var adPodRequestedMonotonicTimestamp: Int? = null
    var adMetaData: AdMetadata? = null
        private set
    var presentationType: PresentationType = PresentationType.unknown
        private set
    var adInsertionTypeOverride: AdInsertionType? = null
        private set
    var readyPlayerStartTime: Long? = null
        private set
    /**
     * Set by `startedEventSent` and cleared only by a full reset.
     */
    private var didSendStartedEvent = false
    var playbackMode: PlaybackMode? = null
    var screenOrientation: ScreenOrientation? = null
        private set
    var programBoundaryInfoBlock: String? = null
        private set

    fun addBytesDownloaded(totalBytes: Long) {
        mediaBytesDownloaded += totalBytes
    }

    fun addDownloadTimeSpent(downloadTime: Long) {
        mediaDownloadTime = mediaDownloadTime.plus(downloadTime)
    }

    fun incrementDownloadTotalCount() {
        mediaDownloadTotalCount++
    }

    /**
     * Session-level fields are cleared first; the per-interval fields and the timer are then reset
     * in both modes.
     */
    fun reset(fullReset: Boolean = false) {
        if (fullReset) {
            setFullResetValues()
        }

        loopCount = null
        mediaBytesDownloaded = 0L
        mediaDownloadTime = 0L

        playbackDurationTimer.reset()
    }

    fun setAdPodRequestedMonotonicTimestamp(timestamp: Int) {
        this.adPodRequestedMonotonicTimestamp = timestamp
    }

    fun setArtificialDelay(artificialDelay: Int?) {
        artificialDelayDuration = artificialDelay
    }

    /**
     * Example: 3000 then 2000 leaves 3000; values at or below 0 never change the initial 0.
     */
    fun setMaxAttainedBitrate(currentBitrate: Int) {
        if (currentBitrate > maxAttainedBitrate) {
            maxAttainedBitrate = currentBitrate
        }
    }

    /**
     * Null metadata clears all seven audio and subtitle fields.
     */
    fun setPlaylistAudioAndSubtitleValues(playbackMetaData: AnalyticsMetadata?) {
        playbackAudioChannels = playbackMetaData?.audioChannels
        playlistAudioCode = playbackMetaData?.audioCodec
        playlistAudioLanguage = playbackMetaData?.audioLanguage
        playlistAudioName = playbackMetaData?.audioName
        playlistSubtitleLanguage = playbackMetaData?.subtitleLanguage
        playlistSubtitleName = playbackMetaData?.subtitleName
        subtitleVisibility = playbackMetaData?.subtitleVisibility
    }

    /**
     * Subtitle fields are left untouched, and null metadata clears only the audio fields.
     */
    fun setPlaylistAudioValues(playbackMetaData: AnalyticsMetadata?) {
        playbackAudioChannels = playbackMetaData?.audioChannels
        playlistAudioCode = playbackMetaData?.audioCodec
        playlistAudioLanguage = playbackMetaData?.audioLanguage
        playlistAudioName = playbackMetaData?.audioName
    }

    /**
     * Audio fields are left untouched.
     */
    fun setPlaylistSubtitleValues(playbackMetaData: AnalyticsMetadata?) {
        playlistSubtitleLanguage = playbackMetaData?.subtitleLanguage
        playlistSubtitleName = playbackMetaData?.subtitleName
        subtitleVisibility = playbackMetaData?.subtitleVisibility
    }

    fun setReadyPlayerStartTime(readyPlayerStartTime: Long) {
        this.readyPlayerStartTime = readyPlayerStartTime
    }

    fun startedEventSent() {
        didSendStartedEvent = true
    }

    /**
     * Compares against the stored values, so it must be called before `setPlaylistSubtitleValues`
     * stores the new metadata. It returns true when subtitles are visible and the language or name
     * differs, or when visibility differs. Example: stored visible "en" and incoming visible "fr"
     * gives true; hidden subtitles with a new language give false if visibility is unchanged.
     */
    fun subtitlesChanged(playbackMetaData: AnalyticsMetadata?): Boolean {
        return (
            playbackMetaData?.subtitleVisibility == true && playlistSubtitleLanguage != playbackMetaData.subtitleLanguage
            ) || (
            playbackMetaData?.subtitleVisibility == true && playlistSubtitleName != playbackMetaData.subtitleName
            ) || subtitleVisibility != playbackMetaData?.subtitleVisibility
    }

    /**
     * Only a stored `true` followed by an incoming `false` counts; null metadata gives false.
     */
    fun subtitlesTurnedOff(playbackMetaData: AnalyticsMetadata?): Boolean {
        return subtitleVisibility == true && playbackMetaData?.subtitleVisibility == false
    }

    private fun setFullResetValues() {
        mediaDownloadTotalCount = 0
        artificialDelayDuration = null
        maxAttainedBitrate = 0
        maxAllowedVideoBitrate = null
        playbackAudioChannels = null
        playlistAudioCode = null
        playlistAudioLanguage = null
        playlistAudioName = null
        playlistSubtitleLanguage = null
        playlistSubtitleName = null
        subtitleVisibility = null
        adMetaData = null
        presentationType = PresentationType.unknown
        readyPlayerStartTime = null
        didSendStartedEvent = false
        playbackMode = null
        screenOrientation = null
        adPodRequestedMonotonicTimestamp = null
    }

    fun setAdInsertionTypeOverride(adInsertionType: AdInsertionType?) {
        this.adInsertionTypeOverride = adInsertionType
    }

    fun setPresentationType(presentationType: PresentationType) {
        this.presentationType = presentationType
    }

    fun setAdMetaData(adMetaData: AdMetadata?) {
        this.adMetaData = adMetaData
    }

    /**
     * Null becomes `unknown`, so this field never holds null.
     */
    fun setAudioTrackType(audioTrackType: AudioTrackType?) {
        this.audioTrackType = audioTrackType ?: AudioTrackType.unknown
    }

    fun setTimedTextTrackType(timedTextTrackType: TimedTextTrackType?) {
        this.timedTextTrackType = timedTextTrackType ?: TimedTextTrackType.unknown
    }

    fun getAdPodRequestedMonotonicTimestamp(): Int? {
        return adPodRequestedMonotonicTimestamp
    }

    fun getArtificialDelayDuration(): Int? {
        return artificialDelayDuration
    }

    fun getDidSendStartedEvent(): Boolean {
        return didSendStartedEvent
    }
}
