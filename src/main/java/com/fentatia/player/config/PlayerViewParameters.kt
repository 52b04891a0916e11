package com.fentatia.player.config

import com.fentatia.player.PlaybackRates
import com.fentatia.player.subtitle.customfont.CustomFontConfiguration

/**
 * How a player view behaves: control timeouts and animations, jump amount, seek bar tick rate,
 * audio focus, subtitles and the other settings that the controller delegates read when they are
 * observed. A default matches the default of the delegate that reads it.
 */
data class PlayerViewParameters(
    val keepScreenOn: Boolean = false,
    val touchControls: Boolean = false,
    val showControlsOnStart: Boolean = false,
    val enableControlAnimations: Boolean = false,
    val enableGestures: Boolean = false,
    val jumpAmountSeconds: Int = 15,
    val controlsHideTimeoutSeconds: Int = 0,
    val controlsQuickHideTimeoutSeconds: Int = 0,
    val mobileAccessibilityControlsHideTimeoutSeconds: Int = 30,
    val controlAnimationShowDuration: Long = 100L,
    val controlAnimationHideDuration: Long = 100L,
    val seekBarTickRateMs: Long = 42L,
    val shouldRequestAudioFocus: Boolean = false,
    val shouldPauseAudioWhenChangingSources: Boolean = false,
    val shouldPauseVideoWhileSeeking: Boolean = false,
    val shouldPauseAdWhileSeeking: Boolean = false,
    val shouldRemoveLeadingZeroFromTime: Boolean = false,
    val shouldShowLoadingViewWhenPlayerIsIdle: Boolean = false,
    val reportInterstitialAsUserWaiting: Boolean = false,
    val pictureInPictureEnabled: Boolean = false,
    val includeMediaSession: Boolean = false,
    val videoBufferCounterThreshold: Double = Double.MAX_VALUE,
    val audioBufferCounterThreshold: Double = Double.MAX_VALUE,
    val playbackRates: PlaybackRates = PlaybackRates(),
    val percentageCompletionNotificationList: List<Int> = emptyList(),
    val customFontConfigurations: List<CustomFontConfiguration> = emptyList(),
    val disabledVTTCssOverrideLanguages: List<String> = emptyList()
)
