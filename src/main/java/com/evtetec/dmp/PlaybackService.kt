/*
 * Declares the playback service contract. initialize takes a Parameters bundle.
 * createPlaybackSession and createDownloadSession build sessions from the same creation parameters
 * and nullable media parameters. Download sessions are later deleted, or have their persisted keys
 * renewed, by content id. Events arrive either through the Flow from events() or through the
 * deprecated listener pair, and dataSource exposes the service state with a media-capabilities
 * StateFlow.
 */
package com.evtetec.dmp

import com.evtetec.dmp.download.DownloadSession
import kotlinx.coroutines.flow.Flow

interface PlaybackService {

    val dataSource: PlaybackServiceDataSource

    fun initialize(params: Parameters)

    fun events(): Flow<PlaybackServiceEvent>

    /**
     * Media parameters may be null (the createPlaybackSession extension passes null when none are
     * given).
     */
    fun createPlaybackSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?
    ): PlaybackSession

    fun createDownloadSession(
        creationParameters: PlaybackSession.CreationParameters,
        mediaParameters: PlaybackSession.MediaParameters?
    ): DownloadSession

    fun deleteDownloadSession(contentId: String)

    fun renewPersistedContentKey(contentId: String)

    fun restoreAllDownloadSessions(): List<DownloadSession>

    fun getAllDownloadSessions(): List<DownloadSession>

    @Deprecated("Listener subscription is deprecated")
    fun subscribe(listener: PlaybackServiceListener)

    @Deprecated("Listener subscription is deprecated")
    fun unsubscribe(listener: PlaybackServiceListener)

    fun release()

    fun stopAllBuffering()

    fun resumeAllBuffering()

    /**
     * Only partner and platformParameters are required. The nullable Boolean and config fields
     * default to null, which leaves each choice unset rather than false. logLevel defaults to
     * "off" and handleAudioFocus to true.
     */
    data class Parameters(
        val partner: Partner,
        val platformParameters: PlatformParameters,
        val userAgent: String = "Android",
        val logLevel: String = "off",
        val convivaServiceParameters: ConvivaServiceParameters? = null,
        val handleAudioFocus: Boolean = true,
        val requiresTunnelingDecoder: Boolean? = null,
        val forceDecoderReinitOnFrameRateChange: Boolean? = null,
        val networkConfig: NetworkConfig? = null,
        val retryConfig: RetryConfig = RetryConfig()
    )

    companion object {
        fun version() = "3.0.27.3"
    }
}
