/*
 * Assembles the player's controller behaviour from many small ControllerDelegate objects and then
 * wires them all to a view in one pass. The constructor takes the player, its events, preferences,
 * stream configuration and a set of view observers, and builds the delegate list, giving each
 * delegate only the pieces it uses. Observers created once here are shared by every view delegate
 * that receives them, so one OnClickViewObserver instance serves all clickable controls. Building
 * the list attaches nothing. A caller must later call observe with a lifecycle owner, the
 * PlayerView and its parameters, and that call hands them to each delegate in list order.
 */
package com.fentatia.player

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import com.fentatia.player.ads.AdLearnMoreViewDelegate
import com.fentatia.player.ads.ExcessiveAdBufferingTimeoutDelegate
import com.fentatia.player.ads.InsertionTimeRemainingTextViewDelegate
import com.fentatia.player.bif.BifBitmapManager
import com.fentatia.player.bif.BifFactory
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.AudioRecoveryDelegate
import com.fentatia.player.delegates.AwaitUserInteractionDelegate
import com.fentatia.player.delegates.CaptionsDelegate
import com.fentatia.player.delegates.CloseViewDelegate
import com.fentatia.player.delegates.ClosedCaptionViewDelegate
import com.fentatia.player.delegates.ContentAdvisoryDelegate
import com.fentatia.player.delegates.ControllerDelegate
import com.fentatia.player.delegates.ControlsTimerDelegate
import com.fentatia.player.delegates.ControlsViewDelegate
import com.fentatia.player.delegates.DateRangeDelegate
import com.fentatia.player.delegates.FastForwardInputDelegate
import com.fentatia.player.delegates.FatalPlaybackExceptionDelegate
import com.fentatia.player.delegates.FullScreenViewDelegate
import com.fentatia.player.delegates.HDMIBroadcastDelegate
import com.fentatia.player.delegates.JumpBackwardViewDelegate
import com.fentatia.player.delegates.JumpDelegate
import com.fentatia.player.delegates.JumpForwardViewDelegate
import com.fentatia.player.delegates.JumpingPermittedDelegate
import com.fentatia.player.delegates.LifecycleEndingPauseDelegate
import com.fentatia.player.delegates.LiveAndVodViewsDelegate
import com.fentatia.player.delegates.LiveIndicatorViewDelegate
import com.fentatia.player.delegates.LoadingIndicatorDelegate
import com.fentatia.player.delegates.MediaSessionDelegate
import com.fentatia.player.delegates.MediaStuckConfiguration
import com.fentatia.player.delegates.MediaStuckDelegate
import com.fentatia.player.delegates.NearLiveWindowLiveEdgeDelegate
import com.fentatia.player.delegates.NearLiveWindowTailEdgeDelegate
import com.fentatia.player.delegates.NoisyAudioDelegate
import com.fentatia.player.delegates.OpenMeasurementDelegate
import com.fentatia.player.delegates.PauseWhileSeekingDelegate
import com.fentatia.player.delegates.PercentageCompletionDelegate
import com.fentatia.player.delegates.PerformanceMonitoringDelegate
import com.fentatia.player.delegates.PlayPauseViewDelegate
import com.fentatia.player.delegates.PositionReachedDelegate
import com.fentatia.player.delegates.PreSeekDelegate
import com.fentatia.player.delegates.PreferredAudioAndSubtitleDelegate
import com.fentatia.player.delegates.ReconnectionDelegate
import com.fentatia.player.delegates.RemainingTimeTextViewDelegate
import com.fentatia.player.delegates.RewindInputDelegate
import com.fentatia.player.delegates.SeekBarTimeAndElapsedTimeTextViewDelegate
import com.fentatia.player.delegates.SeekToLiveViewDelegate
import com.fentatia.player.delegates.SeekToStartViewDelegate
import com.fentatia.player.delegates.ShowHideViewsWhileSeekingDelegate
import com.fentatia.player.delegates.ShutterViewDelegate
import com.fentatia.player.delegates.SkipViewDelegate
import com.fentatia.player.delegates.StopDelegate
import com.fentatia.player.delegates.TickerDelegate
import com.fentatia.player.delegates.TimeProgressBarDelegate
import com.fentatia.player.delegates.TimeSeekBarDelegate
import com.fentatia.player.delegates.TitleTextViewDelegate
import com.fentatia.player.delegates.TotalTimeTextViewDelegate
import com.fentatia.player.delegates.UpNextTimeDelegate
import com.fentatia.player.delegates.VideoPlayerLifecycleDelegate
import com.fentatia.player.delegates.VideoSizeDelegate
import com.fentatia.player.delegates.buffer.BufferCounterDelegate
import com.fentatia.player.delegates.buffer.ExcessiveBufferingTimeoutDelegate
import com.fentatia.player.delegates.buffer.ExcessiveDiscontinuityBufferDelegate
import com.fentatia.player.delegates.buffer.HideViewsWhileBufferingDelegate
import com.fentatia.player.delegates.buffer.ShouldContinueBufferingSegmentsDelegate
import com.fentatia.player.delegates.debug.DebugOverlayDelegate
import com.fentatia.player.delegates.debug.getHdmiAudioPlugState
import com.fentatia.player.delegates.debug.doesBuiltInSpeakerSupportJoc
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
import com.fentatia.player.delegates.seek.SeekKeyDownConfiguration
import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate
import com.fentatia.player.delegates.seekbar.SeekBarMarkerDelegate
import com.fentatia.player.delegates.seekbar.SeekStartTimeTextViewDelegate
import com.fentatia.player.delegates.touch.PlayerTouchedDelegate
import com.fentatia.player.delegates.trickplay.FollowProgressBarDelegate
import com.fentatia.player.delegates.trickplay.SpeedIndicatorsDelegate
import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.media.MediaSessionHolder
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.util.accessibilityNavigationEnabled
import com.fentatia.player.util.getDeviceDisplayResolution
import com.fentatia.player.util.isDeviceTV

/**
 * Holds the full list of controller delegates built from the given dependencies. The default for
 * delegates is an expression over the earlier parameters and is evaluated only when the caller
 * omits that argument. Passing delegates explicitly replaces the whole built list, so
 * additionalDelegates and the observer parameters then have no effect on it. With the default,
 * additionalDelegates come first and the built-in ones follow. Timeouts named in seconds are
 * widened with toLong, so an Int of 30 becomes 30L. The discontinuity limit is passed in
 * milliseconds, unchanged.
 */
@Suppress("LongParameterList")
class ControllerDelegates(
    application: Application,
    streamConfig: StreamConfig,
    scrubbingObserverWrapper: ScrubbingObserverWrapper,
    videoPlayer: VideoPlayer,
    player: Player,
    preferences: PlayerPreferences,
    events: PlayerEvents,
    errorMapper: BTMPErrorMapper,
    engineProperties: EngineProperties,
    getLastKnownHdcpLevel: () -> String,
    mediaSessionHolder: MediaSessionHolder,
    availableCommands: Player.Commands,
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
    val delegates: List<ControllerDelegate> = additionalDelegates + listOf(
        AdLearnMoreViewDelegate(clickViewObserver, events.insertionEvents()),
        InsertionTimeRemainingTextViewDelegate(videoPlayer, textViewObserver, events),
        CaptionsDelegate(events),
        ClosedCaptionViewDelegate(
            videoPlayer,
            events,
            preferences,
            isVisibleViewObserver,
            activatedViewObserver,
            clickViewObserver
        ),
        CloseViewDelegate(clickViewObserver, events),
        ControlsViewDelegate(application.isDeviceTV, videoPlayer, events),
        FastForwardInputDelegate(activatedViewObserver, clickViewObserver, events),
        FullScreenViewDelegate(events, clickViewObserver, activatedViewObserver),
        JumpBackwardViewDelegate(clickViewObserver, enabledViewObserver, events, videoPlayer),
        JumpForwardViewDelegate(clickViewObserver, enabledViewObserver, events, videoPlayer),
        LiveIndicatorViewDelegate(activatedViewObserver, enabledViewObserver, events),
        LoadingIndicatorDelegate(isVisibleViewObserver, videoPlayer, events),
        PlayPauseViewDelegate(
            clickViewObserver,
            enabledViewObserver,
            activatedViewObserver,
            videoPlayer,
            events
        ),
        PlayerTouchedDelegate(events),
        PreSeekDelegate(videoPlayer, events),
        RampSeekAndSkipDelegate(
            scrubbingObserverWrapper,
            videoPlayer,
            events,
            SeekKeyDownConfiguration.fromStreamConfig(streamConfig)
        ),
        RemainingTimeTextViewDelegate(textViewObserver, videoPlayer, events),
        RewindInputDelegate(activatedViewObserver, clickViewObserver, events),
        SeekBarMarkerDelegate(events),
        SeekBarTimeAndElapsedTimeTextViewDelegate(textViewObserver, videoPlayer, events),
        SeekStartTimeTextViewDelegate(isVisibleViewObserver, videoPlayer, events),
        SeekToLiveViewDelegate(clickViewObserver, activatedViewObserver, videoPlayer, events),
        SeekToStartViewDelegate(
            clickViewObserver,
            enabledViewObserver,
            activatedViewObserver,
            focusableViewObserver,
            clickableViewObserver,
            videoPlayer,
            events
        ),
        ShutterViewDelegate(isVisibleViewObserver, glideImageLoaderViewObserver, events),
        SkipViewDelegate(videoPlayer, events),
        SpeedIndicatorsDelegate(events, isVisibleViewObserver),
        TimeProgressBarDelegate(progressBarObserver, videoPlayer, events),
        TimeSeekBarDelegate(
            seekBarObserver,
            enabledViewObserver,
            videoPlayer,
            events,
            scrubbingObserverWrapper
        ),
        TitleTextViewDelegate(textViewObserver, events),
        TotalTimeTextViewDelegate(textViewObserver, events),
        TrickPlayImageViewDelegate(
            factory = BifFactory(),
            manager = BifBitmapManager(),
            player = videoPlayer,
            events = events
        ),
        VideoSizeDelegate(events),
        FollowProgressBarDelegate(events),
        DebugOverlayDelegate(
            player,
            videoPlayer,
            events,
            getLastKnownHdcpLevel,
            { getHdmiAudioPlugState(application) },
            {
                // This call sits in a lambda, like the HDMI audio and built-in speaker checks
                // beside it. The debug overlay therefore reads the display resolution each time it
                // invokes the function, rather than once when the delegate list is built, and
                // every invocation queries the application again. Each of these lambdas captures
                // the application, so the overlay can reach it without holding it as a separate
                // argument. The limitResolutionToHdr10CapableDisplay flag is fixed to true here,
                // so the overlay only ever receives the result for that setting.
                application.getDeviceDisplayResolution(
                    limitResolutionToHdr10CapableDisplay = true
                )
            },
            { doesBuiltInSpeakerSupportJoc(application) },
            textViewObserver
        ),
        AudioRecoveryDelegate(videoPlayer, player, events, streamConfig),
        PerformanceMonitoringDelegate(videoPlayer, events),
        AwaitUserInteractionDelegate(
            videoPlayer,
            events,
            streamConfig.awaitUserInteractionAfterOnStop
        ),
        BufferCounterDelegate(videoPlayer, events, streamConfig.enableBufferCounter),
        ControlsTimerDelegate(application.accessibilityNavigationEnabled(), application.isDeviceTV, events),
        DateRangeDelegate(events, videoPlayer),
        ExcessiveBufferingTimeoutDelegate(
            streamConfig.excessiveBufferingTimeoutS.toLong(),
            errorMapper,
            videoPlayer,
            events
        ),
        ExcessiveAdBufferingTimeoutDelegate(
            streamConfig.excessiveAdBufferingTimeoutS.toLong(),
            errorMapper,
            videoPlayer,
            events
        ),
        ExcessiveDiscontinuityBufferDelegate(
            events, streamConfig.excessiveDiscontinuityBufferingTimeoutMs
        ),
        FatalPlaybackExceptionDelegate(events, videoPlayer),
        HDMIBroadcastDelegate(application, videoPlayer, events),
        HideViewsWhileBufferingDelegate(videoPlayer, events),
        ContentAdvisoryDelegate(videoPlayer, events),
        JumpDelegate(videoPlayer, events),
        JumpingPermittedDelegate(videoPlayer, events),
        NearLiveWindowLiveEdgeDelegate(
            closeToOuterEdgeThresholdMs = streamConfig.closeToLiveEdgeThresholdMs,
            liveEdgeThresholdMs = streamConfig.liveEdgeThresholdMs,
            player = videoPlayer,
            events = events
        ),
        NearLiveWindowTailEdgeDelegate(
            liveTailEdgeThresholdMs = streamConfig.liveTailEdgeThresholdMs,
            liveTailEdgeWarningResetThresholdMs = streamConfig.liveTailEdgeWarningResetThresholdMs,
            player = videoPlayer,
            events = events
        ),
        NoisyAudioDelegate(videoPlayer, events),
        PauseWhileSeekingDelegate(videoPlayer, events),
        PercentageCompletionDelegate(events),
        PositionReachedDelegate(videoPlayer, events),
        PreferredAudioAndSubtitleDelegate(events, preferences),
        LifecycleEndingPauseDelegate(videoPlayer, events),
        LiveAndVodViewsDelegate(events),
        MediaStuckDelegate(
            MediaStuckConfiguration(
                enabled = streamConfig.mediaStuckErrorEnabled,
                mediaStuckCheckFrequencyMs = streamConfig.mediaStuckCheckFrequencyMs,
                mediaStuckFailedCheckBeforeError = streamConfig.mediaStuckFailedCheckBeforeError,
                considerVideoBuffer = streamConfig.mediaStuckErrorConsiderVideoBuffer,
                considerAudioBuffer = streamConfig.mediaStuckErrorConsiderAudioBuffer,
                considerTimeline = streamConfig.mediaStuckErrorConsiderTimeline
            ),
            errorMapper,
            videoPlayer,
            events
        ),
        ReconnectionDelegate(
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager,
            videoPlayer,
            events
        ),
        ShouldContinueBufferingSegmentsDelegate(videoPlayer, events),
        ShowHideViewsWhileSeekingDelegate(events),
        StopDelegate(videoPlayer, events),
        TickerDelegate(videoPlayer, events),
        UpNextTimeDelegate(events),
        VideoPlayerLifecycleDelegate(videoPlayer),
        OpenMeasurementDelegate(
            applicationContext = application,
            openMeasurementSdkEnabled = streamConfig.openMeasurementSdkEnabled,
            openMeasurementSdkPartnerName = engineProperties.openMeasurementSdkPartnerName,
            videoPlayer = videoPlayer,
            playerEvents = events
        ),
        MediaSessionDelegate(
            application,
            videoPlayer,
            player,
            events,
            destroyMediaSession = streamConfig.destroyMediaSession,
            mediaSessionHolder,
            availableCommands
        )
    ),
) {

    // Connects every delegate to the given lifecycle owner and player view. Until this runs, none
    // of the delegates built by the constructor is attached to a view or a lifecycle. Each
    // delegate receives the same three arguments and decides for itself what to bind. This method
    // keeps no state of its own and returns nothing. It does not record that it has already run,
    // so calling it twice calls observe on every delegate twice. The delegate list is fixed at
    // construction, so a view passed here is served by the same delegate instances on every call.
    fun observe(
        lifecycleOwner: LifecycleOwner,
        playerView: PlayerView,
        playerViewParameters: PlayerViewParameters
    ) {
        // Iterates in list order. With the default list, any additionalDelegates are wired before
        // the built-in ones, and the built-ins follow the order written in the constructor,
        // starting with AdLearnMoreViewDelegate and ending with MediaSessionDelegate. An empty
        // list makes this loop do nothing. No exception is caught here. If one delegate's observe
        // throws, the loop ends at that point and the delegates after it in the list are not
        // observed for this call.
        delegates.forEach { delegate ->
            delegate.observe(lifecycleOwner, playerView, playerViewParameters)
        }
    }
}
