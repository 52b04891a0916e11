/*
 * Turns a playback exception into a long Android toast that shows the exception's message. Every
 * other callback of the Bindings interface passes its arguments unchanged to the static method of
 * the same name on BindingsDefaults, and it passes this instance first, so the helper works with
 * this object. The only state is the Context given at construction, which only the toast call
 * reads. Because nothing else is stored, callbacks can arrive in any order and none of them
 * depends on an earlier one. To give an event its own behaviour, replace the single forwarding
 * line in its method.
 */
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
     * Kept for the object's whole lifetime, and onPlaybackException is its sole reader, handing it
     * to Toast.makeText. Whatever Context is passed in, whether an Activity or the application,
     * stays reachable for as long as these bindings are.
     */
    private final Context toastContext;

    /**
     * The context is stored without a null check. A null value is not caught here and first
     * reaches Toast.makeText when a playback exception arrives.
     */
    public ToastBindings(Context toastContext) {
        this.toastContext = toastContext;
    }

    /**
     * This is the only callback with its own behaviour. The retryable, recoverable, fatal,
     * network, non-fatal and ad-suppressed error callbacks further down all forward to the
     * defaults, so none of them shows a toast from this class.
     */
    @Override
    public void onPlaybackException(@NonNull BTMPException exception) {
        // makeText and show need a thread with a Looper, normally the main thread; on a plain
        // background thread Android throws instead of showing the toast. The text is getMessage()
        // exactly as returned and is not replaced by any fallback string.
        Toast.makeText(toastContext, exception.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override public void onBrandLogoOverlayUriChanged(@Nullable Uri logoUri) {
        BindingsDefaults.onBrandLogoOverlayUriChanged(this, logoUri);
    }

    /**
     * Forwarded separately from onTimeChanged even though both carry a millisecond position.
     * Neither method calls the other, so each event reaches the helper once.
     */
    @Override
    public void onMsTimeChanged(long newPositionMs) {
        BindingsDefaults.onMsTimeChanged(this, newPositionMs);
    }

    @Override
    public void onTimeChanged(long newPositionMs) {
        BindingsDefaults.onTimeChanged(this, newPositionMs);
    }

    /**
     * Buffered and maximum times pass through untouched. A buffered position of 45000 reaches the
     * helper as 45000, with no clamping against the value last given to onMaxTimeChanged.
     */
    @Override
    public void onBufferedTimeChanged(long newBufferedPositionMs) {
        BindingsDefaults.onBufferedTimeChanged(this, newBufferedPositionMs);
    }

    @Override
    public void onMaxTimeChanged(long newMaxTimeMs) {
        BindingsDefaults.onMaxTimeChanged(this, newMaxTimeMs);
    }

    /**
     * The same TimePair reference is handed on, and this class makes no copy of it.
     */
    @Override
    public void onSeek(@NonNull TimePair timePair) {
        BindingsDefaults.onSeek(this, timePair);
    }

    /**
     * It has no nullness annotation, so lint warns about nothing when null is passed, and the
     * value goes to the helper as it is.
     */
    @Override
    public void onPositionDiscontinuity(PositionDiscontinuity discontinuity) {
        BindingsDefaults.onPositionDiscontinuity(this, discontinuity);
    }

    /**
     * A visibility request and the visible-state report in onControlsVisible are separate
     * callbacks. A request handled here never raises onControlsVisible from this class.
     */
    @Override
    public void onRequestControlsVisibility(@NonNull ControlVisibilityAction action) {
        BindingsDefaults.onRequestControlsVisibility(this, action);
    }

    @Override
    public void onControlsVisible(boolean show) {
        BindingsDefaults.onControlsVisible(this, show);
    }

    @Override
    public void onShowAsLive(boolean asLive) {
        BindingsDefaults.onShowAsLive(this, asLive);
    }

    @Override
    public void onPlaybackIdle() {
        BindingsDefaults.onPlaybackIdle(this);
    }

    @Override
    public void onShutterViewVisible(boolean visible) {
        BindingsDefaults.onShutterViewVisible(this, visible);
    }

    /**
     * The tail-edge flag and the argument-free warning below are forwarded independently, and this
     * class does not derive one from the other.
     */
    @Override
    public void onReachingLiveWindowTailEdge(boolean reachingLiveWindowTailEdge) {
        BindingsDefaults.onReachingLiveWindowTailEdge(this, reachingLiveWindowTailEdge);
    }

    @Override public void onRequestActivityFinish() {
        BindingsDefaults.onRequestActivityFinish(this);
    }

    /**
     * The key code is passed on without filtering. onKeyDown further down and the SimpleKeyEvent
     * variants are separate paths.
     */
    @Override public void onKeyUp(int keyCode) {
        BindingsDefaults.onKeyUp(this, keyCode);
    }

    /**
     * Device volume arrives as an int and player volume, in onPlayerVolumeChanged, as a float.
     * Neither is converted to the other here.
     */
    @Override public void onDeviceVolumeChanged(int volume) {
        BindingsDefaults.onDeviceVolumeChanged(this, volume);
    }

    @Override
    public void onReachingLiveWindowTailEdgeWarning() {
        BindingsDefaults.onReachingLiveWindowTailEdgeWarning(this);
    }

    @Override
    public void onBifFile(BifSpec bifSpec) {
        BindingsDefaults.onBifFile(this, bifSpec);
    }

    @Override
    public void onInterstitialPositionMarkerSet(InterstitialPositionMarker positionMarker) {
        BindingsDefaults.onInterstitialPositionMarkerSet(this, positionMarker);
    }

    @Override
    public void onInterstitialPositionMarkerCrossed(InterstitialPositionMarker positionMarker) {
        BindingsDefaults.onInterstitialPositionMarkerCrossed(this, positionMarker);
    }

    /**
     * Fatal errors take the default path, not the toast in onPlaybackException, so a Throwable
     * delivered here is never shown to the user by this class.
     */
    @Override
    public void onFatalPlaybackException(@NonNull Throwable e) {
        BindingsDefaults.onFatalPlaybackException(this, e);
    }

    /**
     * Drift is a double in seconds and goes through untouched. For example, 0.25 stays 0.25 and is
     * neither rounded to whole seconds nor scaled to milliseconds.
     */
    @Override
    public void onAudioBufferCounterOutOfSync(double seconds) {
        BindingsDefaults.onAudioBufferCounterOutOfSync(this, seconds);
    }

    @Override
    public void onVideoBufferCounterOutOfSync(double seconds) {
        BindingsDefaults.onVideoBufferCounterOutOfSync(this, seconds);
    }

    @Override
    public void onMediaItemFetched(@Nullable MediaItem mediaItem) {
        BindingsDefaults.onMediaItemFetched(this, mediaItem);
    }

    /**
     * Set, reached and clear each forward one PositionMarker reference. This class keeps no marker
     * list, so a marker reached without an earlier set call passes through unnoticed.
     */
    @Override
    public void onPositionMarkerSet(PositionMarker positionMarker) {
        BindingsDefaults.onPositionMarkerSet(this, positionMarker);
    }

    @Override
    public void onPositionMarkerReached(PositionMarker positionMarker) {
        BindingsDefaults.onPositionMarkerReached(this, positionMarker);
    }

    /**
     * Follows the same pattern as the set and reached callbacks: the marker goes to the helper and
     * nothing is recorded here.
     */
    public void onPositionMarkerClear(PositionMarker positionMarker) {
        BindingsDefaults.onPositionMarkerClear(this, positionMarker);
    }

    @Override
    public void onResolvingPreRoll() {
        BindingsDefaults.onResolvingPreRoll(this);
    }

    @Override
    public void onContentResumed(long startTimeMillis) {
        BindingsDefaults.onContentResumed(this, startTimeMillis);
    }

    @Override
    public void onControlsVisibilityLockEvent(@NonNull ControlVisibilityAction.ControlLockEvent controlLockEvent) {
        BindingsDefaults.onControlsVisibilityLockEvent(this, controlLockEvent);
    }

    /**
     * A null SeekableState is allowed and forwarded as is; no previous state is remembered for
     * comparison.
     */
    @Override
    public void onSeekableStateChanged(@Nullable SeekableState seekableState) {
        BindingsDefaults.onSeekableStateChanged(this, seekableState);
    }

    @Override
    public void onShouldShowControls(boolean show) {
        BindingsDefaults.onShouldShowControls(this, show);
    }

    @Override
    public void onLiveMedia(boolean live) {
        BindingsDefaults.onLiveMedia(this, live);
    }

    /**
     * The raw List is forwarded whatever its size, including empty, and its elements are not
     * inspected or typed here.
     */
    @Override
    public void onAssetsReady(@NonNull List assets) {
        BindingsDefaults.onAssetsReady(this, assets);
    }

    @Override
    public void onFetchAssetsError(long fetchErrorTimeMs) {
        BindingsDefaults.onFetchAssetsError(this, fetchErrorTimeMs);
    }

    @Override
    public void onCaptionsExist(boolean captionsExist) {
        BindingsDefaults.onCaptionsExist(this, captionsExist);
    }

    /**
     * The title is passed on with no trimming, length check or change of any kind.
     */
    @Override
    public void onTitleChanged(@NonNull String title) {
        BindingsDefaults.onTitleChanged(this, title);
    }

    @Override
    public void onScrollXEvent(ScrollEvent scrollEvent) {
        BindingsDefaults.onScrollXEvent(this, scrollEvent);
    }

    @Override
    public void onKeyDownKeyEvent(SimpleKeyEvent event) {
        BindingsDefaults.onKeyDownKeyEvent(this, event);
    }

    @Override
    public void onKeyUpKeyEvent(SimpleKeyEvent event) {
        BindingsDefaults.onKeyUpKeyEvent(this, event);
    }

    @Override
    public void onOrientationChanged(int changedTo) {
        BindingsDefaults.onOrientationChanged(this, changedTo);
    }

    @Override
    public void onPlaybackFailureRetryAttempt() {
        BindingsDefaults.onPlaybackFailureRetryAttempt(this);
    }

    /**
     * It takes the same BTMPException type as onPlaybackException but shows no toast. Which of the
     * two the player calls decides whether the user sees the message.
     */
    @Override
    public void onRetryableException(BTMPException exception) {
        BindingsDefaults.onRetryableException(this, exception);
    }

    /**
     * The trick-play position and the active flag below are independent. A position received while
     * inactive is still forwarded.
     */
    @Override
    public void onTrickPlayTimeChanged(long positionMs) {
        BindingsDefaults.onTrickPlayTimeChanged(this, positionMs);
    }

    @Override
    public void onTrickPlayActive(boolean isActive) {
        BindingsDefaults.onTrickPlayActive(this, isActive);
    }

    @Override
    public void onSlowDownload(boolean isSlowDownload) {
        BindingsDefaults.onSlowDownload(this, isSlowDownload);
    }

    /**
     * The schedule is a raw List passed whole. The skip-click callbacks below carry no schedule
     * and do not consult this one.
     */
    @Override
    public void onSkipViewSchedule(List skipViewSchedule) {
        BindingsDefaults.onSkipViewSchedule(this, skipViewSchedule);
    }

    @Override
    public void onSkipIntroClicked() {
        BindingsDefaults.onSkipIntroClicked(this);
    }

    @Override
    public void onSkipRecapClicked() {
        BindingsDefaults.onSkipRecapClicked(this);
    }

    @Override
    public void onSkipCreditsClicked() {
        BindingsDefaults.onSkipCreditsClicked(this);
    }

    @Override
    public void onNewUpNextSchedule(Schedule newUpNextSchedule) {
        BindingsDefaults.onNewUpNextSchedule(this, newUpNextSchedule);
    }

    /**
     * The remaining time is forwarded as given, with no check for zero or negative values.
     */
    @Override
    public void onUpNextTimeRemaining(long remainingTimeMs) {
        BindingsDefaults.onUpNextTimeRemaining(this, remainingTimeMs);
    }

    @Override
    public void onAdTapped() {
        BindingsDefaults.onAdTapped(this);
    }

    /**
     * The click URL is forwarded as a plain string; this class does not parse, check or open it.
     */
    @Override
    public void onAdClicked(String clickUrl) {
        BindingsDefaults.onAdClicked(this, clickUrl);
    }

    @Override
    public void onAdFailed(AdError adError) {
        BindingsDefaults.onAdFailed(this, adError);
    }

    /**
     * The kotlin.Pair is passed whole, and its two components are not unpacked or inspected here.
     */
    @Override
    public void onBeaconError(Pair beaconError) {
        BindingsDefaults.onBeaconError(this, beaconError);
    }

    /**
     * The MotionEvent reference is used only during this call. It is neither stored nor recycled
     * here, so nothing in this class outlives the dispatch that delivered it.
     */
    public void onMotionEvent(MotionEvent motionEvent) {
        BindingsDefaults.onMotionEvent(this, motionEvent);
    }

    @Override
    public void onPlayerTapped() {
        BindingsDefaults.onPlayerTapped(this);
    }

    /**
     * The float volume reaches the helper exactly as given; 0.5f stays 0.5f.
     */
    @Override
    public void onPlayerVolumeChanged(float volume) {
        BindingsDefaults.onPlayerVolumeChanged(this, volume);
    }

    @Override
    public void onMinimizeForPipClicked() {
        BindingsDefaults.onMinimizeForPipClicked(this);
    }

    @Override
    public void onShutterImageUriChanged(Uri uri) {
        BindingsDefaults.onShutterImageUriChanged(this, uri);
    }

    @Override
    public void onBackClicked() {
        BindingsDefaults.onBackClicked(this);
    }

    @Override
    public void onCloseClicked() {
        BindingsDefaults.onCloseClicked(this);
    }

    @Override
    public void onFullScreenClicked(boolean forceFullScreen) {
        BindingsDefaults.onFullScreenClicked(this, forceFullScreen);
    }

    @Override
    public void onUpNextVisibility(boolean show) {
        BindingsDefaults.onUpNextVisibility(this, show);
    }

    /**
     * The subtitle and audio language strings go through unchanged, and neither selection affects
     * the other in this class.
     */
    @Override
    public void onSubtitleLanguageSelected(String language) {
        BindingsDefaults.onSubtitleLanguageSelected(this, language);
    }

    @Override
    public void onAudioLanguageSelected(String language) {
        BindingsDefaults.onAudioLanguageSelected(this, language);
    }

    /**
     * The changed and clicked callbacks both carry the captions flag but stay distinct. A click
     * does not also raise onClosedCaptionsChanged from here.
     */
    @Override
    public void onClosedCaptionsChanged(boolean captionsEnabled) {
        BindingsDefaults.onClosedCaptionsChanged(this, captionsEnabled);
    }

    @Override
    public void onClosedCaptionsClicked(boolean captionsEnabled) {
        BindingsDefaults.onClosedCaptionsClicked(this, captionsEnabled);
    }

    @Override
    public void onNewMedia(Uri mediaUri) {
        BindingsDefaults.onNewMedia(this, mediaUri);
    }

    /**
     * The end and start offsets are forwarded independently, and no check here keeps the start
     * below the end.
     */
    @Override
    public void onEndTimeOffsetMs(long endTimeOffsetMs) {
        BindingsDefaults.onEndTimeOffsetMs(this, endTimeOffsetMs);
    }

    @Override
    public void onStartTimeOffsetMs(long startTimeOffsetMs) {
        BindingsDefaults.onStartTimeOffsetMs(this, startTimeOffsetMs);
    }

    /**
     * The boxed Boolean, null included, is handed on without being unboxed or checked in this
     * method.
     */
    @Override
    public void onReportUserWaiting(Boolean reportWaiting) {
        BindingsDefaults.onReportUserWaiting(this, reportWaiting);
    }

    @Override
    public void onOverlayStringsExtra(String overlayStringsExtra) {
        BindingsDefaults.onOverlayStringsExtra(this, overlayStringsExtra);
    }

    /**
     * The four track-loading stages each forward the same TrackPair type. No per-track state is
     * kept, so an error or completion without a matching start event passes through as is.
     */
    @Override
    public void onCanceledLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDefaults.onCanceledLoadingTrack(this, trackPair);
    }

    @Override
    public void onStartedLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDefaults.onStartedLoadingTrack(this, trackPair);
    }

    @Override
    public void onErrorLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDefaults.onErrorLoadingTrack(this, trackPair);
    }

    @Override
    public void onCompletedLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDefaults.onCompletedLoadingTrack(this, trackPair);
    }

    @Override
    public void onPlaybackEnded() {
        BindingsDefaults.onPlaybackEnded(this);
    }

    @Override
    public void onPlaybackChanged(boolean isPlaying) {
        BindingsDefaults.onPlaybackChanged(this, isPlaying);
    }

    /**
     * Takes no argument and is forwarded independently of onRenderedFirstFrame at the end of the
     * class.
     */
    @Override
    public void onNewMediaFirstFrame() {
        BindingsDefaults.onNewMediaFirstFrame(this);
    }

    @Override
    public void onSeekBarEvent(SeekBarEvent event) {
        BindingsDefaults.onSeekBarEvent(this, event);
    }

    /**
     * As with the other boxed flags, null is forwarded without a check in this class.
     */
    @Override
    public void onSeekBarTouched(Boolean touched) {
        BindingsDefaults.onSeekBarTouched(this, touched);
    }

    @Override
    public void onSeekBarTimeChanged(long newSeekTimeMs) {
        BindingsDefaults.onSeekBarTimeChanged(this, newSeekTimeMs);
    }

    @Override
    public void onSeekBarSecondaryProgress(long secondaryProgressMs) {
        BindingsDefaults.onSeekBarSecondaryProgress(this, secondaryProgressMs);
    }

    @Override
    public void onSeekBarPositionCancelled() {
        BindingsDefaults.onSeekBarPositionCancelled(this);
    }

    /**
     * The force flag is passed through, and this class does not itself compare against the last
     * seek-bar time.
     */
    @Override
    public void onSeekBarPositionCommitted(boolean forceSeekOnSeekBar) {
        BindingsDefaults.onSeekBarPositionCommitted(this, forceSeekOnSeekBar);
    }

    /**
     * byThisMuch goes through unchanged, with no check for zero or negative values. A backward
     * multi-jump of -2 reaches the helper as -2.
     */
    @Override
    public void onSeekBarMultiJumpForward(int byThisMuch) {
        BindingsDefaults.onSeekBarMultiJumpForward(this, byThisMuch);
    }

    @Override
    public void onSeekBarMultiJumpBackward(int byThisMuch) {
        BindingsDefaults.onSeekBarMultiJumpBackward(this, byThisMuch);
    }

    @Override
    public void onSeekBarJumpForward() {
        BindingsDefaults.onSeekBarJumpForward(this);
    }

    @Override
    public void onSeekBarJumpBackward() {
        BindingsDefaults.onSeekBarJumpBackward(this);
    }

    @Override
    public void onSeekBarSeekForward() {
        BindingsDefaults.onSeekBarSeekForward(this);
    }

    @Override
    public void onSeekBarSeekBackward() {
        BindingsDefaults.onSeekBarSeekBackward(this);
    }

    @Override
    public void onSeekBarMarkerEvent(SeekBarMarkerEvents.MarkerEvent event) {
        BindingsDefaults.onSeekBarMarkerEvent(this, event);
    }

    /**
     * The gap list is forwarded raw; its seconds values are not converted to milliseconds here.
     */
    @Override
    public void onExpectedGapsChanged(List expectedIgnoredGapsInSeconds) {
        BindingsDefaults.onExpectedGapsChanged(this, expectedIgnoredGapsInSeconds);
    }

    /**
     * Network failures take the default path and produce no toast here.
     */
    @Override
    public void onNetworkException(Throwable throwable) {
        BindingsDefaults.onNetworkException(this, throwable);
    }

    @Override
    public void onPlayerBuffering(BufferEvent event) {
        BindingsDefaults.onPlayerBuffering(this, event);
    }

    @Override
    public void onPlayerStoppedBuffering() {
        BindingsDefaults.onPlayerStoppedBuffering(this);
    }

    @Override
    public void onMuteClicked(boolean isMuted) {
        BindingsDefaults.onMuteClicked(this, isMuted);
    }

    /**
     * A play/pause request and a play/pause click are separate callbacks carrying the same flag.
     * Neither one triggers the other in this class.
     */
    @Override
    public void onPlayPauseRequested(boolean isPlaying) {
        BindingsDefaults.onPlayPauseRequested(this, isPlaying);
    }

    @Override
    public void onPlayPausedClicked(boolean isPlaying) {
        BindingsDefaults.onPlayPausedClicked(this, isPlaying);
    }

    @Override
    public void onSeekToStartClicked() {
        BindingsDefaults.onSeekToStartClicked(this);
    }

    @Override
    public void onSeekToLiveClicked(boolean isAtLive) {
        BindingsDefaults.onSeekToLiveClicked(this, isAtLive);
    }

    @Override
    public void onHdmiConnectionChanged(boolean isConnected) {
        BindingsDefaults.onHdmiConnectionChanged(this, isConnected);
    }

    /**
     * The units differ by parameter name and nothing converts them. onJump(10) passes 10 as
     * seconds, and onJumpClicked(10000) passes 10000 as milliseconds.
     */
    @Override
    public void onJump(int secondsToJump) {
        BindingsDefaults.onJump(this, secondsToJump);
    }

    @Override
    public void onJumpClicked(int jumpAmountMs) {
        BindingsDefaults.onJumpClicked(this, jumpAmountMs);
    }

    @Override
    public void onMultiJumpForward(int byThisMuch) {
        BindingsDefaults.onMultiJumpForward(this, byThisMuch);
    }

    @Override
    public void onMultiJumpBackward(int byThisMuch) {
        BindingsDefaults.onMultiJumpBackward(this, byThisMuch);
    }

    @Override
    public void onRewind() {
        BindingsDefaults.onRewind(this);
    }

    @Override
    public void onFastForward() {
        BindingsDefaults.onFastForward(this);
    }

    @Override
    public void onPipModeChanged(boolean isInPipMode) {
        BindingsDefaults.onPipModeChanged(this, isInPipMode);
    }

    /**
     * The non-fatal, recoverable and ad-suppressed error callbacks all go to their own defaults,
     * and none of them reaches the toast in onPlaybackException.
     */
    @Override
    public void onNonFatalError(@NonNull Throwable exception) {
        BindingsDefaults.onNonFatalError(this, exception);
    }

    @Override
    public void onRecoverablePlaybackException(@NonNull Throwable exception) {
        BindingsDefaults.onRecoverablePlaybackException(this, exception);
    }

    @Override
    public void onSuppressErrorWhenPlayingAd(@NonNull Throwable throwable) {
        BindingsDefaults.onSuppressErrorWhenPlayingAd(this, throwable);
    }

    /**
     * The frame drop counter arrives as a String and is not parsed to a number here.
     */
    @Override
    public void onVideoFrameProcessingOffset(String playerFrameDropCounter) {
        BindingsDefaults.onVideoFrameProcessingOffset(this, playerFrameDropCounter);
    }

    @Override
    public void onFrameRateChanged(double frameRate) {
        BindingsDefaults.onFrameRateChanged(this, frameRate);
    }

    /**
     * The decoder retry Pair is handed on whole, without its parts being read.
     */
    @Override
    public void onDecoderRetry(Pair decoderRetry) {
        BindingsDefaults.onDecoderRetry(this, decoderRetry);
    }

    @Override
    public void onDroppedDecodeBuffers(int droppedDecodeBuffers) {
        BindingsDefaults.onDroppedDecodeBuffers(this, droppedDecodeBuffers);
    }

    @Override
    public void onEndAd() {
        BindingsDefaults.onEndAd(this);
    }

    @Override
    public void onPauseAd() {
        BindingsDefaults.onPauseAd(this);
    }

    @Override
    public void onCancelAd() {
        BindingsDefaults.onCancelAd(this);
    }

    @Override
    public void onPlayAd() {
        BindingsDefaults.onPlayAd(this);
    }

    @Override
    public void onScrubResult(AdEvents.ScrubResult scrubResult) {
        BindingsDefaults.onScrubResult(this, scrubResult);
    }

    @Override
    public void onAllAdsComplete() {
        BindingsDefaults.onAllAdsComplete(this);
    }

    @Override
    public void onAdMaxTimeChanged(long newMaxMs) {
        BindingsDefaults.onAdMaxTimeChanged(this, newMaxMs);
    }

    @Override
    public void onAdTimeChanged(long newTimeMs) {
        BindingsDefaults.onAdTimeChanged(this, newTimeMs);
    }

    /**
     * The ad count and the remaining-group counts below are ints passed as given. A remaining
     * count of 0 is treated no differently from any other value in this class.
     */
    @Override
    public void onAdChanged(int adCount) {
        BindingsDefaults.onAdChanged(this, adCount);
    }

    @Override
    public void adGroupSkipped(int remainingAdGroups) {
        BindingsDefaults.adGroupSkipped(this, remainingAdGroups);
    }

    @Override
    public void adGroupChanged(int remainingAdGroups) {
        BindingsDefaults.adGroupChanged(this, remainingAdGroups);
    }

    @Override
    public void onResetForNewMedia() {
        BindingsDefaults.onResetForNewMedia(this);
    }

    /**
     * The raw Map is forwarded without iteration, and its keys and values are not inspected here.
     */
    @Override
    public void onCDNAttempt(Map cdnAttempt) {
        BindingsDefaults.onCDNAttempt(this, cdnAttempt);
    }

    @Override
    public void onJumpForward() {
        BindingsDefaults.onJumpForward(this);
    }

    @Override
    public void onJumpBackward() {
        BindingsDefaults.onJumpBackward(this);
    }

    /**
     * The jump amount is not stored in this class. onJumpForward and onJumpBackward carry no
     * amount of their own.
     */
    @Override
    public void onJumpSeekAmountChanged(int jumpSeekTimeMs) {
        BindingsDefaults.onJumpSeekAmountChanged(this, jumpSeekTimeMs);
    }

    @Override
    public void onJumpForwardIgnored() {
        BindingsDefaults.onJumpForwardIgnored(this);
    }

    @Override
    public void onTextRendererChanged(@NonNull TextRendererType textRendererType) {
        BindingsDefaults.onTextRendererChanged(this, textRendererType);
    }

    /**
     * There is no 0 to 100 range check; a value of 101 is forwarded unchanged.
     */
    @Override
    public void onPercentageComplete(int percentageComplete) {
        BindingsDefaults.onPercentageComplete(this, percentageComplete);
    }

    @Override
    public void onKeyDown(int keyCode) {
        BindingsDefaults.onKeyDown(this, keyCode);
    }

    @Override
    public void onPreSeek(long seekPositionMs) {
        BindingsDefaults.onPreSeek(this, seekPositionMs);
    }

    /**
     * Forwards with no argument, and this class keeps no buffering count of its own.
     */
    public void onExcessiveDiscontinuityBuffering() {
        BindingsDefaults.onExcessiveDiscontinuityBuffering(this);
    }

    @Override
    public void onBackPressed() {
        BindingsDefaults.onBackPressed(this);
    }

    /**
     * Each ID3 frame kind has its own callback. A TIT2 or private frame is not also routed through
     * onId3Tag here, so each tag reaches the helper once per call.
     */
    @Override
    public void onTextFrame(@NonNull TextFrameId3Tag textFrameTag) {
        BindingsDefaults.onTextFrame(this, textFrameTag);
    }

    @Override
    public void onTIT2(@NonNull TIT2Id3Tag tit2Id3Tag) {
        BindingsDefaults.onTIT2(this, tit2Id3Tag);
    }

    @Override
    public void onPrivateFrame(@NonNull PrivateFrameId3Tag privateFrameTag) {
        BindingsDefaults.onPrivateFrame(this, privateFrameTag);
    }

    @Override
    public void onId3Tag(@NonNull Id3Tag id3Tag) {
        BindingsDefaults.onId3Tag(this, id3Tag);
    }

    @Override
    public void onPlaybackDeviceInfoChanged(@NonNull PlaybackDeviceInfo playbackDeviceInfo) {
        BindingsDefaults.onPlaybackDeviceInfoChanged(this, playbackDeviceInfo);
    }

    @Override
    public void onEstimatedMaxTime(long estimatedMaxTime) {
        BindingsDefaults.onEstimatedMaxTime(this, estimatedMaxTime);
    }

    /**
     * A null Boolean is allowed by the annotation and forwarded unchanged.
     */
    @Override
    public void onInterstitialVisible(@Nullable Boolean visible) {
        BindingsDefaults.onInterstitialVisible(this, visible);
    }

    @Override
    public void onTrickPlayAvailable(boolean trickPlayAvailable) {
        BindingsDefaults.onTrickPlayAvailable(this, trickPlayAvailable);
    }

    @Override
    public void onUiTouched() {
        BindingsDefaults.onUiTouched(this);
    }

    @Override
    public void onUserLeaveHint() {
        BindingsDefaults.onUserLeaveHint(this);
    }

    @Override
    public void onFormatChanged(@NonNull MediaSourceEvents.TrackPair trackPair) {
        BindingsDefaults.onFormatChanged(this, trackPair);
    }

    /**
     * The cue list goes through as a raw List, empty or not.
     */
    @Override
    public void onDSSSubtitleCue(@NonNull List dssSubtitleCues) {
        BindingsDefaults.onDSSSubtitleCue(this, dssSubtitleCues);
    }

    /**
     * The float rate is passed unchanged, and no check for zero or negative rates happens here.
     */
    @Override
    public void onPlaybackRateChanged(float newRate) {
        BindingsDefaults.onPlaybackRateChanged(this, newRate);
    }

    @Override
    public void onUpNextRequested() {
        BindingsDefaults.onUpNextRequested(this);
    }

    /**
     * Both RxOptional values are forwarded whole, present or empty, and neither is unwrapped in
     * this class.
     */
    @Override
    public void onInterstitialSessionChanged(@NonNull RxOptional interstitialSessionRxOptional) {
        BindingsDefaults.onInterstitialSessionChanged(this, interstitialSessionRxOptional);
    }

    @Override
    public void onActiveInterstitialSessionChanged(@NonNull RxOptional activeInterstitialSession) {
        BindingsDefaults.onActiveInterstitialSessionChanged(this, activeInterstitialSession);
    }

    @Override
    public void onWaitingForUserInteraction(boolean isWaiting) {
        BindingsDefaults.onWaitingForUserInteraction(this, isWaiting);
    }

    /**
     * Fetched, requested and ad playback error events are forwarded independently, and this class
     * does not pair a request with its fetch.
     */
    @Override
    public void onAdPodFetched(@NonNull AdPodFetchedEvent adPodFetchedEvent) {
        BindingsDefaults.onAdPodFetched(this, adPodFetchedEvent);
    }

    @Override
    public void onAdPodRequested(@NonNull AdPodRequestedEvent adPodRequestedEvent) {
        BindingsDefaults.onAdPodRequested(this, adPodRequestedEvent);
    }

    @Override
    public void onAdPlaybackError(@NonNull AdPlaybackEndedEvent adPlaybackEndedEvent) {
        BindingsDefaults.onAdPlaybackError(this, adPlaybackEndedEvent);
    }

    @Override
    public void onOpenMeasurementAssetReady(@NonNull OpenMeasurementAsset asset) {
        BindingsDefaults.onOpenMeasurementAssetReady(this, asset);
    }

    @Override
    public void onShouldContinueBufferingSegments(boolean shouldContinueBufferingSegments) {
        BindingsDefaults.onShouldContinueBufferingSegments(this, shouldContinueBufferingSegments);
    }

    /**
     * The retrieved Pair, the updated list and the active list are separate deliveries, and none
     * of them is cached here for later comparison.
     */
    @Override
    public void onDateRangesRetrieved(@NonNull Pair pair) {
        BindingsDefaults.onDateRangesRetrieved(this, pair);
    }

    @Override
    public void onDateRangesUpdated(@NonNull List dateRanges) {
        BindingsDefaults.onDateRangesUpdated(this, dateRanges);
    }

    @Override
    public void onDateRangeEvent(@NonNull List activeDateRanges) {
        BindingsDefaults.onDateRangeEvent(this, activeDateRanges);
    }

    /**
     * The duration passes through unchanged, separately from onBufferedTimeChanged.
     */
    @Override
    public void onTotalBufferedDurationChanged(long totalBufferedDurationMs) {
        BindingsDefaults.onTotalBufferedDurationChanged(this, totalBufferedDurationMs);
    }

    @Override
    public void onStartTimers() {
        BindingsDefaults.onStartTimers(this);
    }

    @Override
    public void onNewTrackList(@NonNull TrackList newTrackList) {
        BindingsDefaults.onNewTrackList(this, newTrackList);
    }

    @Override
    public void onSelectedTracksChanged(@NonNull TrackList trackList) {
        BindingsDefaults.onSelectedTracksChanged(this, trackList);
    }

    @Override
    public void onPlayListType(@NonNull PlaylistType playlistType) {
        BindingsDefaults.onPlayListType(this, playlistType);
    }

    /**
     * End, flush and clean-up forward independently, and this class imposes no order on them.
     * Because the only field is the context, there is nothing here to reset between sessions.
     */
    @Override
    public void onEndAnalyticsSession() {
        BindingsDefaults.onEndAnalyticsSession(this);
    }

    @Override
    public void onFlushPlayState() {
        BindingsDefaults.onFlushPlayState(this);
    }

    @Override
    public void onCleanUpForNextSession(@NonNull PlayerPlaybackContext playerPlaybackContext) {
        BindingsDefaults.onCleanUpForNextSession(this, playerPlaybackContext);
    }

    /**
     * The MediaPeriodData reference is handed on as received, separately from the argument-free
     * onNewMediaFirstFrame.
     */
    @Override
    public void onRenderedFirstFrame(@NonNull MediaPeriodData firstContent) {
        BindingsDefaults.onRenderedFirstFrame(this, firstContent);
    }
}
