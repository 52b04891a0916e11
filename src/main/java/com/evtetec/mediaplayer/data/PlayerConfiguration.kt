package com.evtetec.mediaplayer.data

import android.os.Parcelable
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

/**
 * This class contains player configuration settings for the video player.
 *
 * @param applicationName The name of your application.
 * @param initiallyMuted true if the video should start muted.
 * @param autoHideControlsTimeSeconds The amount of seconds to wait before hiding controls.
 * @param gestureSetting Player gesture settings
 * @param seekBarTickRateMs The seek bar tick rate in milliseconds.
 * @param shouldRequestAudioFocus true if audio focus should be requested.
 * @param shouldToggleSystemBars true if system bars should be toggled along with the controls.
 * @param enableDebugLogs true if debug logs should be shown.
 * @param slideFadeAnimationMs The slide/fade animation time in milliseconds.
 * @param enableChromecast true if Chromecast is enabled.
 * @param prestitialAdTimeoutSeconds The prestitial ad timeout in seconds.
 */
@Parcelize
data class PlayerConfiguration(
    val applicationName: String,
    val initiallyMuted: Boolean = false,
    val autoHideControlsTimeSeconds: Long = 5L,
    val gestureSetting: GestureSetting = GestureSetting(),
    val seekBarTickRateMs: Long = TimeUnit.SECONDS.toMillis(1L),
    val shouldRequestAudioFocus: Boolean = false,
    val shouldToggleSystemBars: Boolean = false,
    val enableDebugLogs: Boolean = false,
    val slideFadeAnimationMs: Long = 250L,
    val enableChromecast: Boolean = false,
    val prestitialAdTimeoutSeconds: Long = 10L
): Parcelable
