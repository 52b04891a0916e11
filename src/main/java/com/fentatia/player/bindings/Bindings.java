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
 * Every playback, ad, seek-bar, subtitle and input callback is declared on this single interface,
 * so any implementer must provide all of them; there are no default methods.
 */
@Deprecated
public interface Bindings {

    /**
     * A shared no-op-style instance whose every method forwards to the static BindingsDispatcher
     * method of the same name, passing itself as the first argument (through {@link AbstractBindings},
     * where a method added to the interface gets its forwarding override).
     */
    Bindings EMPTY = new AbstractBindings() {
    };

    /**
     * This overload is typed to BTMPException, while the fatal, recoverable and non-fatal variants
     * below accept any Throwable. Callers pick the method by error kind, not by type alone.
     */
    void onPlaybackException(BTMPException t);

    void onDroppedDecodeBuffers(int count);

    void onNewMedia(Uri mediaUrl);

    void onTitleChanged(String title);

    void onOverlayStringsExtra(String extra);

    void onVideoBufferCounterOutOfSync(double minutesOutOfSync);

    void onAudioBufferCounterOutOfSync(double minutesOutOfSync);

    void onVideoFrameProcessingOffset(String offset);

    void onPercentageComplete(int percentageComplete);

    void onPlaybackChanged(boolean isPlaying);

    void onPreSeek(long currentPosition);

    void onSeek(TimePair seekTime);

    void onWaitingForUserInteraction(boolean instantStart);

    void onPlaybackEnded();

    void onResolvingPreRoll();

    void onStartedLoadingTrack(MediaSourceEvents.TrackPair trackPair);

    void onCompletedLoadingTrack(MediaSourceEvents.TrackPair trackPair);

    void onCanceledLoadingTrack(MediaSourceEvents.TrackPair trackPair);

    void onErrorLoadingTrack(MediaSourceEvents.TrackPair trackPair);

    void onLiveMedia(boolean live);

    void onFormatChanged(MediaSourceEvents.TrackPair trackPair);

    /**
     * The argument is named trackType but carries two Integer values as a kotlin Pair.
     */
    void onDecoderRetry(Pair<Integer, Integer> trackType);

    void onTimeChanged(long time);

    void onScrubResult(AdEvents.ScrubResult scrubResult);

    void onClosedCaptionsClicked(boolean showingCC);

    void onFetchAssetsError(long errorCount);

    void onJump(int offset);

    void onRenderedFirstFrame(MediaPeriodData mediaPeriodData);

    void onHdmiConnectionChanged(boolean isCasting);

    void onExcessiveDiscontinuityBuffering();

    void onPlaybackRateChanged(float rate);

    void onFrameRateChanged(double frameRate);

    /**
     * This is separate from onTimeChanged. Both take a long position, and implementers receive
     * each one independently.
     */
    void onMsTimeChanged(long currentTime);

    void onFullScreenClicked(boolean fullScreenRequested);

    void onMaxTimeChanged(long maxTimeMs);

    void onCaptionsExist(boolean captionsPresent);

    void onPlayerStoppedBuffering();

    void onMuteClicked(boolean muted);

    /**
     * Wildcard map values can only be read as Object by implementers.
     */
    void onCDNAttempt(Map<String, ?> info);

    void onNewTrackList(TrackList list);

    void onSubtitleLanguageSelected(String subtitleLanguage);

    void onAudioLanguageSelected(String language);

    void onMotionEvent(MotionEvent ev);

    void onScrollXEvent(ScrollEvent scrollEvent);

    void onPlayPauseRequested(boolean firstFrameShown);

    void onPlayPausedClicked(boolean paused);

    void onControlsVisible(boolean isVisible);

    void onNewUpNextSchedule(Schedule schedule);

    void onSelectedTracksChanged(TrackList trackList);

    void onUpNextRequested();

    void onPlaybackIdle();

    /**
     * Two key paths exist: a raw int keyCode here and a SimpleKeyEvent in onKeyDownKeyEvent.
     * Implementers handle both, since neither call is derived from the other in this interface.
     */
    void onKeyDown(int keyCode);

    void onKeyDownKeyEvent(SimpleKeyEvent keyEvent);

    void onRewind();

    void onFastForward();

    void onTrickPlayActive(boolean active);

    void onTrickPlayAvailable(boolean available);

    void onTrickPlayTimeChanged(long time);

    /**
     * This is the key-up counterpart of onKeyDown. The SimpleKeyEvent form is onKeyUpKeyEvent.
     */
    void onKeyUp(int keyCode);

    void onKeyUpKeyEvent(SimpleKeyEvent keyEvent);

    void onEstimatedMaxTime(long currentMaxTime);

    void onSeekableStateChanged(SeekableState seekableState);

    void onShouldShowControls(boolean showControls);

    void onSlowDownload(boolean slowDownload);

    void onDeviceVolumeChanged(int newDeviceVolume);

    void onJumpForwardIgnored();

    void onPlayerBuffering(BufferEvent bufferEvent);

    void onResetForNewMedia();

    void onCloseClicked();

    void onBackClicked();

    void onPositionMarkerReached(PositionMarker positionMarker);

    void onPositionMarkerSet(PositionMarker positionMarker);

    void onPositionMarkerClear(PositionMarker positionMarker);

    void onPositionDiscontinuity(PositionDiscontinuity discontinuity);

    /**
     * The index is relative, as its name states, rather than an absolute position in the ad
     * schedule.
     */
    void adGroupChanged(int relativeIndex);

    void adGroupSkipped(int relativeIndex);

    void onAdFailed(AdError adError);

    void onAdChanged(int adIndex);

    void onAdClicked(String adUrl);

    void onCancelAd();

    void onEndAd();

    void onPlayAd();

    void onPauseAd();

    void onAdTapped();

    void onBackPressed();

    void onJumpBackward();

    void onJumpForward();

    void onMultiJumpBackward(int seekTime);

    void onMultiJumpForward(int seekTime);

    /**
     * The name marks this value as seconds. By contrast, onMaxTimeChanged and onSeekBarTimeChanged
     * name their values in milliseconds.
     */
    void onJumpSeekAmountChanged(int seekTimeSeconds);

    /**
     * This is a boxed Boolean, so null is representable.
     */
    void onReportUserWaiting(Boolean reportUserWaiting);

    void onSeekBarSeekBackward();

    void onSeekBarSeekForward();

    void onNewMediaFirstFrame();

    void onSeekBarTimeChanged(long positionMs);

    void onPlaybackFailureRetryAttempt();

    void onOrientationChanged(int newOrientation);

    /**
     * This overload is typed to BTMPException, while the recoverable and non-fatal variants accept
     * any Throwable.
     */
    void onRetryableException(BTMPException t);

    void onRecoverablePlaybackException(Throwable t);

    void onNonFatalError(Throwable t);

    void onSkipViewSchedule(List<SkipViewSchedule> skipViewSchedules);

    void onSkipIntroClicked();

    void onSkipRecapClicked();

    void onSkipCreditsClicked();

    void onSeekToLiveClicked(boolean live);

    void onMinimizeForPipClicked();

    void onRequestControlsVisibility(ControlVisibilityAction action);

    void onRequestActivityFinish();

    void onAdPodRequested(AdPodRequestedEvent e);

    void onAdPodFetched(AdPodFetchedEvent e);

    void onAdTimeChanged(long adCurrentTime);

    void onAdMaxTimeChanged(long duration);

    void onAdPlaybackError(AdPlaybackEndedEvent e);

    void onShowAsLive(boolean isLive);

    void onSuppressErrorWhenPlayingAd(Throwable e);

    void onShutterViewVisible(boolean isVisible);

    void onExpectedGapsChanged(List<Segment> segments);

    void onEndTimeOffsetMs(long endTimeOffsetMs);

    void onStartTimeOffsetMs(long startTimeOffsetMs);

    void onPlayListType(PlaylistType type);

    void onBifFile(BifSpec bifSpec);

    void onNetworkException(Throwable t);

    void onUserLeaveHint();

    void onPipModeChanged(boolean inPipMode);

    void onFatalPlaybackException(Throwable t);

    void onCleanUpForNextSession(PlayerPlaybackContext context);

    void onClosedCaptionsChanged(boolean captionsEnabled);

    void onTextRendererChanged(TextRendererType videoType);

    void onDSSSubtitleCue(List<DSSCue> cues);

    void onAllAdsComplete();

    void onAssetsReady(List<AssetSession2> assets);

    void onOpenMeasurementAssetReady(OpenMeasurementAsset asset);

    void onUpNextVisibility(boolean isVisible);

    void onUpNextTimeRemaining(long timeRemaining);

    void onBufferedTimeChanged(long bufferedTime);

    void onTotalBufferedDurationChanged(long duration);

    void onDateRangeEvent(List<DateRange> dateRanges);

    void onDateRangesUpdated(List<DateRange> dateRanges);

    /**
     * The ad server request and its error data travel together as one kotlin Pair.
     */
    void onBeaconError(Pair<AdServerRequest, AdErrorData> pair);

    void onFlushPlayState();

    void onPlayerVolumeChanged(float newValue);

    void onJumpClicked(int seconds);

    void onMediaItemFetched(MediaItem mediaItem);

    void onSeekBarMarkerEvent(SeekBarMarkerEvents.MarkerEvent event);

    void onStartTimers();

    void onSeekBarJumpForward();

    void onSeekBarJumpBackward();

    void onReachingLiveWindowTailEdgeWarning();

    /**
     * The DateTime and its list of DateRange2 arrive together as one kotlin Pair, and either
     * half may be null as far as the type allows.
     */
    void onDateRangesRetrieved(Pair<DateTime, List<DateRange2>> pair);

    void onSeekBarPositionCancelled();

    void onSeekBarPositionCommitted(boolean seeking);

    /**
     * This is a boxed Boolean, so a null focus state can reach implementers.
     */
    void onSeekBarTouched(Boolean hasFocus);

    void onPlayerTapped();

    void onReachingLiveWindowTailEdge(boolean isLive);

    void onUiTouched();

    void onId3Tag(Id3Tag id3Tag);

    /**
     * RxOptional carries the no-active-session case as an empty value instead of null.
     */
    void onActiveInterstitialSessionChanged(RxOptional<InterstitialSession2> activeInterstitialSession);

    /**
     * Like the active-session callback, absence is carried as an empty RxOptional.
     */
    void onInterstitialSessionChanged(RxOptional<InterstitialSession2> interstitialSession);

    void onInterstitialPositionMarkerSet(InterstitialPositionMarker positionMarker);

    void onEndAnalyticsSession();

    void onInterstitialPositionMarkerCrossed(InterstitialPositionMarker positionMarker);

    void onContentResumed(long position);

    void onPlaybackDeviceInfoChanged(PlaybackDeviceInfo deviceInfo);

    void onTIT2(TIT2Id3Tag tit2);

    void onSeekBarSecondaryProgress(long amountBuffered);

    void onSeekBarEvent(SeekBarEvent seekBarEvent);

    void onShouldContinueBufferingSegments(boolean shouldContinueBufferingSegments);

    void onSeekBarMultiJumpForward(int seekTime);

    void onSeekBarMultiJumpBackward(int seekTime);

    void onTextFrame(TextFrameId3Tag textFrameId3Tag);

    void onPrivateFrame(PrivateFrameId3Tag privateFrameId3Tag);

    void onSeekToStartClicked();

    /**
     * This is a boxed Boolean, so null is representable.
     */
    void onInterstitialVisible(Boolean visible);

    void onBrandLogoOverlayUriChanged(Uri uri);

    void onShutterImageUriChanged(Uri uri);

    void onControlsVisibilityLockEvent(ControlVisibilityAction.ControlLockEvent event);
}
