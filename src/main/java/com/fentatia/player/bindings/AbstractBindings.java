/*
 * Supplies a base implementation of the player's Bindings callbacks in which each overridden
 * method hands its arguments, unchanged and in the same order, to the static BindingsDispatcher
 * method of the same name, with the instance itself as the first argument. Because `this` is the
 * runtime object, the dispatcher receives the concrete subclass instance, not a separate wrapper.
 * A subclass that overrides a callback without calling super takes that callback away from the
 * dispatcher, while one that calls super keeps the dispatcher's handling as well. The class
 * declares no fields, so it holds no state between calls and needs no order of calls; each forward
 * runs on whatever thread the caller used.
 */
package com.fentatia.player.bindings;

import android.net.Uri;
import android.view.MotionEvent;
import com.fentatia.player.ControlVisibilityAction;
import com.fentatia.player.PlaylistType;
import com.fentatia.player.ads.AdError;
import com.fentatia.player.ads.AdEvents;
import com.fentatia.player.ads.MediaPeriodData;
import com.fentatia.player.ads.OpenMeasurementAsset;
import com.fentatia.player.analytics.PlayerPlaybackContext;
import com.fentatia.player.bif.BifSpec;
import com.fentatia.player.daterange.DateRange;
import com.fentatia.player.delegates.buffer.BufferEvent;
import com.fentatia.player.delegates.seek.SeekBarEvent;
import com.fentatia.player.delegates.seek.SeekableState;
import com.fentatia.player.error.BTMPException;
import com.fentatia.player.event.Schedule;
import com.fentatia.player.event.SkipViewSchedule;
import com.fentatia.player.id3.Id3Tag;
import com.fentatia.player.id3.PrivateFrameId3Tag;
import com.fentatia.player.id3.TIT2Id3Tag;
import com.fentatia.player.id3.TextFrameId3Tag;
import com.fentatia.player.player.PlaybackDeviceInfo;
import com.fentatia.player.player.tracks.MediaSourceEvents;
import com.fentatia.player.seekbar.SeekBarMarkerEvents;
import com.fentatia.player.subtitle.DSSCue;
import com.fentatia.player.subtitle.TextRendererType;
import com.fentatia.player.tracks.TrackList;
import com.fentatia.player.util.InterstitialPositionMarker;
import com.fentatia.player.util.PositionDiscontinuity;
import com.fentatia.player.util.PositionMarker;
import com.fentatia.player.util.RxOptional;
import com.fentatia.player.util.ScrollEvent;
import com.fentatia.player.util.Segment;
import com.fentatia.player.util.SimpleKeyEvent;
import com.fentatia.player.util.TimePair;
import com.jalvivik.androidmediaplugin.data.DateRange2;
import com.jalvivik.androidmediaplugin.AssetSession2;
import com.jalvivik.androidmediaplugin.InterstitialSession2;
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData;
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdServerRequest;
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPlaybackEndedEvent;
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent;
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodRequestedEvent;
import com.jalnovo.sdk.media.MediaItem;
import java.util.List;
import java.util.Map;
import kotlin.Pair;
import org.joda.time.DateTime;

/**
 * A base for bindings that handle a few of the player's callbacks: every callback forwards to the static
 * BindingsDispatcher method of the same name, passing the bindings as the first argument, as
 * {@link Bindings#EMPTY} does, so a subclass overrides only those it handles. A method added to the
 * interface must also get an override here, following the same forwarding pattern so the dispatcher sees every
 * call. It adds the lifecycle's stop, which the player's owner calls when its screen stops.
 */
@Deprecated
public abstract class AbstractBindings implements Bindings {

    /** The screen that owns the player stopped; nothing to do by default. */
    public void onLifecycleStop() {
        // Nothing to do by default, as the dispatcher's defaults.
    }

    /**
     * Overriding this method without a super call stops the dispatcher from seeing playback
     * exceptions for that subclass only; every other callback in this class still forwards, since
     * each override here is independent of the others.
     */
    @Override
    public void onPlaybackException(BTMPException t) {
        // Passing this means the dispatcher receives the bindings themselves, not a per-call
        // object; for EMPTY, anything that compares bindings by identity sees a single shared
        // receiver.
        BindingsDispatcher.onPlaybackException(this, t);
    }

    /**
     * The count is a plain int handed over as given. Nothing here checks its sign or adds it to
     * earlier counts, so a subclass that wants a running total, say 3 and then 5 giving 8, has to
     * keep that total itself.
     */
    @Override
    public void onDroppedDecodeBuffers(int count) {
        BindingsDispatcher.onDroppedDecodeBuffers(this, count);
    }

    /**
     * No null check is made before the forward, so a null Uri reaches the dispatcher as readily as
     * a real one; an override that reads the Uri should test it first.
     */
    @Override
    public void onNewMedia(Uri mediaUrl) {
        BindingsDispatcher.onNewMedia(this, mediaUrl);
    }

    @Override
    public void onTitleChanged(String title) {
        BindingsDispatcher.onTitleChanged(this, title);
    }

    @Override
    public void onOverlayStringsExtra(String extra) {
        BindingsDispatcher.onOverlayStringsExtra(this, extra);
    }

    /**
     * The video and audio buffer-counter callbacks are separate forwards with the same double
     * argument, so a subclass can handle the two apart. A fractional value such as 0.5 reaches the
     * dispatcher without rounding.
     */
    @Override
    public void onVideoBufferCounterOutOfSync(double minutesOutOfSync) {
        BindingsDispatcher.onVideoBufferCounterOutOfSync(this, minutesOutOfSync);
    }

    @Override
    public void onAudioBufferCounterOutOfSync(double minutesOutOfSync) {
        BindingsDispatcher.onAudioBufferCounterOutOfSync(this, minutesOutOfSync);
    }

    /**
     * The offset arrives as a String and is not parsed here, so whatever text the caller sends,
     * numeric or not, reaches the dispatcher unchanged.
     */
    @Override
    public void onVideoFrameProcessingOffset(String offset) {
        BindingsDispatcher.onVideoFrameProcessingOffset(this, offset);

    }

    /**
     * No range is enforced on the percentage: a value such as 105 or -1 is forwarded exactly like
     * 50, so any clamping to 0..100 must happen in an override or in the dispatcher.
     */
    @Override
    public void onPercentageComplete(int percentageComplete) {
        BindingsDispatcher.onPercentageComplete(this, percentageComplete);
    }

    @Override
    public void onPlaybackChanged(boolean isPlaying) {
        BindingsDispatcher.onPlaybackChanged(this, isPlaying);
    }

    /**
     * onPreSeek takes a bare long position while onSeek below takes a TimePair. They are
     * independent forwards, so nothing here ties one call to the other or checks that they come in
     * pairs or in that order.
     */
    @Override
    public void onPreSeek(long currentPosition) {
        BindingsDispatcher.onPreSeek(this, currentPosition);
    }

    @Override
    public void onSeek(TimePair seekTime) {
        BindingsDispatcher.onSeek(this, seekTime);
    }

    @Override
    public void onWaitingForUserInteraction(boolean instantStart) {
        BindingsDispatcher.onWaitingForUserInteraction(this, instantStart);
    }

    @Override
    public void onPlaybackEnded() {
        BindingsDispatcher.onPlaybackEnded(this);
    }

    @Override
    public void onResolvingPreRoll() {
        BindingsDispatcher.onResolvingPreRoll(this);
    }

    /**
     * The four track-loading callbacks for started, completed, canceled and error loads each
     * forward only the TrackPair they are given. This class keeps no record of loads in flight, so
     * a subclass that wants to match a start with its outcome must track that itself.
     */
    @Override
    public void onStartedLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onStartedLoadingTrack(this, trackPair);
    }

    @Override
    public void onCompletedLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onCompletedLoadingTrack(this, trackPair);
    }

    @Override
    public void onCanceledLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onCanceledLoadingTrack(this, trackPair);
    }

    @Override
    public void onErrorLoadingTrack(MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onErrorLoadingTrack(this, trackPair);
    }

    @Override
    public void onLiveMedia(boolean live) {
        BindingsDispatcher.onLiveMedia(this, live);
    }

    @Override
    public void onFormatChanged(MediaSourceEvents.TrackPair trackPair) {
        BindingsDispatcher.onFormatChanged(this, trackPair);
    }

    // The kotlin Pair of two boxed Integers is passed through unchanged. Either component may
    // be null as far as the type allows, so it should not be unboxed without a check.
    @Override
    public void onDecoderRetry(Pair<Integer, Integer> trackType) {
        BindingsDispatcher.onDecoderRetry(this, trackType);
    }

    /**
     * onTimeChanged and onMsTimeChanged both take a long, but they are separate forwards and
     * nothing here converts one value into the other; a subclass handling both must not assume
     * they arrive together.
     */
    @Override
    public void onTimeChanged(long time) {
        BindingsDispatcher.onTimeChanged(this, time);
    }

    @Override
    public void onScrubResult(AdEvents.ScrubResult scrubResult) {
        BindingsDispatcher.onScrubResult(this, scrubResult);
    }

    @Override
    public void onClosedCaptionsClicked(boolean showingCC) {
        BindingsDispatcher.onClosedCaptionsClicked(this, showingCC);
    }

    @Override
    public void onFetchAssetsError(long errorCount) {
        BindingsDispatcher.onFetchAssetsError(this, errorCount);
    }

    /**
     * The offset is forwarded as a signed int with no scaling, clamping or sign check, so a
     * negative value goes on just like a positive one.
     */
    @Override
    public void onJump(int offset) {
        BindingsDispatcher.onJump(this, offset);
    }

    @Override
    public void onRenderedFirstFrame(MediaPeriodData mediaPeriodData) {
        BindingsDispatcher.onRenderedFirstFrame(this, mediaPeriodData);
    }

    @Override
    public void onHdmiConnectionChanged(boolean isCasting) {
        BindingsDispatcher.onHdmiConnectionChanged(this, isCasting);
    }

    @Override
    public void onExcessiveDiscontinuityBuffering() {
        BindingsDispatcher.onExcessiveDiscontinuityBuffering(this);
    }

    @Override
    public void onPlaybackRateChanged(float rate) {
        BindingsDispatcher.onPlaybackRateChanged(this, rate);
    }

    @Override
    public void onFrameRateChanged(double frameRate) {
        BindingsDispatcher.onFrameRateChanged(this, frameRate);
    }

    @Override
    public void onMsTimeChanged(long currentTime) {
        BindingsDispatcher.onMsTimeChanged(this, currentTime);
    }

    @Override
    public void onFullScreenClicked(boolean fullScreenRequested) {
        BindingsDispatcher.onFullScreenClicked(this, fullScreenRequested);
    }

    /**
     * The reported maximum and the estimated maximum from onEstimatedMaxTime are separate
     * forwards; nothing here compares them or keeps the larger, so an override wanting one figure
     * must combine them itself.
     */
    @Override
    public void onMaxTimeChanged(long maxTimeMs) {
        BindingsDispatcher.onMaxTimeChanged(this, maxTimeMs);
    }

    @Override
    public void onCaptionsExist(boolean captionsPresent) {
        BindingsDispatcher.onCaptionsExist(this, captionsPresent);
    }

    /**
     * Stopped buffering is a callback with no argument, while the start and progress of buffering
     * arrive through onPlayerBuffering with a BufferEvent; this class does not pair the two.
     */
    @Override
    public void onPlayerStoppedBuffering() {
        BindingsDispatcher.onPlayerStoppedBuffering(this);
    }

    @Override
    public void onMuteClicked(boolean muted) {
        BindingsDispatcher.onMuteClicked(this, muted);
    }

    // The map is typed with a wildcard value, so the dispatcher can read values only as
    // Object.
    @Override
    public void onCDNAttempt(Map<String, ?> info) {
        BindingsDispatcher.onCDNAttempt(this, info);
    }

    @Override
    public void onNewTrackList(TrackList list) {
        BindingsDispatcher.onNewTrackList(this, list);
    }

    @Override
    public void onSubtitleLanguageSelected(String subtitleLanguage) {
        BindingsDispatcher.onSubtitleLanguageSelected(this, subtitleLanguage);
    }

    @Override
    public void onAudioLanguageSelected(String language) {
        BindingsDispatcher.onAudioLanguageSelected(this, language);
    }

    /**
     * The MotionEvent reference goes on without being copied here. If it is a platform event,
     * Android may reuse it after dispatch, so code that keeps it beyond the call should take a
     * copy with MotionEvent.obtain.
     */
    @Override
    public void onMotionEvent(MotionEvent ev) {
        BindingsDispatcher.onMotionEvent(this, ev);
    }

    @Override
    public void onScrollXEvent(ScrollEvent scrollEvent) {
        BindingsDispatcher.onScrollXEvent(this, scrollEvent);
    }

    @Override
    public void onPlayPauseRequested(boolean firstFrameShown) {
        BindingsDispatcher.onPlayPauseRequested(this, firstFrameShown);
    }

    @Override
    public void onPlayPausedClicked(boolean paused) {
        BindingsDispatcher.onPlayPausedClicked(this, paused);
    }

    @Override
    public void onControlsVisible(boolean isVisible) {
        BindingsDispatcher.onControlsVisible(this, isVisible);
    }

    @Override
    public void onNewUpNextSchedule(Schedule schedule) {
        BindingsDispatcher.onNewUpNextSchedule(this, schedule);
    }

    @Override
    public void onSelectedTracksChanged(TrackList trackList) {
        BindingsDispatcher.onSelectedTracksChanged(this, trackList);
    }

    @Override
    public void onUpNextRequested() {
        BindingsDispatcher.onUpNextRequested(this);
    }

    @Override
    public void onPlaybackIdle() {
        BindingsDispatcher.onPlaybackIdle(this);
    }

    /**
     * Key presses arrive in two forms, a raw key code here and a SimpleKeyEvent in
     * onKeyDownKeyEvent. Each form has its own forward, so overriding one does not change how the
     * other reaches the dispatcher.
     */
    @Override
    public void onKeyDown(int keyCode) {
        BindingsDispatcher.onKeyDown(this, keyCode);
    }

    @Override
    public void onKeyDownKeyEvent(SimpleKeyEvent keyEvent) {
        BindingsDispatcher.onKeyDownKeyEvent(this, keyEvent);
    }

    @Override
    public void onRewind() {
        BindingsDispatcher.onRewind(this);
    }

    @Override
    public void onFastForward() {
        BindingsDispatcher.onFastForward(this);
    }

    /**
     * The trick-play callbacks for active state, availability and time are three separate
     * forwards; this class does not check that a time change arrives only while trick play is
     * active.
     */
    @Override
    public void onTrickPlayActive(boolean active) {
        BindingsDispatcher.onTrickPlayActive(this, active);
    }

    @Override
    public void onTrickPlayAvailable(boolean available) {
        BindingsDispatcher.onTrickPlayAvailable(this, available);
    }

    @Override
    public void onTrickPlayTimeChanged(long time) {
        BindingsDispatcher.onTrickPlayTimeChanged(this, time);
    }

    /**
     * Key releases mirror key presses: the raw key code and the SimpleKeyEvent form forward
     * separately, so a subclass handling key-up must override whichever form its caller uses.
     */
    @Override
    public void onKeyUp(int keyCode) {
        BindingsDispatcher.onKeyUp(this, keyCode);
    }

    @Override
    public void onKeyUpKeyEvent(SimpleKeyEvent keyEvent) {
        BindingsDispatcher.onKeyUpKeyEvent(this, keyEvent);
    }

    @Override
    public void onEstimatedMaxTime(long currentMaxTime) {
        BindingsDispatcher.onEstimatedMaxTime(this, currentMaxTime);
    }

    @Override
    public void onSeekableStateChanged(SeekableState seekableState) {
        BindingsDispatcher.onSeekableStateChanged(this, seekableState);
    }

    @Override
    public void onShouldShowControls(boolean showControls) {
        BindingsDispatcher.onShouldShowControls(this, showControls);
    }

    @Override
    public void onSlowDownload(boolean slowDownload) {
        BindingsDispatcher.onSlowDownload(this, slowDownload);
    }

    @Override
    public void onDeviceVolumeChanged(int newDeviceVolume) {
        BindingsDispatcher.onDeviceVolumeChanged(this, newDeviceVolume);
    }

    @Override
    public void onJumpForwardIgnored() {
        BindingsDispatcher.onJumpForwardIgnored(this);
    }

    /**
     * The BufferEvent is passed on by reference with no null check; interpreting its contents is
     * left entirely to the dispatcher or an override.
     */
    @Override
    public void onPlayerBuffering(BufferEvent bufferEvent) {
        BindingsDispatcher.onPlayerBuffering(this, bufferEvent);
    }

    @Override
    public void onResetForNewMedia() {
        BindingsDispatcher.onResetForNewMedia(this);
    }

    @Override
    public void onCloseClicked() {
        BindingsDispatcher.onCloseClicked(this);
    }

    /**
     * onBackClicked and onBackPressed further down are distinct callbacks with distinct dispatcher
     * methods; overriding one does not intercept the other.
     */
    @Override
    public void onBackClicked() {
        BindingsDispatcher.onBackClicked(this);
    }

    /**
     * The position-marker callbacks for reached, set and clear each forward the marker they are
     * given. This class keeps no set of markers, so nothing here checks that a marker was set
     * before it is reached or cleared.
     */
    @Override
    public void onPositionMarkerReached(PositionMarker positionMarker) {
        BindingsDispatcher.onPositionMarkerReached(this, positionMarker);
    }

    @Override
    public void onPositionMarkerSet(PositionMarker positionMarker) {
        BindingsDispatcher.onPositionMarkerSet(this, positionMarker);
    }

    @Override
    public void onPositionMarkerClear(PositionMarker positionMarker) {
        BindingsDispatcher.onPositionMarkerClear(this, positionMarker);
    }

    @Override
    public void onPositionDiscontinuity(PositionDiscontinuity discontinuity) {
        BindingsDispatcher.onPositionDiscontinuity(this, discontinuity);
    }

    /**
     * The relative index is forwarded as a raw int; no bounds check is made against any ad group
     * count, so an out-of-range index reaches the dispatcher unchanged.
     */
    @Override
    public void adGroupChanged(int relativeIndex) {
        BindingsDispatcher.adGroupChanged(this, relativeIndex);
    }

    @Override
    public void adGroupSkipped(int relativeIndex) {
        BindingsDispatcher.adGroupSkipped(this, relativeIndex);
    }

    @Override
    public void onAdFailed(AdError adError) {
        BindingsDispatcher.onAdFailed(this, adError);
    }

    @Override
    public void onAdChanged(int adIndex) {
        BindingsDispatcher.onAdChanged(this, adIndex);
    }

    @Override
    public void onAdClicked(String adUrl) {
        BindingsDispatcher.onAdClicked(this, adUrl);
    }

    @Override
    public void onCancelAd() {
        BindingsDispatcher.onCancelAd(this);
    }

    @Override
    public void onEndAd() {
        BindingsDispatcher.onEndAd(this);
    }

    @Override
    public void onPlayAd() {
        BindingsDispatcher.onPlayAd(this);
    }

    @Override
    public void onPauseAd() {
        BindingsDispatcher.onPauseAd(this);
    }

    @Override
    public void onAdTapped() {
        BindingsDispatcher.onAdTapped(this);
    }

    @Override
    public void onBackPressed() {
        BindingsDispatcher.onBackPressed(this);
    }

    @Override
    public void onJumpBackward() {
        BindingsDispatcher.onJumpBackward(this);
    }

    @Override
    public void onJumpForward() {
        BindingsDispatcher.onJumpForward(this);
    }

    /**
     * The multi-jump seek time is an int forwarded as given; this class applies no minimum,
     * maximum or unit conversion, and the forward and backward variants stay separate calls.
     */
    @Override
    public void onMultiJumpBackward(int seekTime) {
        BindingsDispatcher.onMultiJumpBackward(this, seekTime);
    }

    @Override
    public void onMultiJumpForward(int seekTime) {
        BindingsDispatcher.onMultiJumpForward(this, seekTime);
    }

    @Override
    public void onJumpSeekAmountChanged(int seekTimeSeconds) {
        BindingsDispatcher.onJumpSeekAmountChanged(this, seekTimeSeconds);
    }

    // The boxed Boolean admits null, unlike the primitive flags elsewhere. It is forwarded as
    // is, and the dispatcher side must not auto-unbox it blindly.
    @Override
    public void onReportUserWaiting(Boolean reportUserWaiting) {
        BindingsDispatcher.onReportUserWaiting(this, reportUserWaiting);
    }

    @Override
    public void onSeekBarSeekBackward() {
        BindingsDispatcher.onSeekBarSeekBackward(this);
    }

    @Override
    public void onSeekBarSeekForward() {
        BindingsDispatcher.onSeekBarSeekForward(this);
    }

    @Override
    public void onNewMediaFirstFrame() {
        BindingsDispatcher.onNewMediaFirstFrame(this);
    }

    @Override
    public void onSeekBarTimeChanged(long positionMs) {
        BindingsDispatcher.onSeekBarTimeChanged(this, positionMs);
    }

    @Override
    public void onPlaybackFailureRetryAttempt() {
        BindingsDispatcher.onPlaybackFailureRetryAttempt(this);
    }

    @Override
    public void onOrientationChanged(int newOrientation) {
        BindingsDispatcher.onOrientationChanged(this, newOrientation);
    }

    /**
     * onRetryableException accepts only a BTMPException, while onRecoverablePlaybackException and
     * onNonFatalError below accept any Throwable; each keeps its own dispatcher method, so one
     * throwable reported through several of them reaches the dispatcher once per call.
     */
    @Override
    public void onRetryableException(BTMPException t) {
        BindingsDispatcher.onRetryableException(this, t);
    }

    @Override
    public void onRecoverablePlaybackException(Throwable t) {
        BindingsDispatcher.onRecoverablePlaybackException(this, t);
    }

    @Override
    public void onNonFatalError(Throwable t) {
        BindingsDispatcher.onNonFatalError(this, t);
    }

    /**
     * The list of skip schedules is forwarded as the same reference, with no copy and no null or
     * empty check, so an empty list reaches the dispatcher just like a full one.
     */
    @Override
    public void onSkipViewSchedule(List<SkipViewSchedule> skipViewSchedules) {
        BindingsDispatcher.onSkipViewSchedule(this, skipViewSchedules);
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
    public void onSeekToLiveClicked(boolean live) {
        BindingsDispatcher.onSeekToLiveClicked(this, live);
    }

    @Override
    public void onMinimizeForPipClicked() {
        BindingsDispatcher.onMinimizeForPipClicked(this);
    }

    @Override
    public void onRequestControlsVisibility(ControlVisibilityAction action) {
        BindingsDispatcher.onRequestControlsVisibility(this, action);
    }

    @Override
    public void onRequestActivityFinish() {
        BindingsDispatcher.onRequestActivityFinish(this);
    }

    /**
     * The ad pod fetched and requested events are separate forwards carrying the plug-in's event
     * objects unchanged; nothing here checks that a fetch follows a request.
     */
    @Override
    public void onAdPodFetched(AdPodFetchedEvent e) {
        BindingsDispatcher.onAdPodFetched(this, e);
    }

    @Override
    public void onAdPodRequested(AdPodRequestedEvent e) {
        BindingsDispatcher.onAdPodRequested(this, e);
    }

    @Override
    public void onAdTimeChanged(long adCurrentTime) {
        BindingsDispatcher.onAdTimeChanged(this, adCurrentTime);
    }

    @Override
    public void onAdMaxTimeChanged(long duration) {
        BindingsDispatcher.onAdMaxTimeChanged(this, duration);
    }

    /**
     * The ad playback error arrives as an AdPlaybackEndedEvent and is forwarded under the error
     * name; this class does not inspect the event to decide whether it really ended in error.
     */
    @Override
    public void onAdPlaybackError(AdPlaybackEndedEvent e) {
        BindingsDispatcher.onAdPlaybackError(this, e);
    }

    @Override
    public void onShowAsLive(boolean isLive) {
        BindingsDispatcher.onShowAsLive(this, isLive);
    }

    @Override
    public void onSuppressErrorWhenPlayingAd(Throwable e) {
        BindingsDispatcher.onSuppressErrorWhenPlayingAd(this, e);
    }

    @Override
    public void onShutterViewVisible(boolean isVisible) {
        BindingsDispatcher.onShutterViewVisible(this, isVisible);
    }

    @Override
    public void onExpectedGapsChanged(List<Segment> segments) {
        BindingsDispatcher.onExpectedGapsChanged(this, segments);
    }

    @Override
    public void onEndTimeOffsetMs(long endTimeOffsetMs) {
        BindingsDispatcher.onEndTimeOffsetMs(this, endTimeOffsetMs);
    }

    @Override
    public void onStartTimeOffsetMs(long startTimeOffsetMs) {
        BindingsDispatcher.onStartTimeOffsetMs(this, startTimeOffsetMs);
    }

    @Override
    public void onPlayListType(PlaylistType type) {
        BindingsDispatcher.onPlayListType(this, type);
    }

    /**
     * No check is made on the spec, so one whose filename is empty, which BifSpec's own comment
     * treats as no file, reaches the dispatcher exactly like one that names a file.
     */
    @Override
    public void onBifFile(BifSpec bifSpec) {
        BindingsDispatcher.onBifFile(this, bifSpec);
    }

    @Override
    public void onNetworkException(Throwable t) {
        BindingsDispatcher.onNetworkException(this, t);
    }

    @Override
    public void onUserLeaveHint() {
        BindingsDispatcher.onUserLeaveHint(this);
    }

    @Override
    public void onPipModeChanged(boolean inPipMode) {
        BindingsDispatcher.onPipModeChanged(this, inPipMode);
    }

    @Override
    public void onFatalPlaybackException(Throwable t) {
        BindingsDispatcher.onFatalPlaybackException(this, t);
    }

    /**
     * The playback context is forwarded without being read or cleared; whatever cleanup the name
     * suggests happens only in the dispatcher or an override.
     */
    @Override
    public void onCleanUpForNextSession(PlayerPlaybackContext context) {
        BindingsDispatcher.onCleanUpForNextSession(this, context);
    }

    @Override
    public void onClosedCaptionsChanged(boolean captionsEnabled) {
        BindingsDispatcher.onClosedCaptionsChanged(this, captionsEnabled);
    }

    @Override
    public void onTextRendererChanged(TextRendererType textRendererType) {
        BindingsDispatcher.onTextRendererChanged(this, textRendererType);
    }

    @Override
    public void onDSSSubtitleCue(List<DSSCue> cues) {
        BindingsDispatcher.onDSSSubtitleCue(this, cues);
    }

    @Override
    public void onAllAdsComplete() {
        BindingsDispatcher.onAllAdsComplete(this);
    }

    /**
     * The list of asset sessions is forwarded as given, without a copy or a null check, so a null
     * or empty list reaches the dispatcher unchanged.
     */
    @Override
    public void onAssetsReady(List<AssetSession2> assets) {
        BindingsDispatcher.onAssetsReady(this, assets);
    }

    @Override
    public void onOpenMeasurementAssetReady(OpenMeasurementAsset asset) {
        BindingsDispatcher.onOpenMeasurementAssetReady(this, asset);
    }

    @Override
    public void onUpNextVisibility(boolean isVisible) {
        BindingsDispatcher.onUpNextVisibility(this, isVisible);
    }

    @Override
    public void onUpNextTimeRemaining(long timeRemaining) {
        BindingsDispatcher.onUpNextTimeRemaining(this, timeRemaining);
    }

    @Override
    public void onBufferedTimeChanged(long bufferedTime) {
        BindingsDispatcher.onBufferedTimeChanged(this, bufferedTime);
    }

    @Override
    public void onTotalBufferedDurationChanged(long duration) {
        BindingsDispatcher.onTotalBufferedDurationChanged(this, duration);
    }

    @Override
    public void onDateRangeEvent(List<DateRange> dateRanges) {
        BindingsDispatcher.onDateRangeEvent(this, dateRanges);
    }

    @Override
    public void onDateRangesUpdated(List<DateRange> dateRanges) {
        BindingsDispatcher.onDateRangesUpdated(this, dateRanges);
    }

    /**
     * The Kotlin Pair of request and error data is forwarded as one object; either component may
     * be null as far as its type allows, so it should be checked before use.
     */
    @Override
    public void onBeaconError(Pair<AdServerRequest, AdErrorData> pair) {
        BindingsDispatcher.onBeaconError(this, pair);
    }

    @Override
    public void onFlushPlayState() {
        BindingsDispatcher.onFlushPlayState(this);
    }

    @Override
    public void onPlayerVolumeChanged(float newValue) {
        BindingsDispatcher.onPlayerVolumeChanged(this, newValue);
    }

    @Override
    public void onJumpClicked(int seconds) {
        BindingsDispatcher.onJumpClicked(this, seconds);
    }

    @Override
    public void onMediaItemFetched(MediaItem mediaItem) {
        BindingsDispatcher.onMediaItemFetched(this, mediaItem);
    }

    @Override
    public void onSeekBarMarkerEvent(SeekBarMarkerEvents.MarkerEvent event) {
        BindingsDispatcher.onSeekBarMarkerEvent(this, event);
    }

    @Override
    public void onStartTimers() {
        BindingsDispatcher.onStartTimers(this);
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
    public void onReachingLiveWindowTailEdgeWarning() {
        BindingsDispatcher.onReachingLiveWindowTailEdgeWarning(this);
    }

    /**
     * The Pair couples a DateTime with a list of date ranges and is forwarded whole; nothing here
     * checks that the list is non-null or matches the time.
     */
    @Override
    public void onDateRangesRetrieved(Pair<DateTime, List<DateRange2>> pair) {
        BindingsDispatcher.onDateRangesRetrieved(this, pair);
    }

    @Override
    public void onSeekBarPositionCancelled() {
        BindingsDispatcher.onSeekBarPositionCancelled(this);
    }

    @Override
    public void onSeekBarPositionCommitted(boolean seeking) {
        BindingsDispatcher.onSeekBarPositionCommitted(this, seeking);
    }

    // This is a boxed Boolean like onReportUserWaiting, so null can reach the dispatcher
    // unchanged.
    @Override
    public void onSeekBarTouched(Boolean hasFocus) {
        BindingsDispatcher.onSeekBarTouched(this, hasFocus);
    }

    @Override
    public void onPlayerTapped() {
        BindingsDispatcher.onPlayerTapped(this);
    }

    @Override
    public void onReachingLiveWindowTailEdge(boolean isLive) {
        BindingsDispatcher.onReachingLiveWindowTailEdge(this, isLive);
    }

    @Override
    public void onUiTouched() {
        BindingsDispatcher.onUiTouched(this);
    }

    /**
     * onId3Tag and the specific tag forwards onTIT2, onTextFrame and onPrivateFrame are
     * independent; this class does not route a general tag to a specific method, so whether one
     * tag produces several calls is up to the caller.
     */
    @Override
    public void onId3Tag(Id3Tag id3Tag) {
        BindingsDispatcher.onId3Tag(this, id3Tag);
    }

    // The session arrives wrapped in RxOptional, so absence is expressed as an empty optional
    // rather than a null argument. It is forwarded without unwrapping.
    @Override
    public void onActiveInterstitialSessionChanged(RxOptional<InterstitialSession2> activeInterstitialSession) {
        BindingsDispatcher.onActiveInterstitialSessionChanged(this, activeInterstitialSession);
    }

    /**
     * Like the active-session callback, this one forwards the RxOptional without unwrapping it, so
     * an empty optional and a present one both reach the dispatcher through the same call.
     */
    @Override
    public void onInterstitialSessionChanged(RxOptional<InterstitialSession2> interstitialSession) {
        BindingsDispatcher.onInterstitialSessionChanged(this, interstitialSession);
    }

    @Override
    public void onInterstitialPositionMarkerSet(InterstitialPositionMarker positionMarker) {
        BindingsDispatcher.onInterstitialPositionMarkerSet(this, positionMarker);
    }

    @Override
    public void onEndAnalyticsSession() {
        BindingsDispatcher.onEndAnalyticsSession(this);
    }

    /**
     * Setting and crossing an interstitial marker are two separate forwards; nothing here records
     * that a marker was set before it is reported as crossed.
     */
    @Override
    public void onInterstitialPositionMarkerCrossed(InterstitialPositionMarker positionMarker) {
        BindingsDispatcher.onInterstitialPositionMarkerCrossed(this, positionMarker);
    }

    @Override
    public void onContentResumed(long position) {
        BindingsDispatcher.onContentResumed(this, position);
    }

    @Override
    public void onPlaybackDeviceInfoChanged(PlaybackDeviceInfo deviceInfo) {
        BindingsDispatcher.onPlaybackDeviceInfoChanged(this, deviceInfo);
    }

    @Override
    public void onTIT2(TIT2Id3Tag tit2) {
        BindingsDispatcher.onTIT2(this, tit2);
    }

    /**
     * The buffered amount is a long passed on unchanged; no comparison is made with the current
     * position or the maximum time, so a value past either still goes through.
     */
    @Override
    public void onSeekBarSecondaryProgress(long amountBuffered) {
        BindingsDispatcher.onSeekBarSecondaryProgress(this, amountBuffered);
    }

    @Override
    public void onSeekBarEvent(SeekBarEvent seekBarEvent) {
        BindingsDispatcher.onSeekBarEvent(this, seekBarEvent);
    }

    /**
     * The flag is a primitive boolean, so unlike the boxed Boolean callbacks it can never be null
     * when it reaches the dispatcher.
     */
    @Override
    public void onShouldContinueBufferingSegments(boolean shouldContinueBufferingSegments) {
        BindingsDispatcher.onShouldContinueBufferingSegments(this, shouldContinueBufferingSegments);
    }

    @Override
    public void onSeekBarMultiJumpForward(int seekTime) {
        BindingsDispatcher.onSeekBarMultiJumpForward(this, seekTime);
    }

    @Override
    public void onSeekBarMultiJumpBackward(int seekTime) {
        BindingsDispatcher.onSeekBarMultiJumpBackward(this, seekTime);
    }

    @Override
    public void onTextFrame(TextFrameId3Tag textFrameId3Tag) {
        BindingsDispatcher.onTextFrame(this, textFrameId3Tag);
    }

    @Override
    public void onPrivateFrame(PrivateFrameId3Tag privateFrameId3Tag) {
        BindingsDispatcher.onPrivateFrame(this, privateFrameId3Tag);
    }

    /**
     * Seeking to the start has no position argument; the dispatcher or an override decides what
     * start means, as this class passes nothing but itself.
     */
    @Override
    public void onSeekToStartClicked() {
        BindingsDispatcher.onSeekToStartClicked(this);
    }

    // This is a boxed Boolean, so null is representable and is forwarded unchanged.
    @Override
    public void onInterstitialVisible(Boolean visible) {
        BindingsDispatcher.onInterstitialVisible(this, visible);
    }

    /**
     * The brand logo and shutter image callbacks each forward a Uri with no null check, so a
     * cleared image, if sent as null, arrives unchanged.
     */
    @Override
    public void onBrandLogoOverlayUriChanged(Uri uri) {
        BindingsDispatcher.onBrandLogoOverlayUriChanged(this, uri);
    }

    @Override
    public void onShutterImageUriChanged(Uri uri) {
        BindingsDispatcher.onShutterImageUriChanged(this, uri);
    }

    /**
     * The lock event is a nested type of ControlVisibilityAction, while
     * onRequestControlsVisibility takes the outer type; the two forward separately, so overriding
     * one leaves the other going to the dispatcher.
     */
    @Override
    public void onControlsVisibilityLockEvent(ControlVisibilityAction.ControlLockEvent event) {
        BindingsDispatcher.onControlsVisibilityLockEvent(this, event);
    }
}
