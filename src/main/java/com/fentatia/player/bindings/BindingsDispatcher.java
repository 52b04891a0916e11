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
 * The default of each {@link Bindings} callback, one static method per callback taking the bindings first (the form
 * in which Kotlin compiles an interface's default methods). Each default does nothing; {@link Bindings#EMPTY}
 * forwards every callback here, so it ignores them all.
 */
class BindingsDispatcher {

    BindingsDispatcher() {
    }

    static void onPlaybackException(Bindings bindings, BTMPException t) {
        // Nothing to do by default.
    }

    static void onDroppedDecodeBuffers(Bindings bindings, int count) {
        // Nothing to do by default.
    }

    static void onNewMedia(Bindings bindings, Uri mediaUrl) {
        // Nothing to do by default.
    }

    static void onTitleChanged(Bindings bindings, String title) {
        // Nothing to do by default.
    }

    static void onOverlayStringsExtra(Bindings bindings, String extra) {
        // Nothing to do by default.
    }

    static void onVideoBufferCounterOutOfSync(Bindings bindings, double minutesOutOfSync) {
        // Nothing to do by default.
    }

    static void onAudioBufferCounterOutOfSync(Bindings bindings, double minutesOutOfSync) {
        // Nothing to do by default.
    }

    static void onVideoFrameProcessingOffset(Bindings bindings, String offset) {
        // Nothing to do by default.
    }

    static void onPercentageComplete(Bindings bindings, int percentageComplete) {
        // Nothing to do by default.
    }

    static void onPlaybackChanged(Bindings bindings, boolean isPlaying) {
        // Nothing to do by default.
    }

    static void onPreSeek(Bindings bindings, long currentPosition) {
        // Nothing to do by default.
    }

    static void onSeek(Bindings bindings, TimePair seekTime) {
        // Nothing to do by default.
    }

    static void onWaitingForUserInteraction(Bindings bindings, boolean instantStart) {
        // Nothing to do by default.
    }

    static void onPlaybackEnded(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onResolvingPreRoll(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onStartedLoadingTrack(Bindings bindings, MediaSourceEvents.TrackPair trackPair) {
        // Nothing to do by default.
    }

    static void onCompletedLoadingTrack(Bindings bindings, MediaSourceEvents.TrackPair trackPair) {
        // Nothing to do by default.
    }

    static void onCanceledLoadingTrack(Bindings bindings, MediaSourceEvents.TrackPair trackPair) {
        // Nothing to do by default.
    }

    static void onErrorLoadingTrack(Bindings bindings, MediaSourceEvents.TrackPair trackPair) {
        // Nothing to do by default.
    }

    static void onLiveMedia(Bindings bindings, boolean live) {
        // Nothing to do by default.
    }

    static void onFormatChanged(Bindings bindings, MediaSourceEvents.TrackPair trackPair) {
        // Nothing to do by default.
    }

    static void onDecoderRetry(Bindings bindings, Pair<Integer, Integer> trackType) {
        // Nothing to do by default.
    }

    static void onTimeChanged(Bindings bindings, long time) {
        // Nothing to do by default.
    }

    static void onScrubResult(Bindings bindings, AdEvents.ScrubResult scrubResult) {
        // Nothing to do by default.
    }

    static void onClosedCaptionsClicked(Bindings bindings, boolean showingCC) {
        // Nothing to do by default.
    }

    static void onFetchAssetsError(Bindings bindings, long errorCount) {
        // Nothing to do by default.
    }

    static void onJump(Bindings bindings, int offset) {
        // Nothing to do by default.
    }

    static void onRenderedFirstFrame(Bindings bindings, MediaPeriodData mediaPeriodData) {
        // Nothing to do by default.
    }

    static void onHdmiConnectionChanged(Bindings bindings, boolean isCasting) {
        // Nothing to do by default.
    }

    static void onExcessiveDiscontinuityBuffering(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onPlaybackRateChanged(Bindings bindings, float rate) {
        // Nothing to do by default.
    }

    static void onFrameRateChanged(Bindings bindings, double frameRate) {
        // Nothing to do by default.
    }

    static void onMsTimeChanged(Bindings bindings, long currentTime) {
        // Nothing to do by default.
    }

    static void onFullScreenClicked(Bindings bindings, boolean fullScreenRequested) {
        // Nothing to do by default.
    }

    static void onMaxTimeChanged(Bindings bindings, long maxTimeMs) {
        // Nothing to do by default.
    }

    static void onCaptionsExist(Bindings bindings, boolean captionsPresent) {
        // Nothing to do by default.
    }

    static void onPlayerStoppedBuffering(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onMuteClicked(Bindings bindings, boolean muted) {
        // Nothing to do by default.
    }

    static void onCDNAttempt(Bindings bindings, Map<String, ?> info) {
        // Nothing to do by default.
    }

    static void onNewTrackList(Bindings bindings, TrackList list) {
        // Nothing to do by default.
    }

    static void onSubtitleLanguageSelected(Bindings bindings, String subtitleLanguage) {
        // Nothing to do by default.
    }

    static void onAudioLanguageSelected(Bindings bindings, String language) {
        // Nothing to do by default.
    }

    static void onMotionEvent(Bindings bindings, MotionEvent ev) {
        // Nothing to do by default.
    }

    static void onScrollXEvent(Bindings bindings, ScrollEvent scrollEvent) {
        // Nothing to do by default.
    }

    static void onPlayPauseRequested(Bindings bindings, boolean firstFrameShown) {
        // Nothing to do by default.
    }

    static void onPlayPausedClicked(Bindings bindings, boolean paused) {
        // Nothing to do by default.
    }

    static void onControlsVisible(Bindings bindings, boolean isVisible) {
        // Nothing to do by default.
    }

    static void onNewUpNextSchedule(Bindings bindings, Schedule schedule) {
        // Nothing to do by default.
    }

    static void onSelectedTracksChanged(Bindings bindings, TrackList trackList) {
        // Nothing to do by default.
    }

    static void onUpNextRequested(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onPlaybackIdle(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onKeyDown(Bindings bindings, int keyCode) {
        // Nothing to do by default.
    }

    static void onKeyDownKeyEvent(Bindings bindings, SimpleKeyEvent keyEvent) {
        // Nothing to do by default.
    }

    static void onRewind(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onFastForward(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onTrickPlayActive(Bindings bindings, boolean active) {
        // Nothing to do by default.
    }

    static void onTrickPlayAvailable(Bindings bindings, boolean available) {
        // Nothing to do by default.
    }

    static void onTrickPlayTimeChanged(Bindings bindings, long time) {
        // Nothing to do by default.
    }

    static void onKeyUp(Bindings bindings, int keyCode) {
        // Nothing to do by default.
    }

    static void onKeyUpKeyEvent(Bindings bindings, SimpleKeyEvent keyEvent) {
        // Nothing to do by default.
    }

    static void onEstimatedMaxTime(Bindings bindings, long currentMaxTime) {
        // Nothing to do by default.
    }

    static void onSeekableStateChanged(Bindings bindings, SeekableState seekableState) {
        // Nothing to do by default.
    }

    static void onShouldShowControls(Bindings bindings, boolean showControls) {
        // Nothing to do by default.
    }

    static void onSlowDownload(Bindings bindings, boolean slowDownload) {
        // Nothing to do by default.
    }

    static void onDeviceVolumeChanged(Bindings bindings, int newDeviceVolume) {
        // Nothing to do by default.
    }

    static void onJumpForwardIgnored(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onPlayerBuffering(Bindings bindings, BufferEvent bufferEvent) {
        // Nothing to do by default.
    }

    static void onResetForNewMedia(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onCloseClicked(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onBackClicked(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onPositionMarkerReached(Bindings bindings, PositionMarker positionMarker) {
        // Nothing to do by default.
    }

    static void onPositionMarkerSet(Bindings bindings, PositionMarker positionMarker) {
        // Nothing to do by default.
    }

    static void onPositionMarkerClear(Bindings bindings, PositionMarker positionMarker) {
        // Nothing to do by default.
    }

    static void onPositionDiscontinuity(Bindings bindings, PositionDiscontinuity discontinuity) {
        // Nothing to do by default.
    }

    static void adGroupChanged(Bindings bindings, int relativeIndex) {
        // Nothing to do by default.
    }

    static void adGroupSkipped(Bindings bindings, int relativeIndex) {
        // Nothing to do by default.
    }

    static void onAdFailed(Bindings bindings, AdError adError) {
        // Nothing to do by default.
    }

    static void onAdChanged(Bindings bindings, int adIndex) {
        // Nothing to do by default.
    }

    static void onAdClicked(Bindings bindings, String adUrl) {
        // Nothing to do by default.
    }

    static void onCancelAd(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onEndAd(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onPlayAd(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onPauseAd(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onAdTapped(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onBackPressed(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onJumpBackward(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onJumpForward(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onMultiJumpBackward(Bindings bindings, int seekTime) {
        // Nothing to do by default.
    }

    static void onMultiJumpForward(Bindings bindings, int seekTime) {
        // Nothing to do by default.
    }

    static void onJumpSeekAmountChanged(Bindings bindings, int seekTimeSeconds) {
        // Nothing to do by default.
    }

    static void onReportUserWaiting(Bindings bindings, Boolean reportUserWaiting) {
        // Nothing to do by default.
    }

    static void onSeekBarSeekBackward(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onSeekBarSeekForward(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onNewMediaFirstFrame(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onSeekBarTimeChanged(Bindings bindings, long positionMs) {
        // Nothing to do by default.
    }

    static void onPlaybackFailureRetryAttempt(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onOrientationChanged(Bindings bindings, int newOrientation) {
        // Nothing to do by default.
    }

    static void onRetryableException(Bindings bindings, BTMPException t) {
        // Nothing to do by default.
    }

    static void onRecoverablePlaybackException(Bindings bindings, Throwable t) {
        // Nothing to do by default.
    }

    static void onNonFatalError(Bindings bindings, Throwable t) {
        // Nothing to do by default.
    }

    static void onSkipViewSchedule(Bindings bindings, List<SkipViewSchedule> skipViewSchedules) {
        // Nothing to do by default.
    }

    static void onSkipIntroClicked(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onSkipRecapClicked(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onSkipCreditsClicked(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onSeekToLiveClicked(Bindings bindings, boolean live) {
        // Nothing to do by default.
    }

    static void onMinimizeForPipClicked(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onRequestControlsVisibility(Bindings bindings, ControlVisibilityAction action) {
        // Nothing to do by default.
    }

    static void onRequestActivityFinish(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onAdPodRequested(Bindings bindings, AdPodRequestedEvent e) {
        // Nothing to do by default.
    }

    static void onAdPodFetched(Bindings bindings, AdPodFetchedEvent e) {
        // Nothing to do by default.
    }

    static void onAdTimeChanged(Bindings bindings, long adCurrentTime) {
        // Nothing to do by default.
    }

    static void onAdMaxTimeChanged(Bindings bindings, long duration) {
        // Nothing to do by default.
    }

    static void onAdPlaybackError(Bindings bindings, AdPlaybackEndedEvent e) {
        // Nothing to do by default.
    }

    static void onShowAsLive(Bindings bindings, boolean isLive) {
        // Nothing to do by default.
    }

    static void onSuppressErrorWhenPlayingAd(Bindings bindings, Throwable e) {
        // Nothing to do by default.
    }

    static void onShutterViewVisible(Bindings bindings, boolean isVisible) {
        // Nothing to do by default.
    }

    static void onExpectedGapsChanged(Bindings bindings, List<Segment> segments) {
        // Nothing to do by default.
    }

    static void onEndTimeOffsetMs(Bindings bindings, long endTimeOffsetMs) {
        // Nothing to do by default.
    }

    static void onStartTimeOffsetMs(Bindings bindings, long startTimeOffsetMs) {
        // Nothing to do by default.
    }

    static void onPlayListType(Bindings bindings, PlaylistType type) {
        // Nothing to do by default.
    }

    static void onBifFile(Bindings bindings, BifSpec bifSpec) {
        // Nothing to do by default.
    }

    static void onNetworkException(Bindings bindings, Throwable t) {
        // Nothing to do by default.
    }

    static void onUserLeaveHint(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onPipModeChanged(Bindings bindings, boolean inPipMode) {
        // Nothing to do by default.
    }

    static void onFatalPlaybackException(Bindings bindings, Throwable t) {
        // Nothing to do by default.
    }

    static void onCleanUpForNextSession(Bindings bindings, PlayerPlaybackContext context) {
        // Nothing to do by default.
    }

    static void onClosedCaptionsChanged(Bindings bindings, boolean captionsEnabled) {
        // Nothing to do by default.
    }

    static void onTextRendererChanged(Bindings bindings, TextRendererType videoType) {
        // Nothing to do by default.
    }

    static void onDSSSubtitleCue(Bindings bindings, List<DSSCue> cues) {
        // Nothing to do by default.
    }

    static void onAllAdsComplete(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onAssetsReady(Bindings bindings, List<AssetSession2> assets) {
        // Nothing to do by default.
    }

    static void onOpenMeasurementAssetReady(Bindings bindings, OpenMeasurementAsset asset) {
        // Nothing to do by default.
    }

    static void onUpNextVisibility(Bindings bindings, boolean isVisible) {
        // Nothing to do by default.
    }

    static void onUpNextTimeRemaining(Bindings bindings, long timeRemaining) {
        // Nothing to do by default.
    }

    static void onBufferedTimeChanged(Bindings bindings, long bufferedTime) {
        // Nothing to do by default.
    }

    static void onTotalBufferedDurationChanged(Bindings bindings, long duration) {
        // Nothing to do by default.
    }

    static void onDateRangeEvent(Bindings bindings, List<DateRange> dateRanges) {
        // Nothing to do by default.
    }

    static void onDateRangesUpdated(Bindings bindings, List<DateRange> dateRanges) {
        // Nothing to do by default.
    }

    static void onBeaconError(Bindings bindings, Pair<AdServerRequest, AdErrorData> pair) {
        // Nothing to do by default.
    }

    static void onFlushPlayState(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onPlayerVolumeChanged(Bindings bindings, float newValue) {
        // Nothing to do by default.
    }

    static void onJumpClicked(Bindings bindings, int seconds) {
        // Nothing to do by default.
    }

    static void onMediaItemFetched(Bindings bindings, MediaItem mediaItem) {
        // Nothing to do by default.
    }

    static void onSeekBarMarkerEvent(Bindings bindings, SeekBarMarkerEvents.MarkerEvent event) {
        // Nothing to do by default.
    }

    static void onStartTimers(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onSeekBarJumpForward(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onSeekBarJumpBackward(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onReachingLiveWindowTailEdgeWarning(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onDateRangesRetrieved(Bindings bindings, Pair<DateTime, List<DateRange2>> pair) {
        // Nothing to do by default.
    }

    static void onSeekBarPositionCancelled(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onSeekBarPositionCommitted(Bindings bindings, boolean seeking) {
        // Nothing to do by default.
    }

    static void onSeekBarTouched(Bindings bindings, Boolean hasFocus) {
        // Nothing to do by default.
    }

    static void onPlayerTapped(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onReachingLiveWindowTailEdge(Bindings bindings, boolean isLive) {
        // Nothing to do by default.
    }

    static void onUiTouched(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onId3Tag(Bindings bindings, Id3Tag id3Tag) {
        // Nothing to do by default.
    }

    static void onActiveInterstitialSessionChanged(Bindings bindings, RxOptional<InterstitialSession2> activeInterstitialSession) {
        // Nothing to do by default.
    }

    static void onInterstitialSessionChanged(Bindings bindings, RxOptional<InterstitialSession2> interstitialSession) {
        // Nothing to do by default.
    }

    static void onInterstitialPositionMarkerSet(Bindings bindings, InterstitialPositionMarker positionMarker) {
        // Nothing to do by default.
    }

    static void onEndAnalyticsSession(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onInterstitialPositionMarkerCrossed(Bindings bindings, InterstitialPositionMarker positionMarker) {
        // Nothing to do by default.
    }

    static void onContentResumed(Bindings bindings, long position) {
        // Nothing to do by default.
    }

    static void onPlaybackDeviceInfoChanged(Bindings bindings, PlaybackDeviceInfo deviceInfo) {
        // Nothing to do by default.
    }

    static void onTIT2(Bindings bindings, TIT2Id3Tag tit2) {
        // Nothing to do by default.
    }

    static void onSeekBarSecondaryProgress(Bindings bindings, long amountBuffered) {
        // Nothing to do by default.
    }

    static void onSeekBarEvent(Bindings bindings, SeekBarEvent seekBarEvent) {
        // Nothing to do by default.
    }

    static void onShouldContinueBufferingSegments(Bindings bindings, boolean shouldContinueBufferingSegments) {
        // Nothing to do by default.
    }

    static void onSeekBarMultiJumpForward(Bindings bindings, int seekTime) {
        // Nothing to do by default.
    }

    static void onSeekBarMultiJumpBackward(Bindings bindings, int seekTime) {
        // Nothing to do by default.
    }

    static void onTextFrame(Bindings bindings, TextFrameId3Tag textFrameId3Tag) {
        // Nothing to do by default.
    }

    static void onPrivateFrame(Bindings bindings, PrivateFrameId3Tag privateFrameId3Tag) {
        // Nothing to do by default.
    }

    static void onSeekToStartClicked(Bindings bindings) {
        // Nothing to do by default.
    }

    static void onInterstitialVisible(Bindings bindings, Boolean visible) {
        // Nothing to do by default.
    }

    static void onBrandLogoOverlayUriChanged(Bindings bindings, Uri uri) {
        // Nothing to do by default.
    }

    static void onShutterImageUriChanged(Bindings bindings, Uri uri) {
        // Nothing to do by default.
    }

    static void onControlsVisibilityLockEvent(Bindings bindings, ControlVisibilityAction.ControlLockEvent event) {
        // Nothing to do by default.
    }
}
