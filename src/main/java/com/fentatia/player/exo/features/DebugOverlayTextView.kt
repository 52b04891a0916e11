/*
 * Builds a multi-line diagnostic report of playback state as a string. The constructor subscribes
 * to player events and keeps their latest results in fields: exception text, the worst video and
 * audio buffer deltas, extra text, subtitle and playlist descriptions, and the active
 * interstitial. The onboard audio and display resolution lines are computed only once, at
 * construction. getDebugString combines those cached fields with values it reads fresh on each
 * call from the player, the HDMI plug intent and the DRM provider. Building the report also
 * changes state: getPlaybackType resets the ad index and group size whenever no ad is playing.
 */
package com.fentatia.player.exo.features

import android.annotation.SuppressLint
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioFormat.ENCODING_AAC_LC
import android.media.AudioFormat.ENCODING_AC3
import android.media.AudioFormat.ENCODING_E_AC3
import android.media.AudioFormat.ENCODING_E_AC3_JOC
import android.media.AudioManager
import android.media.AudioManager.ACTION_HDMI_AUDIO_PLUG
import android.media.AudioManager.EXTRA_ENCODINGS
import android.media.AudioManager.EXTRA_MAX_CHANNEL_COUNT
import android.os.Build
import android.widget.TextView
import androidx.core.content.a_2
import androidx.lifecycle.f_2
import androidx.lifecycle.q
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlaylistType
import com.fentatia.player.VideoPlayer
import com.fentatia.player.exo.AnotherExoPlayer
import com.fentatia.player.exo.conviva.util.getDeviceDisplayResolution
import com.fentatia.player.services.mediadrm.DrmInfoProvider
import com.fentatia.player.tracks.TrackList
import com.fentatia.player.util.isDeviceTV
import com.jalvivik.androidmediaplugin.g_2
import com.google.android.exoplayer2.mediacodec.g0
import com.google.android.exoplayer2.util.i
import io.reactivex.Observable
import java.util.Locale

/**
 * Text view helper that displays detailed player information during playback.
 */
@SuppressLint("CheckResult")
class DebugOverlayTextView(
    val player: VideoPlayer,
    val exoplayer: AnotherExoPlayer,
    textView: TextView,
    events: PlayerEvents,
    private val drmInfoProvider: DrmInfoProvider?
) : i(exoplayer, textView),
    f_2 {

    companion object {
        /**
         * Default passed to getIntExtra when the HDMI intent has no maximum channel count extra.
         */
        const val EXTRA_MAX_CHANNEL_COUNT_DEFAULT = -1
        /**
         * Used in integer division, so values round down: 3,500,000 bytes shows as 3 MB.
         */
        const val BYTE_TO_MEGA_BYTE = 1024 * 1024
        /**
         * Applied with String.format on the receiver, which uses the default locale, unlike
         * formattedBitrate's fixed Locale.US.
         */
        const val SHORT_DECIMAL = "%.2f"

        /**
         * Take a value and return it's raw size in kilobits per second (Kbps).
         */
        fun formattedBitrate(bitrate: Number) =
            String.format(Locale.US, "%,d", bitrate.toInt() / 1024) + " Kbps"
    }

    val context = textView.context
    /**
     * Set and reset only by getPlaybackType: -1 while an ad plays with no known interstitial, 0
     * outside ads.
     */
    private var groupSize = 0
    var exceptionString = ""
    var videoDelta = 0.0
    var audioDelta = 0.0
    var playListType = ""
    var extraString = ""
    var subtitleString = ""
    var vfpOffsetString = ""
    /**
     * Null or 0 means the player's target size has not been read yet. getTargetBufferSize fills it
     * in.
     */
    var cachedTargetBufferSize: Int? = null
    var currentInterstitial: g_2? = null
    var adAssetIndex = -1
    var deviceDisplayResolution: String = ""
    /**
     * Filled once in init and never refreshed, so later changes to audio support do not show.
     */
    var onBoardAudioString: String

    init {
        onBoardAudioString = getOnboardAudio()
        deviceDisplayResolution = getDisplayResolution()

        // Both exception streams write the same field, so the latest message replaces any earlier
        // one. A null message becomes an empty line. Nothing in this class clears it.
        Observable.C0<Throwable>(
            events.onPlaybackException(),
            events.onRecoverablePlaybackException()
        ).e1 { exoplaybackException ->
            exceptionString = exoplaybackException.message ?: ""
        }

        // The predicate passes 0.0 or a value larger in magnitude than the stored one, so the
        // field holds the worst drift since the last reset. For example, 0.3, -0.5, 0.2 leaves
        // -0.5, and a later 0.0 resets it.
        events.debugEvents().onVideoBufferCounterOutOfSync()
            .a0 { it == 0.0 || Math.abs(it) > Math.abs(videoDelta) }
            .e1 { videoDelta = it }

        events.debugEvents().onAudioBufferCounterOutOfSync()
            .a0 { it == 0.0 || Math.abs(it) > Math.abs(audioDelta) }
            .e1 { audioDelta = it }

        events.debugEvents()
            .onOverlayStringExtra()
            .e1 { extraString = it }

        events.debugEvents()
            .onVideoFrameProcessingOffset()
            .e1 { vfpOffsetString = it }

        // Each change of selected tracks replaces the subtitle line using getSubtitleString.
        events.onSelectedTracksChanged().B0(this::getSubtitleString).e1 { subtitleString = it }

        events.onPlayListType().B0(this::getPlayListType).e1 { playListType = it }
        events.adEvents()
            .onActiveInterstitialSessionChanged()
            .e1 {
                // Stores the session's value. getPlaybackType reads it to size and index the
                // interstitial's asset sessions.
                currentInterstitial = it.value
            }
        events.adEvents().onAdChanged().e1 { adAssetIndex = it }
        events.adEvents().onContentResumed().e1 {
            // Clearing it here makes getPlaybackType report a group size of -1 and no asset
            // details if an ad is still reported as playing.
            currentInterstitial = null
        }
    }

    override fun onStart(owner: q) {
        start()
    }

    override fun onStop(owner: q) {
        stop()
    }

    /**
     * Returns null below API P or on non-TV devices, and getOnboardAudio then leaves out the
     * speaker line. Otherwise it returns true only if a built-in speaker output lists E-AC3-JOC.
     * An empty encodings array gives false.
     */
    private fun doesBuildInSpeakerSupportJoc(): Boolean? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && context.isDeviceTV) {
            context.getSystemService(AudioManager::class.java)
                .getDevices(AudioManager.GET_DEVICES_OUTPUTS)
                .any { device ->
                    device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER &&
                        device.encodings.any { encoding -> encoding == AudioFormat.ENCODING_E_AC3_JOC }
                }
        } else {
            null
        }
    }

    /**
     * trimMargin runs after interpolation. The getHdcpState and getBitrate lines carry their own
     * "|" prefixes, so their margins are stripped even though the template lines themselves have
     * none.
     */
    public override fun getDebugString(): String {
        return """|$extraString
                  |${getPlaybackType()}
                  |${super.getDebugString()}
                  |$subtitleString
                  |$onBoardAudioString
                  |${getHDMIString()}
                  ${getHdcpState()}
                  |videoDelta: ${SHORT_DECIMAL.format(videoDelta)} audioDelta: ${
            SHORT_DECIMAL.format(
                audioDelta
            )
        }
                  ${getBitrate()}
                  |allocation size (target): ${getTotalAllocatedMegabytes()}
                  |buffer length ${exoplayer.getTotalBufferedDuration()}
                  |$vfpOffsetString
                  |framerate: ${exoplayer.getVideoFormat()?.t ?: -1}
                  |activeAspectRatio: ${activeAspectRatioString(player)}
                  |$deviceDisplayResolution
                  |$exceptionString""".trimMargin()
    }

    /**
     * Returns the active aspect ratio with two decimals
     */
    private fun activeAspectRatioString(videoPlayer: VideoPlayer) = SHORT_DECIMAL.format(videoPlayer.getActiveAspectRatio())

    /**
     * Starts with a newline so the five rows follow the template line. Each rate goes through
     * formattedBitrate, which divides by 1024: 2,048,000 shows as 2,000 Kbps. A missing video
     * format's -1 becomes 0 Kbps.
     */
    fun getBitrate(): String {
        return """
        |Format's bitrate:          ${formattedBitrate(exoplayer.getVideoFormat()?.i ?: -1)}
        |bitrate estimate:          ${formattedBitrate(exoplayer.getBitrateEstimate())}
        |bitrate over downloaded:   ${formattedBitrate(exoplayer.getBitrateOverBuffer())}
        |bitrate of DLing chunk(s): ${formattedBitrate(exoplayer.getDownloadingBitrate())}
        |historical bitrate:        ${formattedBitrate(exoplayer.getHistoricalBitrate())}"""
    }

    fun getHDMIString(): String {
        // 4 registers the receiver as not exported
        val hdmiIntent = a_2.l(context, null, IntentFilter(ACTION_HDMI_AUDIO_PLUG), 4)
        // Only a "state" extra of exactly 1 counts as connected. A null intent compares null with
        // 1 and gives false.
        val hdmiConnected = hdmiIntent?.getIntExtra("state", 0) == 1

        return if (hdmiConnected) {
            val maxChannelCount = hdmiIntent?.getIntExtra(
                EXTRA_MAX_CHANNEL_COUNT,
                EXTRA_MAX_CHANNEL_COUNT_DEFAULT
            ) ?: -1

            // A missing encodings extra becomes an empty array, so the capability object is still
            // built.
            val encodings = hdmiIntent?.getIntArrayExtra(EXTRA_ENCODINGS) ?: intArrayOf()

            val audioCapabilities = com.google.android.exoplayer2.audio.g_2(encodings, maxChannelCount)

            val joc = ", JOC: ${audioCapabilities.j(ENCODING_E_AC3_JOC)}"
            val eac3 = ", eAC3: ${audioCapabilities.j(ENCODING_E_AC3)}"
            val acc = ", ACC: ${audioCapabilities.j(ENCODING_AAC_LC)}"
            val ac3 = ", AC3: ${audioCapabilities.j(ENCODING_AC3)}"
            "HDMI Audio: maxChannelCount: ${audioCapabilities.g()}$joc$eac3$acc$ac3"
        } else {
            "No HDMI Connected"
        }
    }

    fun getTargetBufferSize(): Int {
        // Reads from the player again while the cached value is 0, so an early zero is not locked
        // in. After the first non-zero read, later changes are ignored.
        if (cachedTargetBufferSize == null || cachedTargetBufferSize == 0) {
            cachedTargetBufferSize = exoplayer.getTargetBufferSize()
        }

        return cachedTargetBufferSize!!
    }

    /**
     * Both figures are whole MB from integer division, with default-locale grouping, for example
     * "12 (64)MB".
     */
    fun getTotalAllocatedMegabytes(): String {
        return String.format(
            Locale.getDefault(),
            "%,d (%,d)MB",
            exoplayer.getTotalBytesAllocated() / BYTE_TO_MEGA_BYTE,
            getTargetBufferSize() / BYTE_TO_MEGA_BYTE
        )
    }

    private fun getPlayListType(playlistType: PlaylistType): String {
        // Each label ends with a space because getPlaybackType puts "asset (" straight after it.
        // Before any playlist event the field is empty.
        return when (playlistType) {
            PlaylistType.LIVE -> "LIVE "
            PlaylistType.VOD -> "VOD "
            PlaylistType.LIVE_COMPLETE -> "live complete "
            PlaylistType.LIVE_SLIDE -> "live slide "
        }
    }

    fun getSubtitleString(selectedTrackList: TrackList): String {
        // Regular subtitle tracks come before forced ones, so a forced track is shown only when no
        // regular track is selected.
        val activeSubtitleTrack =
            (selectedTrackList.subtitleTracks + selectedTrackList.forcedSubtitleTracks).firstOrNull()
        return activeSubtitleTrack?.run {
            "${this.mimeType}(${this.languageCode}:${this.label} " +
                "forced:${this.isForced} SDH:${this.isSDH})"
        } ?: "No active subtitle"
    }

    fun getDisplayResolution() = context.getDeviceDisplayResolution(true)

    fun getOnboardAudio(): String {
        // A non-empty result from the lookup counts as support for that MIME type.
        val hasEac3Joc = g0.s("audio/eac3-joc", false, false).isNotEmpty()
        val hasEac3 = g0.s("audio/eac3", false, false).isNotEmpty()
        val hasAac = g0.s("audio/mp4a-latm", false, false).isNotEmpty()
        val builtinSpeakerHasEac3Joc = doesBuildInSpeakerSupportJoc()

        return "Onboard Audio: EAC3-JOC: $hasEac3Joc, EAC3: $hasEac3, AAC: $hasAac" +
            if (builtinSpeakerHasEac3Joc == null) {
                ""
            } else {
                "\nBuiltIn Speaker: EAC3-JOC: $builtinSpeakerHasEac3Joc"
            }
    }

    fun getHdcpState(): String {
        // The result includes the margin "|" that getDebugString's trimMargin expects. Without a
        // provider the line is empty.
        return drmInfoProvider?.let { "|HDCP: ${it.getLastKnownHdcpLevel()}" } ?: ""
    }

    fun getPlaybackType(): String {
        return if (exoplayer.isPlayingAd()) {
            val currentAdGroupIdx = exoplayer.getCurrentAdGroupIndex()
            // With 3 asset sessions and the matching one at position 1, the text reads "2/3". With
            // no match, indexOfFirst gives -1 and the text reads "0/3".
            groupSize = currentInterstitial?.assetSessions?.size ?: -1
            val assetSession = currentInterstitial?.assetSessions?.find {
                it.asset.d() == adAssetIndex
            }

            currentInterstitial?.interstitial
            val asset = assetSession?.asset
            val assetIndexInSequence = currentInterstitial?.assetSessions?.indexOfFirst {
                it == assetSession
            } ?: -1
            val info = asset?.run {
                " ${this.i()} ${this.h()} ${this.b()}Ms"
            } ?: ""
            "Playing interstitial(i$currentAdGroupIdx) null ${assetIndexInSequence + 1}/$groupSize\n" +
                "asset i$adAssetIndex$info"
        } else {
            // Resetting here clears the ad index left by onAdChanged once ads end. The manifest
            // shows as null when it is not the expected HLS type.
            adAssetIndex = -1
            groupSize = 0
            "Playing $playListType" +
                "asset (${(exoplayer.getCurrentManifest() as? com.google.android.exoplayer2.source.hls.g_2)?.c?.d} " +
                "isDynamic:${exoplayer.isCurrentMediaItemDynamic()})"
        }
    }
}
