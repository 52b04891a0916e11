package com.fentatia.player.bindings;

import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentatia.player.ControlVisibilityAction;
import com.fentatia.player.PlaylistType;
import com.fentatia.player.ads.AdError;
import com.fentatia.player.ads.AdEvents;
import com.fentatia.player.ads.MediaPeriodData;
import com.fentatia.player.ads.OpenMeasurementAsset;
import com.fentatia.player.analytics.PlayerPlaybackContext;
import com.fentatia.player.bif.BifSpec;
import com.fentatia.player.delegates.buffer.BufferEvent;
import com.fentatia.player.delegates.seek.SeekBarEvent;
import com.fentatia.player.delegates.seek.SeekableState;
import com.fentatia.player.error.BTMPException;
import com.fentatia.player.event.Schedule;
import com.fentatia.player.id3.Id3Tag;
import com.fentatia.player.id3.PrivateFrameId3Tag;
import com.fentatia.player.id3.TIT2Id3Tag;
import com.fentatia.player.id3.TextFrameId3Tag;
import com.fentatia.player.player.PlaybackDeviceInfo;
import com.fentatia.player.player.tracks.MediaSourceEvents;
import com.fentatia.player.seekbar.SeekBarMarkerEvents;
import com.fentatia.player.subtitle.TextRendererType;
import com.fentatia.player.tracks.TrackList;
import com.fentatia.player.util.InterstitialPositionMarker;
import com.fentatia.player.util.PositionDiscontinuity;
import com.fentatia.player.util.PositionMarker;
import com.fentatia.player.util.RxOptional;
import com.fentatia.player.util.ScrollEvent;
import com.fentatia.player.util.SimpleKeyEvent;
import com.fentatia.player.util.TimePair;
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent;
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent;
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent;
import com.jalnovo.sdk.media.MediaItem;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Shows playback exceptions as toasts; every other event falls through to the
 * interface's default handling.
 */
public class ToastBindings implements Bindings {
    /**
     * Held for the whole life of this object. If an Activity context is passed, that Activity
     * stays reachable for as long as these bindings are registered.
     */
    private final Context toastContext;

    /**
     * The context is stored as given and only read when a toast is built. A null context is not
     * caught here and only surfaces when the first exception is shown.
     */
    public ToastBindings(Context toastContext) {
        this.toastContext = toastContext;
    }

    /**
     * This is the only event with its own behaviour. Fatal, retryable, recoverable, network and
     * non-fatal errors all take the default path below, so none of them shows a toast.
     */
    @Override
    public void onPlaybackException(@NonNull BTMPException exception) {
        // Toast.makeText and show must run on a thread with a prepared Looper, normally the main
        // thread. Android throws a RuntimeException otherwise. Callers that deliver this event
        // from a background thread must hop to the main thread first. LENGTH_LONG keeps the text
        // up for the platform's long duration. Repeated exceptions queue one toast after another
        // rather than replacing the one on screen.
        Toast.makeText(toastContext, exception.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Every override below forwards to the static BindingsDefaults helper and passes this as the
     * receiver. Any dispatch the default makes runs against this instance, so it still reaches
     * onPlaybackException.
     */
    @Override public void onBrandLogoOverlayUriChanged(@Nullable Uri logoUri) {
        BindingsDispatcher.onBrandLogoOverlayUriChanged(this, logoUri);
    }

    @Override
    public void onMsTimeChanged(long newPositionMs) {
        BindingsDispatcher.onMsTimeChanged(this, newPositionMs);
    }

    @Override
    public void onTimeChanged(long newPositionMs) {
        BindingsDispatcher.onTimeChanged(this, newPositionMs);
    }

    @Override
    public void onBufferedTimeChanged(long newBufferedPositionMs) {
        BindingsDispatcher.onBufferedTimeChanged(this, newBufferedPositionMs);
    }

    @Override
    public void onMaxTimeChanged(long newMaxTimeMs) {
        BindingsDispatcher.onMaxTimeChanged(this, newMaxTimeMs);
    }

    @Override
    public void onSeek(@NonNull TimePair timePair) {
        BindingsDispatcher.onSeek(this, timePair);
    }

    @Override
    public void onPositionDiscontinuity(PositionDiscontinuity discontinuity) {
        BindingsDispatcher.onPositionDiscontinuity(this, discontinuity);
    }

    @Override
    public void onRequestControlsVisibility(@NonNull ControlVisibilityAction action) {
        BindingsDispatcher.onRequestControlsVisibility(this, action);
    }

    @Override
    public void onControlsVisible(boolean show) {
        BindingsDispatcher.onControlsVisible(this, show);
    }

    @Override
    public void onShowAsLive(boolean asLive) {
        BindingsDispatcher.onShowAsLive(this, asLive);
    }

    @Override
    public void onPlaybackIdle() {
        BindingsDispatcher.onPlaybackIdle(this);
    }

    @Override
    public void onShutterViewVisible(boolean visible) {
        BindingsDispatcher.onShutterViewVisible(this, visible);
    }

    @Override
    public void onReachingLiveWindowTailEdge(boolean reachingLiveWindowTailEdge) {
        BindingsDispatcher.onReachingLiveWindowTailEdge(this, reachingLiveWindowTailEdge);
    }

    @Override public void onRequestActivityFinish() {
        BindingsDispatcher.onRequestActivityFinish(this);
    }

    @Override public void onKeyUp(int keyCode) {
        BindingsDispatcher.onKeyUp(this, keyCode);
    }

    @Override public void onDeviceVolumeChanged(int volume) {
        BindingsDispatcher.onDeviceVolumeChanged(this, volume);
    }

    @Override
    public void onReachingLiveWindowTailEdgeWarning() {
        BindingsDispatcher.onReachingLiveWindowTailEdgeWarning(this);
    }

    @Override
    public void onBifFile(BifSpec bifSpec) {
        BindingsDispatcher.onBifFile(this, bifSpec);
    }

    @Override
    public void onInterstitialPositionMarkerSet(InterstitialPositionMarker positionMarker) {
        BindingsDispatcher.onInterstitialPositionMarkerSet(this, positionMarker);
    }

    @Override
    public void onInterstitialPositionMarkerCrossed(InterstitialPositionMarker positionMarker) {
        BindingsDispatcher.onInterstitialPositionMarkerCrossed(this, positionMarker);
    }

    /**
     * Fatal errors do not toast here, even though onPlaybackException does. To surface them as
     * well, change this override.
     */
    @Override
    public void onFatalPlaybackException(@NonNull Throwable e) {
        BindingsDispatcher.onFatalPlaybackException(this, e);
    }

    /**
     * The offset is in seconds as a double. It is forwarded without rounding.
     */
    @Override
    public void onAudioBufferCounterOutOfSync(double seconds) {
        BindingsDispatcher.onAudioBufferCounterOutOfSync(this, seconds);
    }

    @Override
    public void onVideoBufferCounterOutOfSync(double seconds) {
        BindingsDispatcher.onVideoBufferCounterOutOfSync(this, seconds);
    }

    /**
     * A null MediaItem is allowed by the annotation and is passed on unchanged.
     */
    @Override
    public void onMediaItemFetched(@Nullable MediaItem mediaItem) {
        BindingsDispatcher.onMediaItemFetched(this, mediaItem);
    }

    @Override
    public void onPositionMarkerSet(PositionMarker positionMarker) {
        BindingsDispatcher.onPositionMarkerSet(this, positionMarker);
    }

    @Override
    public void onPositionMarkerReached(PositionMarker positionMarker) {
        BindingsDispatcher.onPositionMarkerReached(this, positionMarker);
    }

    public void onPositionMarkerClear(PositionMarker positionMarker) {
        BindingsDispatcher.onPositionMarkerClear(this, positionMarker);
    }

    @Override
    public void onResolvingPreRoll() {
        BindingsDispatcher.onResolvingPreRoll(this);
    }

    @Override
    public void onContentResumed(long startTimeMillis) {
        BindingsDispatcher.onContentResumed(this, startTimeMillis);
    }

    @Override
    public void onControlsVisibilityLockEvent(@NonNull ControlVisibilityAction.ControlLockEvent controlLockEvent) {
        BindingsDispatcher.onControlsVisibilityLockEvent(this, controlLockEvent);
    }

    /**
     * A null SeekableState is allowed and forwarded without a check.
     */
    @Override
    public void onSeekableStateChanged(@Nullable SeekableState seekableState) {
        BindingsDispatcher.onSeekableStateChanged(this, seekableState);
    }

    @Override
    public void onShouldShowControls(boolean show) {
        BindingsDispatcher.onShouldShowControls(this, show);
    }

    @Override
    public void onLiveMedia(boolean live) {
        BindingsDispatcher.onLiveMedia(this, live);
    }

    /**
     * The raw List type is passed through unchanged. The element type is whatever
     * BindingsDispatcher.onAssetsReady expects.
     */
    @Override
    public void onAssetsReady(@NonNull List assets) {
        BindingsDispatcher.onAssetsReady(this, assets);
    }

    @Override
    public void onFetchAssetsError(long fetchErrorTimeMs) {
        BindingsDispatcher.onFetchAssetsError(this, fetchErrorTimeMs);
    }

    @Override
    public void onCaptionsExist(boolean captionsExist) {
        BindingsDispatcher.onCaptionsExist(this, captionsExist);
    }

    @Override
    public void onTitleChanged(@NonNull String title) {
        BindingsDispatcher.onTitleChanged(this, title);
    }

    @Override
    public void onScrollXEvent(ScrollEvent scrollEvent) {
        BindingsDispatcher.onScrollXEvent(this, scrollEvent);
    }

    @Override
    public void onKeyDownKeyEvent(SimpleKeyEvent event) {
        BindingsDispatcher.onKeyDownKeyEvent(this, event);
    }

    @Override
    public void onKeyUpKeyEvent(SimpleKeyEvent event) {
        BindingsDispatcher.onKeyUpKeyEvent(this, event);
    }

    @Override
    public void onOrientationChanged(int changedTo) {
        BindingsDispatcher.onOrientationChanged(this, changedTo);
    }

    @Override
    public void onPlaybackFailureRetryAttempt() {
        BindingsDispatcher.onPlaybackFailureRetryAttempt(this);
    }

    /**
     * A retryable BTMPException goes to the default, not to the toast in onPlaybackException. Only
     * exceptions delivered through that method are displayed.
     */
    @Override
    public void onRetryableException(BTMPException exception) {
        BindingsDispatcher.onRetryableException(this, exception);
    }

    @Override
    public void onTrickPlayTimeChanged(long positionMs) {
        BindingsDispatcher.onTrickPlayTimeChanged(this, positionMs);
    }

    @Override
    public void onTrickPlayActive(boolean isActive) {
        BindingsDispatcher.onTrickPlayActive(this, isActive);
    }

    @Override
    public void onSlowDownload(boolean isSlowDownload) {
        BindingsDispatcher.onSlowDownload(this, isSlowDownload);
    }

    /**
     * Raw List, forwarded as received. No copying or filtering happens at this layer.
     */
    @Override
    public void onSkipViewSchedule(List skipViewSchedule) {
        BindingsDispatcher.onSkipViewSchedule(this, skipViewSchedule);
    }

    @Override
    public void onSkipIntroClicked() {
        BindingsDispatcher.onSkipIntroClicked(this);
    }

    @Override
    public void onSkipRecapClicked() {
        BindingsDispatcher.onSkipRecapClicked(this);
    }

    @Override
    public void onSkipCreditsClicked() {
        BindingsDispatcher.onSkipCreditsClicked(this);
    }

    @Override
    public void onNewUpNextSchedule(Schedule newUpNextSchedule) {
        BindingsDispatcher.onNewUpNextSchedule(this, newUpNextSchedule);
    }

    @Override
    public void onUpNextTimeRemaining(long remainingTimeMs) {
        BindingsDispatcher.onUpNextTimeRemaining(this, remainingTimeMs);
    }

    @Override
    public void onAdTapped() {
        BindingsDispatcher.onAdTapped(this);
    }

    @Override
    public void onAdClicked(String clickUrl) {
        BindingsDispatcher.onAdClicked(this, clickUrl);
    }

    @Override
    public void onAdFailed(AdError adError) {
        BindingsDispatcher.onAdFailed(this, adError);
    }

    /**
     * kotlin.Pair is used raw, so the component types are fixed only by the default
     * implementation.
     */
    @Override
    public void onBeaconError(Pair beaconError) {
        BindingsDispatcher.onBeaconError(this, beaconError);
    }

    public void onMotionEvent(MotionEvent motionEvent) {
        BindingsDispatcher.onMotionEvent(this, motionEvent);
    }

    @Override
    public void onPlayerTapped() {
        BindingsDispatcher.onPlayerTapped(this);
    }

    @Override
    public void onPlayerVolumeChanged(float volume) {
        BindingsDispatcher.onPlayerVolumeChanged(this, volume);
    }

    @Override
    public void onMinimizeForPipClicked() {
        BindingsDispatcher.onMinimizeForPipClicked(this);
    }

    @Override
    public void onShutterImageUriChanged(Uri uri) {
        BindingsDispatcher.onShutterImageUriChanged(this, uri);
    }

    @Override
    public void onBackClicked() {
        BindingsDispatcher.onBackClicked(this);
    }

    @Override
    public void onCloseClicked() {
        BindingsDispatcher.onCloseClicked(this);
    }

    @Override
    public void onFullScreenClicked(boolean forceFullScreen) {
        BindingsDispatcher.onFullScreenClicked(this, forceFullScreen);
    }

    @Override
    public void onUpNextVisibility(boolean show) {
        BindingsDispatcher.onUpNextVisibility(this, show);
    }

    @Override
    public void onSubtitleLanguageSelected(String language) {
        BindingsDispatcher.onSubtitleLanguageSelected(this, language);
    }

    @Override
    public void onAudioLanguageSelected(String language) {
        BindingsDispatcher.onAudioLanguageSelected(this, language);
    }

    @Override
    public void onClosedCaptionsChanged(boolean captionsEnabled) {
        BindingsDispatcher.onClosedCaptionsChanged(this, captionsEnabled);
    }

    @Override
    public void onClosedCaptionsClicked(boolean captionsEnabled) {
        BindingsDispatcher.onClosedCaptionsClicked(this, captionsEnabled);
    }

    @Override
    public void onNewMedia(Uri mediaUri) {
        BindingsDispatcher.onNewMedia(this, mediaUri);
    }

    @Override
    public void onEndTimeOffsetMs(long endTimeOffsetMs) {
        BindingsDispatcher.onEndTimeOffsetMs(this, endTimeOffsetMs);
    }

    @Override
    public void onStartTimeOffsetMs(long startTimeOffsetMs) {
        BindingsDispatcher.onStartTimeOffsetMs(this, startTimeOffsetMs);
    }

    /**
     * A boxed Boolean, so null can reach the default unchanged. This class never unboxes it.
     */
    @Override
    public void onReportUserWaiting(Boolean reportWaiting) {
        BindingsDispatcher.onReportUserWaiting(this, reportWaiting);
    }

    @Override
    public void onOverlayStringsExtra(String overlayStringsExtra) {
        BindingsDispatcher.onOverlayStringsExtra(this, overlayStringsExtra);
    }

    @Override
    public void onCanceledLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onCanceledLoadingTrack(this, trackPair);
    }

    @Override
    public void onStartedLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onStartedLoadingTrack(this, trackPair);
    }

    @Override
    public void onErrorLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onErrorLoadingTrack(this, trackPair);
    }

    @Override
    public void onCompletedLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onCompletedLoadingTrack(this, trackPair);
    }

    @Override
    public void onPlaybackEnded() {
        BindingsDispatcher.onPlaybackEnded(this);
    }

    @Override
    public void onPlaybackChanged(boolean isPlaying) {
        BindingsDispatcher.onPlaybackChanged(this, isPlaying);
    }

    @Override
    public void onNewMediaFirstFrame() {
        BindingsDispatcher.onNewMediaFirstFrame(this);
    }

    @Override
    public void onSeekBarEvent(SeekBarEvent event) {
        BindingsDispatcher.onSeekBarEvent(this, event);
    }

    /**
     * Boxed Boolean, passed straight through. A null value is not converted to false here.
     */
    @Override
    public void onSeekBarTouched(Boolean touched) {
        BindingsDispatcher.onSeekBarTouched(this, touched);
    }

    @Override
    public void onSeekBarTimeChanged(long newSeekTimeMs) {
        BindingsDispatcher.onSeekBarTimeChanged(this, newSeekTimeMs);
    }

    @Override
    public void onSeekBarSecondaryProgress(long secondaryProgressMs) {
        BindingsDispatcher.onSeekBarSecondaryProgress(this, secondaryProgressMs);
    }

    @Override
    public void onSeekBarPositionCancelled() {
        BindingsDispatcher.onSeekBarPositionCancelled(this);
    }

    @Override
    public void onSeekBarPositionCommitted(boolean forceSeekOnSeekBar) {
        BindingsDispatcher.onSeekBarPositionCommitted(this, forceSeekOnSeekBar);
    }

    @Override
    public void onSeekBarMultiJumpForward(int byThisMuch) {
        BindingsDispatcher.onSeekBarMultiJumpForward(this, byThisMuch);
    }

    @Override
    public void onSeekBarMultiJumpBackward(int byThisMuch) {
        BindingsDispatcher.onSeekBarMultiJumpBackward(this, byThisMuch);
    }

    @Override
    public void onSeekBarJumpForward() {
        BindingsDispatcher.onSeekBarJumpForward(this);
    }

    @Override
    public void onSeekBarJumpBackward() {
        BindingsDispatcher.onSeekBarJumpBackward(this);
    }

    @Override
    public void onSeekBarSeekForward() {
        BindingsDispatcher.onSeekBarSeekForward(this);
    }

    @Override
    public void onSeekBarSeekBackward() {
        BindingsDispatcher.onSeekBarSeekBackward(this);
    }

    @Override
    public void onSeekBarMarkerEvent(SeekBarMarkerEvents.MarkerEvent event) {
        BindingsDispatcher.onSeekBarMarkerEvent(this, event);
    }

    /**
     * The list holds gaps in seconds, per the parameter name. It is forwarded unchanged.
     */
    @Override
    public void onExpectedGapsChanged(List expectedIgnoredGapsInSeconds) {
        BindingsDispatcher.onExpectedGapsChanged(this, expectedIgnoredGapsInSeconds);
    }

    @Override
    public void onNetworkException(Throwable throwable) {
        BindingsDispatcher.onNetworkException(this, throwable);
    }

    @Override
    public void onPlayerBuffering(BufferEvent event) {
        BindingsDispatcher.onPlayerBuffering(this, event);
    }

    @Override
    public void onPlayerStoppedBuffering() {
        BindingsDispatcher.onPlayerStoppedBuffering(this);
    }

    @Override
    public void onMuteClicked(boolean isMuted) {
        BindingsDispatcher.onMuteClicked(this, isMuted);
    }

    @Override
    public void onPlayPauseRequested(boolean isPlaying) {
        BindingsDispatcher.onPlayPauseRequested(this, isPlaying);
    }

    @Override
    public void onPlayPausedClicked(boolean isPlaying) {
        BindingsDispatcher.onPlayPausedClicked(this, isPlaying);
    }

    @Override
    public void onSeekToStartClicked() {
        BindingsDispatcher.onSeekToStartClicked(this);
    }

    @Override
    public void onSeekToLiveClicked(boolean isAtLive) {
        BindingsDispatcher.onSeekToLiveClicked(this, isAtLive);
    }

    @Override
    public void onHdmiConnectionChanged(boolean isConnected) {
        BindingsDispatcher.onHdmiConnectionChanged(this, isConnected);
    }

    /**
     * The amount is in seconds, per the parameter name. It is passed on unscaled.
     */
    @Override
    public void onJump(int secondsToJump) {
        BindingsDispatcher.onJump(this, secondsToJump);
    }

    /**
     * The value is in milliseconds, unlike onJump, whose parameter is in seconds. No conversion
     * happens in this class.
     */
    @Override
    public void onJumpClicked(int jumpAmountMs) {
        BindingsDispatcher.onJumpClicked(this, jumpAmountMs);
    }

    @Override
    public void onMultiJumpForward(int byThisMuch) {
        BindingsDispatcher.onMultiJumpForward(this, byThisMuch);
    }

    @Override
    public void onMultiJumpBackward(int byThisMuch) {
        BindingsDispatcher.onMultiJumpBackward(this, byThisMuch);
    }

    @Override
    public void onRewind() {
        BindingsDispatcher.onRewind(this);
    }

    @Override
    public void onFastForward() {
        BindingsDispatcher.onFastForward(this);
    }

    @Override
    public void onPipModeChanged(boolean isInPipMode) {
        BindingsDispatcher.onPipModeChanged(this, isInPipMode);
    }

    @Override
    public void onNonFatalError(@NonNull Throwable exception) {
        BindingsDispatcher.onNonFatalError(this, exception);
    }

    @Override
    public void onRecoverablePlaybackException(@NonNull Throwable exception) {
        BindingsDispatcher.onRecoverablePlaybackException(this, exception);
    }

    @Override
    public void onSuppressErrorWhenPlayingAd(@NonNull Throwable throwable) {
        BindingsDispatcher.onSuppressErrorWhenPlayingAd(this, throwable);
    }

    /**
     * Despite its name, the parameter is a String. It is forwarded untouched.
     */
    @Override
    public void onVideoFrameProcessingOffset(String playerFrameDropCounter) {
        BindingsDispatcher.onVideoFrameProcessingOffset(this, playerFrameDropCounter);
    }

    @Override
    public void onFrameRateChanged(double frameRate) {
        BindingsDispatcher.onFrameRateChanged(this, frameRate);
    }

    /**
     * Raw kotlin.Pair, handed to the default as-is.
     */
    @Override
    public void onDecoderRetry(Pair decoderRetry) {
        BindingsDispatcher.onDecoderRetry(this, decoderRetry);
    }

    @Override
    public void onDroppedDecodeBuffers(int droppedDecodeBuffers) {
        BindingsDispatcher.onDroppedDecodeBuffers(this, droppedDecodeBuffers);
    }

    @Override
    public void onEndAd() {
        BindingsDispatcher.onEndAd(this);
    }

    @Override
    public void onPauseAd() {
        BindingsDispatcher.onPauseAd(this);
    }

    @Override
    public void onCancelAd() {
        BindingsDispatcher.onCancelAd(this);
    }

    @Override
    public void onPlayAd() {
        BindingsDispatcher.onPlayAd(this);
    }

    @Override
    public void onScrubResult(AdEvents.ScrubResult scrubResult) {
        BindingsDispatcher.onScrubResult(this, scrubResult);
    }

    @Override
    public void onAllAdsComplete() {
        BindingsDispatcher.onAllAdsComplete(this);
    }

    @Override
    public void onAdMaxTimeChanged(long newMaxMs) {
        BindingsDispatcher.onAdMaxTimeChanged(this, newMaxMs);
    }

    @Override
    public void onAdTimeChanged(long newTimeMs) {
        BindingsDispatcher.onAdTimeChanged(this, newTimeMs);
    }

    @Override
    public void onAdChanged(int adCount) {
        BindingsDispatcher.onAdChanged(this, adCount);
    }

    @Override
    public void adGroupSkipped(int remainingAdGroups) {
        BindingsDispatcher.adGroupSkipped(this, remainingAdGroups);
    }

    @Override
    public void adGroupChanged(int remainingAdGroups) {
        BindingsDispatcher.adGroupChanged(this, remainingAdGroups);
    }

    @Override
    public void onResetForNewMedia() {
        BindingsDispatcher.onResetForNewMedia(this);
    }

    /**
     * Raw Map, forwarded without inspection.
     */
    @Override
    public void onCDNAttempt(Map cdnAttempt) {
        BindingsDispatcher.onCDNAttempt(this, cdnAttempt);
    }

    @Override
    public void onJumpForward() {
        BindingsDispatcher.onJumpForward(this);
    }

    @Override
    public void onJumpBackward() {
        BindingsDispatcher.onJumpBackward(this);
    }

    @Override
    public void onJumpSeekAmountChanged(int jumpSeekTimeMs) {
        BindingsDispatcher.onJumpSeekAmountChanged(this, jumpSeekTimeMs);
    }

    @Override
    public void onJumpForwardIgnored() {
        BindingsDispatcher.onJumpForwardIgnored(this);
    }

    @Override
    public void onTextRendererChanged(@NonNull TextRendererType textRendererType) {
        BindingsDispatcher.onTextRendererChanged(this, textRendererType);
    }

    @Override
    public void onPercentageComplete(int percentageComplete) {
        BindingsDispatcher.onPercentageComplete(this, percentageComplete);
    }

    @Override
    public void onKeyDown(int keyCode) {
        BindingsDispatcher.onKeyDown(this, keyCode);
    }

    @Override
    public void onPreSeek(long seekPositionMs) {
        BindingsDispatcher.onPreSeek(this, seekPositionMs);
    }

    public void onExcessiveDiscontinuityBuffering() {
        BindingsDispatcher.onExcessiveDiscontinuityBuffering(this);
    }

    @Override
    public void onBackPressed() {
        BindingsDispatcher.onBackPressed(this);
    }

    @Override
    public void onTextFrame(@NonNull TextFrameId3Tag textFrameTag) {
        BindingsDispatcher.onTextFrame(this, textFrameTag);
    }

    @Override
    public void onTIT2(@NonNull TIT2Id3Tag tit2Id3Tag) {
        BindingsDispatcher.onTIT2(this, tit2Id3Tag);
    }

    @Override
    public void onPrivateFrame(@NonNull PrivateFrameId3Tag privateFrameTag) {
        BindingsDispatcher.onPrivateFrame(this, privateFrameTag);
    }

    @Override
    public void onId3Tag(@NonNull Id3Tag id3Tag) {
        BindingsDispatcher.onId3Tag(this, id3Tag);
    }

    @Override
    public void onPlaybackDeviceInfoChanged(@NonNull PlaybackDeviceInfo playbackDeviceInfo) {
        BindingsDispatcher.onPlaybackDeviceInfoChanged(this, playbackDeviceInfo);
    }

    @Override
    public void onEstimatedMaxTime(long estimatedMaxTime) {
        BindingsDispatcher.onEstimatedMaxTime(this, estimatedMaxTime);
    }

    /**
     * Nullable Boolean, forwarded as-is. Null handling belongs to the default.
     */
    @Override
    public void onInterstitialVisible(@Nullable Boolean visible) {
        BindingsDispatcher.onInterstitialVisible(this, visible);
    }

    @Override
    public void onTrickPlayAvailable(boolean trickPlayAvailable) {
        BindingsDispatcher.onTrickPlayAvailable(this, trickPlayAvailable);
    }

    @Override
    public void onUiTouched() {
        BindingsDispatcher.onUiTouched(this);
    }

    @Override
    public void onUserLeaveHint() {
        BindingsDispatcher.onUserLeaveHint(this);
    }

    @Override
    public void onFormatChanged(@NonNull MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onFormatChanged(this, trackPair);
    }

    @Override
    public void onDSSSubtitleCue(@NonNull List dssSubtitleCues) {
        BindingsDispatcher.onDSSSubtitleCue(this, dssSubtitleCues);
    }

    @Override
    public void onPlaybackRateChanged(float newRate) {
        BindingsDispatcher.onPlaybackRateChanged(this, newRate);
    }

    @Override
    public void onUpNextRequested() {
        BindingsDispatcher.onUpNextRequested(this);
    }

    /**
     * The RxOptional wrapper is forwarded as-is. The empty and present cases are both left to the
     * default.
     */
    @Override
    public void onInterstitialSessionChanged(@NonNull RxOptional interstitialSessionRxOptional) {
        BindingsDispatcher.onInterstitialSessionChanged(this, interstitialSessionRxOptional);
    }

    @Override
    public void onActiveInterstitialSessionChanged(@NonNull RxOptional activeInterstitialSession) {
        BindingsDispatcher.onActiveInterstitialSessionChanged(this, activeInterstitialSession);
    }

    @Override
    public void onWaitingForUserInteraction(boolean isWaiting) {
        BindingsDispatcher.onWaitingForUserInteraction(this, isWaiting);
    }

    @Override
    public void onAdPodFetched(@NonNull AdPodFetchedEvent adPodFetchedEvent) {
        BindingsDispatcher.onAdPodFetched(this, adPodFetchedEvent);
    }

    @Override
    public void onAdPodRequested(@NonNull AdPodRequestedEvent adPodRequestedEvent) {
        BindingsDispatcher.onAdPodRequested(this, adPodRequestedEvent);
    }

    @Override
    public void onAdPlaybackError(@NonNull AdPlaybackEndedEvent adPlaybackEndedEvent) {
        BindingsDispatcher.onAdPlaybackError(this, adPlaybackEndedEvent);
    }

    @Override
    public void onOpenMeasurementAssetReady(@NonNull OpenMeasurementAsset asset) {
        BindingsDispatcher.onOpenMeasurementAssetReady(this, asset);
    }

    @Override
    public void onShouldContinueBufferingSegments(boolean shouldContinueBufferingSegments) {
        BindingsDispatcher.onShouldContinueBufferingSegments(this, shouldContinueBufferingSegments);
    }

    @Override
    public void onDateRangesRetrieved(@NonNull Pair pair) {
        BindingsDispatcher.onDateRangesRetrieved(this, pair);
    }

    @Override
    public void onDateRangesUpdated(@NonNull List dateRanges) {
        BindingsDispatcher.onDateRangesUpdated(this, dateRanges);
    }

    @Override
    public void onDateRangeEvent(@NonNull List activeDateRanges) {
        BindingsDispatcher.onDateRangeEvent(this, activeDateRanges);
    }

    @Override
    public void onTotalBufferedDurationChanged(long totalBufferedDurationMs) {
        BindingsDispatcher.onTotalBufferedDurationChanged(this, totalBufferedDurationMs);
    }

    @Override
    public void onStartTimers() {
        BindingsDispatcher.onStartTimers(this);
    }

    @Override
    public void onNewTrackList(@NonNull TrackList newTrackList) {
        BindingsDispatcher.onNewTrackList(this, newTrackList);
    }

    @Override
    public void onSelectedTracksChanged(@NonNull TrackList trackList) {
        BindingsDispatcher.onSelectedTracksChanged(this, trackList);
    }

    @Override
    public void onPlayListType(@NonNull PlaylistType playlistType) {
        BindingsDispatcher.onPlayListType(this, playlistType);
    }

    @Override
    public void onEndAnalyticsSession() {
        BindingsDispatcher.onEndAnalyticsSession(this);
    }

    @Override
    public void onFlushPlayState() {
        BindingsDispatcher.onFlushPlayState(this);
    }

    @Override
    public void onCleanUpForNextSession(@NonNull PlayerPlaybackContext playerPlaybackContext) {
        BindingsDispatcher.onCleanUpForNextSession(this, playerPlaybackContext);
    }

    @Override
    public void onRenderedFirstFrame(@NonNull MediaPeriodData firstContent) {
        BindingsDispatcher.onRenderedFirstFrame(this, firstContent);
    }
}
