/*
 * Configures the base ControllerDelegates with delegates built from ExoVideoPlayer and
 * AnotherExoPlayer, and adds no members of its own. Most parameters are forwarded unchanged, and
 * each view observer defaults to a fresh instance per construction. The default
 * getLastKnownHdcpLevel reads deviceDrmStatus on every call and gives null when deviceDrmStatus is
 * null. The base receives exoDelegates followed by additionalDelegates, so the eight default
 * delegates come ahead of any caller-supplied ones. The class is open, so a subclass can pass its
 * own arguments in turn.
 */
package com.fentatia.player.exo

import android.app.Application
import androidx.media3.common.Player
import com.fentatia.player.ControllerDelegates
import com.fentatia.player.EngineProperties
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerPreferences
import com.fentatia.player.ScrubbingObserverWrapper
import com.fentatia.player.delegates.AdEventDelegate
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.InterstitialReachedDelegate
import com.fentatia.player.delegates.SubtitleRendererDelegate
import com.fentatia.player.delegates.UpcomingProgramBoundaryDelegate
import com.fentatia.player.delegates.livedata.GlideImageLoaderViewObserver
import com.fentatia.player.delegates.livedata.IsActivatedViewObserver
import com.fentatia.player.delegates.livedata.IsClickableViewObserver
import com.fentatia.player.delegates.livedata.IsEnabledViewObserver
import com.fentatia.player.delegates.livedata.IsFocusableViewObserver
import com.fentatia.player.delegates.livedata.IsVisibleViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver
import com.fentatia.player.delegates.livedata.ProgressBarObserver
import com.fentatia.player.delegates.livedata.SeekBarObserver
import com.fentatia.player.delegates.livedata.SetTextViewObserver
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.exo.delegates.SeekToCurrentPositionAfterPausingDelegate
import com.fentatia.player.exo.delegates.recovery.DecoderRecoveryDelegate
import com.fentatia.player.exo.delegates.recovery.DrmPlaybackErrorRecoveryDelegate
import com.fentatia.player.exo.delegates.recovery.RetryDelegate
import com.fentatia.player.media.MediaSessionHolder
import com.fentatia.player.services.mediadrm.DeviceDrmStatus
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.subtitle.textRenderer
import com.jalvivik.androidmediaplugin.PluginRegistry2

/**
 * Passing exoDelegates replaces all eight defaults; to keep them and add more, use
 * additionalDelegates instead. The defaults are built from the same videoPlayer, anotherExoPlayer,
 * events and streamConfig passed here, and textRenderer(streamConfig) is called once while that
 * default list is built. availableCommands defaults to eleven command values. Player.Commands
 * holds them as a set, so their listed order does not matter. errorMapper goes to the base before
 * engineProperties, following the base's positional order. The observers are passed by name,
 * several of them under different parameter names.
 */
open class ExoControllerDelegates(
    application: Application,
    streamConfig: StreamConfig,
    scrubbingObserverWrapper: ScrubbingObserverWrapper,
    videoPlayer: ExoVideoPlayer,
    anotherExoPlayer: AnotherExoPlayer,
    preferences: PlayerPreferences,
    events: PlayerEvents,
    engineProperties: EngineProperties,
    deviceDrmStatus: DeviceDrmStatus?,
    ampProvider: PluginRegistry2?,
    errorMapper: BTMPErrorMapper,
    mediaSessionHolder: MediaSessionHolder,
    getLastKnownHdcpLevel: () -> String? = { deviceDrmStatus?.lastKnownHdcpLevel },
    clickViewObserver: OnClickViewObserver = OnClickViewObserver(),
    textViewObserver: SetTextViewObserver = SetTextViewObserver(),
    enabledViewObserver: IsEnabledViewObserver = IsEnabledViewObserver(),
    activatedViewObserver: IsActivatedViewObserver = IsActivatedViewObserver(),
    progressBarObserver: ProgressBarObserver = ProgressBarObserver(),
    seekBarObserver: SeekBarObserver = SeekBarObserver(),
    focusableViewObserver: IsFocusableViewObserver = IsFocusableViewObserver(),
    clickableViewObserver: IsClickableViewObserver = IsClickableViewObserver(),
    isVisibleViewObserver: IsVisibleViewObserver = IsVisibleViewObserver(),
    glideImageLoaderViewObserver: GlideImageLoaderViewObserver = GlideImageLoaderViewObserver(),
    additionalDelegates: List<ControllerDelegate> = listOf(),
    exoDelegates: List<ControllerDelegate> = listOf(
        SeekToCurrentPositionAfterPausingDelegate(
            anotherExoPlayer,
            events
        ),
        DrmPlaybackErrorRecoveryDelegate(
            videoPlayer,
            anotherExoPlayer,
            events,
            deviceDrmStatus,
            streamConfig
        ),
        DecoderRecoveryDelegate(
            anotherExoPlayer,
            events,
            streamConfig
        ),
        RetryDelegate(
            anotherExoPlayer,
            events,
            streamConfig
        ),
        AdEventDelegate(
            events,
            videoPlayer,
            ampProvider
        ),
        InterstitialReachedDelegate(
            videoPlayer,
            events
        ),
        SubtitleRendererDelegate(
            events,
            textRenderer(streamConfig)
        ),
        UpcomingProgramBoundaryDelegate(
            events,
            videoPlayer
        )
    ),
    // Player.COMMAND_* values
    availableCommands: Player.Commands = Player.Commands.Builder()
        .addAll(1, 5, 11, 12, 16, 17, 18, 21, 34, 28, 30).build()
) : ControllerDelegates(
    application,
    streamConfig,
    scrubbingObserverWrapper,
    videoPlayer,
    anotherExoPlayer,
    preferences,
    events,
    errorMapper,
    engineProperties,
    getLastKnownHdcpLevel,
    mediaSessionHolder,
    availableCommands,
    clickViewObserver = clickViewObserver,
    textViewObserver = textViewObserver,
    enabledViewObserver = enabledViewObserver,
    activatedViewObserver = activatedViewObserver,
    progressBarObserver = progressBarObserver,
    seekBarObserver = seekBarObserver,
    isFocusableViewObserver = focusableViewObserver,
    isClickableViewObserver = clickableViewObserver,
    isVisibleViewObserver = isVisibleViewObserver,
    _glideImageLoaderViewObserver = glideImageLoaderViewObserver,
    additionalDelegates = exoDelegates + additionalDelegates
)
