/*
 * Gathers player, stream, ad and device diagnostics into one multi-line string and shows it in the
 * debug text view. The subscriptions in init run for the delegate's whole life and only store the
 * latest value of each event in a field. The refresh timer reads those fields, together with live
 * reads of the player, and posts the result to debugStringLiveData, which textViewObserver copies
 * into the view. observe binds the view and starts the timer, onLifecycleStart restarts it only
 * after a bind, and onLifecycleStop and onLifecycleDestroy dispose of it.
 */
package com.fentatia.player.delegates.debug

import android.annotation.SuppressLint
import android.content.Intent
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodecList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.Player
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.PlaylistType
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.livedata.SetTextViewObserver
import com.fentatia.player.tracks.TrackList
import com.jalvivik.androidmediaplugin.InterstitialSession2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Shows detailed player information in the player view's debug text view, refreshed once a
 * second while the player's lifecycle is started. A player view without a debug text view shows
 * nothing, and then nothing is refreshed.
 *
 * The device reads (HDCP level, HDMI plug state, display resolution, built-in speaker support) come
 * in as functions, so each refresh shows the current value.
 */
@SuppressLint("CheckResult")
class DebugOverlayDelegate(
    private val player: Player,
    private val videoPlayer: VideoPlayer,
    events: PlayerEvents,
    private val getLastKnownHdcpLevel: () -> String,
    private val getHdmiAudioPlugState: () -> Intent?,
    private val getDeviceDisplayResolution: () -> String,
    private val doesBuiltInSpeakerSupportJoc: () -> Boolean?,
    private val textViewObserver: SetTextViewObserver
) : ControllerDelegate {

    /**
     * Written only from the refresh timer, which runs on the main thread, as LiveData.setValue
     * requires.
     */
    val debugStringLiveData = MutableLiveData<String>()

    /**
     * The fields below are written by the event subscriptions and read on each refresh, so the
     * overlay shows the last value of each event until it is replaced.
     */
    var exceptionString = ""
    var videoDelta = 0.0
    var audioDelta = 0.0
    var playListType = ""
    var extraString = ""
    var subtitleString = ""
    var vfpOffsetString = ""
    var decoderRetryString = ""
    /**
     * currentInterstitial and adAssetIndex are combined in getPlaybackType; an index of -1 means
     * no ad asset has been reported.
     */
    var currentInterstitial: InterstitialSession2? = null
    var adAssetIndex = -1

    /**
     * The onboard decoders don't change while the app runs, so they are read once, on first use.
     */
    private val onboardAudioString: String by lazy { getOnboardAudio() }
    /**
     * Set only when a debug text view was found, so onLifecycleStart never starts the timer for a
     * view that has nowhere to show the text.
     */
    private var isBound = false
    private var refresher: Disposable? = null

    init {
        // Fatal and recoverable exceptions share one line; the latest one wins, and one without a
        // message blanks the line.
        Observable.merge(events.onPlaybackException(), events.onRecoverablePlaybackException())
            .subscribe { exceptionString = it.message ?: "" }

        // The out-of-sync deltas keep their worst value: a reported 0.0 resets the line, and any
        // other value replaces the shown one only if its magnitude is larger.
        events.debugEvents().onVideoBufferCounterOutOfSync()
            .filter { isSignificant(it, videoDelta) }
            .subscribe { videoDelta = it }
        events.debugEvents().onAudioBufferCounterOutOfSync()
            .filter { isSignificant(it, audioDelta) }
            .subscribe { audioDelta = it }

        events.debugEvents().onOverlayStringExtra()
            .subscribe { extraString = it }
        events.debugEvents().onVideoFrameProcessingOffset()
            .subscribe { vfpOffsetString = it }
        // The event is destructured into the retry count and the maximum retry count, shown as,
        // for example, "decoder retry: 2/5".
        events.debugEvents().onDecoderRetry()
            .subscribe { (retryCount, maxRetryCount) -> decoderRetryString = "decoder retry: $retryCount/$maxRetryCount" }

        events.onSelectedTracksChanged()
            .subscribe { subtitleString = getSubtitleString(it) }
        events.onPlayListType()
            .subscribe { playListType = getPlayListType(it) }

        // The event wraps the session in value, so a null value also clears the current
        // interstitial.
        events.adEvents().onActiveInterstitialSessionChanged()
            .subscribe { currentInterstitial = it.value }
        events.adEvents().onAdChanged()
            .subscribe { adAssetIndex = it }
        // Resuming content drops the interstitial, so getPlaybackType no longer finds asset
        // sessions for it.
        events.adEvents().onContentResumed()
            .subscribe { currentInterstitial = null }
    }

    /**
     * A player view without a debug text view returns here, so nothing is bound and isBound stays
     * false.
     */
    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        val debugTextView = playerView.debugTextView ?: return
        isBound = true
        textViewObserver.observe(owner, debugStringLiveData, debugTextView)
        startRefreshing()
    }

    override fun onLifecycleStart() {
        if (isBound) {
            startRefreshing()
        }
    }

    override fun onLifecycleStop() {
        stopRefreshing()
    }

    override fun onLifecycleDestroy() {
        stopRefreshing()
    }

    /**
     * A zero initial delay fills the text at once, and then every REFRESH_INTERVAL_MS on the main
     * thread.
     */
    private fun startRefreshing() {
        // A running refresher is kept, so repeated starts don't stack timers.
        if (refresher?.isDisposed == false) {
            return
        }
        refresher = Observable.interval(0, REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { debugStringLiveData.value = getDebugString() }
    }

    /**
     * Setting the field to null lets the next startRefreshing start a new timer.
     */
    private fun stopRefreshing() {
        refresher?.dispose()
        refresher = null
    }

    /**
     * For example, with 0.5 shown, -0.3 is dropped, -0.8 replaces it because its magnitude is
     * larger, and 0.0 clears it.
     */
    private fun isSignificant(delta: Double, shownDelta: Double): Boolean =
        delta == 0.0 || Math.abs(delta) > Math.abs(shownDelta)

    /**
     * Each entry becomes one line, in this order; an empty entry such as an unset extraString
     * still leaves a blank line.
     */
    fun getDebugString(): String =
        listOf(
            extraString,
            getPlaybackType(),
            getPlayerStateString(),
            getFormatString(),
            subtitleString,
            onboardAudioString,
            getHDMIString(),
            "HDCP: ${getLastKnownHdcpLevel()}",
            "videoDelta: ${SHORT_DECIMAL.format(videoDelta)} audioDelta: ${SHORT_DECIMAL.format(audioDelta)}",
            getBitrate(),
            "allocation size (target): ${getTotalAllocatedMegabytes()}",
            "buffer length ${videoPlayer.totalBufferedDuration}",
            vfpOffsetString,
            decoderRetryString,
            "framerate: ${videoPlayer.frameRate}",
            "activeAspectRatio: ${SHORT_DECIMAL.format(videoPlayer.activeAspectRatio)}",
            getDeviceDisplayResolution(),
            exceptionString
        ).joinToString("\n")

    /**
     * Any playback state outside the four Player constants is shown as "unknown".
     */
    private fun getPlayerStateString(): String {
        val state = when (player.playbackState) {
            Player.STATE_IDLE -> "idle"
            Player.STATE_BUFFERING -> "buffering"
            Player.STATE_READY -> "ready"
            Player.STATE_ENDED -> "ended"
            else -> "unknown"
        }
        return "playWhenReady:${player.playWhenReady} playbackState:$state item:${player.currentMediaItemIndex}"
    }

    /**
     * Gives two lines: the video format, the video range and the decoder's dropped and rendered
     * buffer counts, then the audio format; missing counters leave that part empty.
     */
    private fun getFormatString(): String {
        val video = videoPlayer.videoFormat?.let { "video: ${it.sampleMimeType} ${it.width}x${it.height}" } ?: "video: none"
        val audio = videoPlayer.audioFormat?.let { "audio: ${it.sampleMimeType} ${it.language}" } ?: "audio: none"
        val counters = videoPlayer.videoDecoderCounters?.let {
            "dropped:${it.droppedBufferCount} rendered:${it.renderedOutputBufferCount}"
        } ?: ""
        return "$video ${videoPlayer.videoRange} $counters\n$audio"
    }

    /**
     * Unknown values are passed as -1, and formattedBitrate turns -1 into "0 Kbps" through integer
     * division.
     */
    private fun getBitrate(): String =
        listOf(
            "Format's bitrate:          ${formattedBitrate(videoPlayer.videoFormat?.bitrate ?: -1)}",
            "bitrate estimate:          ${formattedBitrate(videoPlayer.bitrateEstimate)}",
            "bitrate over downloaded:   ${formattedBitrate(videoPlayer.bitrateOverBuffer ?: -1)}",
            "bitrate of DLing chunk(s): ${formattedBitrate(videoPlayer.downloadingBitrate ?: -1)}",
            "historical bitrate:        ${formattedBitrate(videoPlayer.historicalBitrate ?: -1)}"
        ).joinToString("\n")

    /**
     * Integer division by BYTE_TO_MEGA_BYTE truncates: 157,286,400 bytes shows as 150, and null
     * sizes show as 0.
     */
    private fun getTotalAllocatedMegabytes(): String =
        String.format(
            Locale.getDefault(),
            "%,d (%,d)MB",
            (videoPlayer.totalBytesAllocated ?: 0) / BYTE_TO_MEGA_BYTE,
            (videoPlayer.targetBufferSize ?: 0) / BYTE_TO_MEGA_BYTE
        )

    /**
     * The details are read only when the plug state extra is 1; a missing encodings array counts
     * as no encodings, and a missing channel count as -1.
     */
    private fun getHDMIString(): String {
        val hdmiIntent = getHdmiAudioPlugState()
        // When no sticky intent exists yet, HDMI is reported as not connected.
        if (hdmiIntent?.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, 0) != 1) {
            return "No HDMI Connected"
        }
        val audioCapabilities = AudioCapabilities(
            hdmiIntent.getIntArrayExtra(AudioManager.EXTRA_ENCODINGS) ?: intArrayOf(),
            hdmiIntent.getIntExtra(AudioManager.EXTRA_MAX_CHANNEL_COUNT, EXTRA_MAX_CHANNEL_COUNT_DEFAULT)
        )
        return "HDMI Audio: maxChannelCount: ${audioCapabilities.maxChannelCount}" +
            ", JOC: ${audioCapabilities.supportsEncoding(AudioFormat.ENCODING_E_AC3_JOC)}" +
            ", eAC3: ${audioCapabilities.supportsEncoding(AudioFormat.ENCODING_E_AC3)}" +
            ", ACC: ${audioCapabilities.supportsEncoding(AudioFormat.ENCODING_AAC_LC)}" +
            ", AC3: ${audioCapabilities.supportsEncoding(AudioFormat.ENCODING_AC3)}"
    }

    /**
     * Runs once through the lazy onboardAudioString, so this speaker support read is not
     * refreshed.
     */
    private fun getOnboardAudio(): String {
        val builtInSpeakerHasEac3Joc = doesBuiltInSpeakerSupportJoc()
        return "Onboard Audio: EAC3-JOC: ${hasDecoder(MIME_EAC3_JOC)}, EAC3: ${hasDecoder(MIME_EAC3)}, " +
            "AAC: ${hasDecoder(MIME_AAC)}" +
            // Unknown (not a TV, or below API 28) leaves the built-in speaker line out.
            (builtInSpeakerHasEac3Joc?.let { "\nBuiltIn Speaker: EAC3-JOC: $it" } ?: "")
    }

    /**
     * Queries the platform codec list on each call and counts only decoders, matching the MIME
     * type without regard to case.
     */
    private fun hasDecoder(mimeType: String): Boolean =
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { codec ->
            !codec.isEncoder && codec.supportedTypes.any { it.equals(mimeType, ignoreCase = true) }
        }

    /**
     * Each label ends in a space because it is put directly before "asset" in getPlaybackType.
     */
    private fun getPlayListType(playlistType: PlaylistType): String =
        when (playlistType) {
            PlaylistType.LIVE -> "LIVE "
            PlaylistType.VOD -> "VOD "
            PlaylistType.LIVE_COMPLETE -> "live complete "
            PlaylistType.LIVE_SLIDE -> "live slide "
        }

    /**
     * Regular subtitle tracks come before forced ones, so a forced track is shown only when no
     * regular track is selected.
     */
    private fun getSubtitleString(selectedTrackList: TrackList): String {
        val activeSubtitleTrack =
            (selectedTrackList.subtitleTracks + selectedTrackList.forcedSubtitleTracks).firstOrNull()
        return activeSubtitleTrack?.run {
            "$mimeType($languageCode:$label forced:$isForced SDH:$isSDH)"
        } ?: "No active subtitle"
    }

    /**
     * For example, with assets whose indices are 3, 4 and 5 and adAssetIndex 4, this shows "2/3".
     * Without an interstitial the group size is -1, and an index that isn't found shows position
     * 0.
     */
    private fun getPlaybackType(): String {
        if (!videoPlayer.isPlayingAd()) {
            // Outside ads the ad index is reset, so a stale value never shows once an ad ends.
            adAssetIndex = -1
            return "Playing ${playListType}asset (isDynamic:${videoPlayer.isCurrentMediaItemDynamic})"
        }
        val assetSessions = currentInterstitial?.assetSessions
        val groupSize = assetSessions?.size ?: -1
        val assetSession = assetSessions?.find { it.asset.index == adAssetIndex }
        val assetIndexInSequence = assetSessions?.indexOfFirst { it == assetSession } ?: -1
        val info = assetSession?.asset?.run { " $type $subType ${durationMs}Ms" } ?: ""
        return "Playing interstitial(i${videoPlayer.currentAdGroupIndex}) ${assetIndexInSequence + 1}/$groupSize\n" +
            "asset i$adAssetIndex$info"
    }

    private companion object {
        const val REFRESH_INTERVAL_MS = 1000L
        const val EXTRA_MAX_CHANNEL_COUNT_DEFAULT = -1
        /**
         * Equal to 1,048,576, so the "MB" figures are binary megabytes.
         */
        const val BYTE_TO_MEGA_BYTE = 1024 * 1024
        /**
         * Formatted with the default locale, so the decimal separator follows the device, unlike
         * the bitrate lines, which use Locale.US.
         */
        const val SHORT_DECIMAL = "%.2f"
        const val MIME_EAC3_JOC = "audio/eac3-joc"
        const val MIME_EAC3 = "audio/eac3"
        const val MIME_AAC = "audio/mp4a-latm"

        /**
         * A bitrate in kilobits per second (Kbps).
         */
        fun formattedBitrate(bitrate: Number) =
            String.format(Locale.US, "%,d", bitrate.toInt() / 1024) + " Kbps"
    }
}
