package com.fentatia.player.exo.trackselector;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Clock;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.fentatia.player.PlayerEvents;
import com.fentatia.player.exo.bandwidthmeter.ChunkDownloadMonitor;
import com.fentatia.player.exo.bandwidthmeter.MediaChunkWrapper;
import com.fentatia.player.player.tracks.MediaSourceEvents;
import com.google.common.collect.a0;
import com.google.common.collect.e0;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A bitrate based TrackSelection that evaluates the buffered queue size to determine whether
 * chunks should be discarded in order to switch up to a superior quality.
 */
public class BamAdaptiveTrackSelection extends androidx.media3.exoplayer.trackselection.a
        implements MediaSourceEventListener {
    private final long minDurationForQualityIncreaseMs;
    private final long minDurationToRetainAfterDiscardMs;
    private final long bitrateHistoryDurationMs;
    private final long minTimeBetweenBufferReevaluationMs;
    private final BandwidthProvider bandwidthProvider;
    private final Clock clock;
    private int selectedIndex;
    private MediaChunkWrapper lastBufferEvaluationMediaChunk;
    private long lastBufferEvaluationMs;
    private int reason;
    private boolean slowDownloadEventConsumed = true;
    private boolean queueSizeAdjustedForSwitchingUp = true;
    private final ChunkDownloadMonitor chunkDownloadMonitor;
    private final PlayerEvents events;

    public enum InterruptState {FINISHED, REQUESTED, TRIGGERED}

    private InterruptState interruptState = InterruptState.FINISHED;

    final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Constructs a bitrate based TrackSelection.
     * @param clock The clock used to obtain the elapsed realtime
     * @param group The aggregate {@link TrackGroup} for different bitrates available
     * @param tracks Array of track group indices indicating which tracks are eligible
     *               for selection.
     * @param bandwidthProvider The function that estimates the available bitrate, as well
     *                          as checkpoint adjustments, if there are any
     * @param minDurationForQualityIncreaseMs Used to assess whether we can switch to a superior
     *                                        quality, based on this guaranteed duration at that
     *                                        quality.
     * @param bitrateHistoryDurationMs Used to take back these many milliseconds into consideration
     *                                 when estimating bitrate.
     * @param minDurationToRetainAfterDiscardMs Whenever we retain a selection we use this value to
     *                                          indicate we want at least these many milliseconds of
     *                                          buffer after that chunk.
     * @param minTimeBetweenBufferReevaluationMs Use this value to limit how often we re-check buffer
     *                                           sizes in order to retain selection or allow the
     *                                           switch up. More specifically, this value limits how
     *                                           quickly we are allowed to discard any chunk based
     *                                           on our customized buffer check.
     * @param chunkDownloadMonitor A provider that holds chunk / download information.
     */
    public BamAdaptiveTrackSelection(TrackGroup group, int[] tracks, BandwidthProvider bandwidthProvider,
                                     long minDurationForQualityIncreaseMs, long bitrateHistoryDurationMs,
                                     int minDurationToRetainAfterDiscardMs, long minTimeBetweenBufferReevaluationMs,
                                     Clock clock, PlayerEvents events, ChunkDownloadMonitor chunkDownloadMonitor) {
        super(group, tracks, bandwidthProvider.bandwidthMeter);
        this.bandwidthProvider = bandwidthProvider;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.bitrateHistoryDurationMs = bitrateHistoryDurationMs;
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
        this.minTimeBetweenBufferReevaluationMs = minTimeBetweenBufferReevaluationMs;
        this.clock = clock;
        this.events = events;
        this.chunkDownloadMonitor = chunkDownloadMonitor;
        this.reason = C.SELECTION_REASON_UNKNOWN;
        this.lastBufferEvaluationMs = C.TIME_UNSET;
    }

    public void enable() {
        super.enable();
        lastBufferEvaluationMs = C.TIME_UNSET;
        lastBufferEvaluationMediaChunk = null;
        // Each enable adds a new subscription; disable clears the whole set.
        disposables.b(events.onAttached()
                .filter(enabled -> enabled.booleanValue())
                .subscribe(this::handleAttached, timber.log.a.a_4::d));
    }

    public void disable() {
        super.disable();
        lastBufferEvaluationMediaChunk = null;
        // Drops the attach, slow-download and cancel subscriptions so that no events arrive while
        // the selection is disabled.
        disposables.e();
    }

    //MediaSourceEventListener
    @Override public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int retryCount) {

    }

    @Override public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {

    }

    @Override public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Override public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    @Override public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {

    }

    @Override public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
        chunkDownloadMonitor.setPlaybackSpeed(playbackSpeed);
    }

    @Override public void onRebuffer() {
    }

    @Override public void onDiscontinuity() {
    }

    /**
     * Runs once for each attach emission that is true; every call adds another pair of
     * subscriptions.
     */
    private void handleAttached(Boolean enabled) {
        observeEvents();
    }

    private void observeEvents() {
        disposables.d(events.onSlowDownload().subscribe(this::onSlowDownload, timber.log.a.a_4::d),
                events.getMediaSourceEvents().onCanceledLoadingTrack().subscribe(this::onLoadingTrackCanceled, timber.log.a.a_4::d));
    }

    private void onSlowDownload(boolean isSlowDownload) {
        if (isSlowDownload && chunkDownloadMonitor.shouldSwitchDown()) {
            int previousIndex = selectedIndex;
            selectedIndex = determineIdealSelectedIndexForDownSwitch(clock.elapsedRealtime());
            // Only an actual change of index cancels the current download and asks for an
            // interrupt. If the index is the same, the in-flight load continues.
            if (selectedIndex != previousIndex) {
                timber.log.Timber.d("interrupt state requested");
                interruptState = InterruptState.REQUESTED;
                chunkDownloadMonitor.cancelDownload();
                // Makes the next updateSelectedTrack skip its own evaluation once, so it does not
                // override this selection.
                slowDownloadEventConsumed = false;
                reason = C.SELECTION_REASON_ADAPTIVE;
            }
        }
    }

    private void onLoadingTrackCanceled(MediaSourceEvents.TrackPair trackPair) {
        // Any reported cancellation ends the interrupt, whatever track pair it names.
        interruptState = InterruptState.FINISHED;
    }

    @Override
    public int evaluateQueueSize(long playbackPositionUs, List<? extends androidx.media3.exoplayer.source.chunk.d> queue) {
        return evaluateQueueSizeInternal(playbackPositionUs, getMediaChunkWrappers(queue));
    }

    @VisibleForTesting
    public int evaluateQueueSizeInternal(long playbackPositionUs, List<MediaChunkWrapper> queue) {
        // A pending slow-download interrupt takes priority over every other check: the state
        // advances to TRIGGERED and the queue is shortened by one chunk, never below zero, so the
        // chunk being replaced is dropped.
        if (InterruptState.REQUESTED == this.interruptState) {
            interruptState = InterruptState.TRIGGERED;
            int queueSize = Math.max(queue.size() - 1, 0);
            timber.log.Timber.d("interrupt state triggered queueSize %d", queueSize);
            return queueSize;
        }
        long nowMs = clock.elapsedRealtime();
        int queueSize = queue.size();
        if (!shouldEvaluateQueueSizeInternal(nowMs, queue)) {
            return queueSize;
        }
        // The time and last chunk are recorded before the empty check, so an empty queue still
        // counts as an evaluation for rate limiting.
        lastBufferEvaluationMs = nowMs;
        lastBufferEvaluationMediaChunk = queue.isEmpty() ? null : e0.c(queue);
        if (queue.isEmpty()) {
            return 0;
        }
        //Playout duration buffered up to the start of the last queued chunk, adjusted for playback speed.
        long bufferedDurationUs = Util.getPlayoutDurationForMediaDuration(
                queue.get(queueSize - 1).startTimeUs() - playbackPositionUs,
                chunkDownloadMonitor.getPlaybackSpeed());
        long minDurationToRetainAfterDiscardUs = Util.msToUs(minDurationToRetainAfterDiscardMs);
        // Too little buffered to risk a discard; the queue is left as it is.
        if (bufferedDurationUs < minDurationToRetainAfterDiscardUs) {
            timber.log.Timber.d("evaluateQueueSize playout buffered duration less " +
                    "than minDurationToRetainAfterDiscardMs %s %s", bufferedDurationUs, minDurationToRetainAfterDiscardUs);
            return queueSize;
        }
        // The flag is cleared only by maybeSwitchUp, so discarding chunks is considered at most
        // once per up-switch; every other evaluation keeps the whole queue.
        if (queueSizeAdjustedForSwitchingUp) {
            return queueSize;
        } else {
            // Set before the bitrate check, so a zero bitrate below still uses up this switch's
            // single chance to discard.
            queueSizeAdjustedForSwitchingUp = true;
        }
        long effectiveBitrate = chunkDownloadMonitor.calculateHistoricalBitrate(
                minDurationForQualityIncreaseMs, bitrateHistoryDurationMs);
        timber.log.Timber.d("evaluateQueueSize effectiveBitrate %s", effectiveBitrate);
        if (effectiveBitrate == 0) {
            return queueSize;
        }
        // Peak bitrate of the format already chosen by maybeSwitchUp, which is the higher quality
        // the discarded chunks would be downloaded again at.
        int idealHigherQualityTrackHighestBitrate = getPeakBitrateMaybe(getFormat(selectedIndex));
        float playbackSpeed = chunkDownloadMonitor.getPlaybackSpeed();
        for (int i = 0; i < queueSize; i++) {
            MediaChunkWrapper mediaChunk = queue.get(i);
            //Find the first bit of buffer in the queue that appropriate between the current position and playbackSpeed
            long bufferSizeUntilThisMediaChunkUs = Util.getPlayoutDurationForMediaDuration(
                    mediaChunk.startTimeUs()-playbackPositionUs, playbackSpeed);
            //Evaluate the buffered bit against the ideal bitrate
            if (bufferSizeUntilThisMediaChunkUs * effectiveBitrate <
                    idealHigherQualityTrackHighestBitrate * Util.getPlayoutDurationForMediaDuration(mediaChunk.durationUs(), playbackSpeed)) {
                continue; //Exclude this chunk, the Format for this chunk won't download quick enough
            }
            //The duration between NOW and this chunk should provide enough buffered duration
            if (bufferSizeUntilThisMediaChunkUs < minDurationToRetainAfterDiscardUs) {
                continue;
            }
            // Returning i keeps chunks 0 to i-1 and discards chunk i and everything after it.
            return i;
        }
        // No chunk met both conditions, so nothing is discarded.
        return queueSize;
    }

    /**
     * Evaluates whether we should attempt to compute a queue size of chunks to discard and re-download
     * at a superior chunk.
     * @param nowMs the current elapsed clock time
     * @return a boolean on whether we should attempt to evaluate
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    private boolean shouldEvaluateQueueSizeInternal(long nowMs, List<? extends MediaChunkWrapper> queue) {
        // The first evaluation after enable always runs, because enable resets
        // lastBufferEvaluationMs to TIME_UNSET.
        return lastBufferEvaluationMs == C.TIME_UNSET
                || nowMs - lastBufferEvaluationMs >= minTimeBetweenBufferReevaluationMs
                //Also evaluate when the last queued chunk differs from the one seen at the last evaluation
                || !queue.isEmpty()
                && !e0.c(queue).equals(lastBufferEvaluationMediaChunk);
    }


    /**
     * While a slow download has requested an interrupt, the current chunk load is cancelled and
     * {@link #evaluateQueueSize(long, List)} returns a queue size one below the current one.
     */
    //Only cancel a chunk load when requested
    @Override public boolean shouldCancelChunkLoad(long playbackPositionUs, androidx.media3.exoplayer.source.chunk.b loadingChunk,
                                                   List<? extends androidx.media3.exoplayer.source.chunk.d> queue) {
        // True only while REQUESTED; once evaluateQueueSize moves the state to TRIGGERED, loads
        // are no longer cancelled.
        boolean shouldCancel = InterruptState.REQUESTED == interruptState;
        if (shouldCancel) timber.log.Timber.d("interrupt state triggered shouldCancelChunkLoad");
        return shouldCancel;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getSelectionReason() {
        return reason;
    }

    @Override
    public Object getSelectionData() {
        return null;
    }

    @Override
    public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs,
                                    long availableDurationUs, List<? extends androidx.media3.exoplayer.source.chunk.d> queue,
                                    androidx.media3.exoplayer.source.chunk.e[] mediaChunkIterators) {
        long nowMs = clock.elapsedRealtime();
        //Initial selection.
        if (reason == C.SELECTION_REASON_UNKNOWN) {
            reason = C.SELECTION_REASON_INITIAL;
            selectedIndex = determineIdealSelectedIndex(bandwidthProvider.getAllocatedBandwidth(),
                    nowMs, FormatBitrateType.PEAK);
            return;
        }
        int currentSelectedIndex = selectedIndex;
        List<MediaChunkWrapper> wrappers = getMediaChunkWrappers(queue);
        (chunkDownloadMonitor).addMediaChunkInfo(wrappers);
        // Stays false only between onSlowDownload changing the index and the next update, so one
        // downward decision is not re-evaluated right away.
        if (!slowDownloadEventConsumed) {
            //A slow download already changed the selection, so this evaluation is skipped once.
            slowDownloadEventConsumed = true;
        } else if(chunkDownloadMonitor.shouldSwitchDown(playbackPositionUs, availableDurationUs)){
            selectedIndex = determineIdealSelectedIndexForDownSwitch(nowMs);
            if (selectedIndex == currentSelectedIndex) {
                return;
            }
            switchWithReason("switching down %s");
        } else {
            maybeSwitchUp(nowMs, currentSelectedIndex);
        }
    }

    /**
     * Limits an up-switch to at most one step above the currently selected Format.
     * @param currentSelectedIndex an index representing the currently selected Format
     * @return the index of the Format to select.
     */
    private int limitUpSwitchStep(int currentSelectedIndex) {
        // Lower index means higher bitrate here: determineIdealSelectedIndex returns the first
        // index that fits. This takes the larger index, limiting an up-switch to one step.
        // Example: current 3 and ideal 0 gives 2. When the new index is higher, which is a
        // down-switch, it passes through unchanged.
        return Math.max(selectedIndex, Math.max(currentSelectedIndex - 1, 0));
    }

    private void maybeSwitchUp(long nowMs, int currentSelectedIndex) {
        long effectiveBitrate = chunkDownloadMonitor.calculateHistoricalBitrate(minDurationForQualityIncreaseMs, bitrateHistoryDurationMs);
        //we do nothing here, we can't adjust anything.
        if (effectiveBitrate == 0) return;
        selectedIndex = determineIdealSelectedIndex(effectiveBitrate,
                nowMs, FormatBitrateType.AVERAGE);
        //The next if is for determining whether we should make an adjustment
        if (selectedIndex == currentSelectedIndex) return;
        //Postpone switching upwards until queue is evaluated
        selectedIndex = limitUpSwitchStep(currentSelectedIndex);
        // Allows the next evaluateQueueSize pass to discard buffered chunks so they can be fetched
        // at the new quality; a down-switch discards none.
        queueSizeAdjustedForSwitchingUp = selectedIndex > currentSelectedIndex;
        switchWithReason("switching up %s");
    }

    private void switchWithReason(String message) {
        timber.log.Timber.d(message, getFormat(selectedIndex));
        chunkDownloadMonitor.switchHappened();
        reason = C.SELECTION_REASON_ADAPTIVE;
    }

    private Integer determineIdealSelectedIndexForDownSwitch(long nowMs) {
        // Fall back on the average bitrate when no downloading bitrate is known.
        long bitrate = chunkDownloadMonitor.getDownloadingBitrate();
        // A zero downloading bitrate means none is known.
        if (bitrate == 0) {
            bitrate = chunkDownloadMonitor.getAvgBitrate().get();
        }
        return determineIdealSelectedIndex(bitrate, nowMs, FormatBitrateType.PEAK);
    }

    private Integer determineIdealSelectedIndex(long effectiveBitrate, long nowMs, FormatBitrateType formatBitrateType) {
        int lowestBitrateNonBlacklistedIndex = 0;
        for (int i = 0; i < length; i++) {
            // A nowMs of Long.MIN_VALUE skips the exclusion check entirely.
            if (nowMs == Long.MIN_VALUE || !isTrackExcluded(i, nowMs)) {
                Format format = getFormat(i);
                int bitrate = getFormatBitrate(formatBitrateType, format);
                // Formats are scanned in index order and the first that fits is returned. When
                // none fit, the result is the last index checked, which is the last non-excluded
                // one; if every track is excluded, the result is 0.
                if (canSelectFormat(format, bitrate, effectiveBitrate)) {
                    return i;
                } else {
                    lowestBitrateNonBlacklistedIndex = i;
                }
            }
        }
        return lowestBitrateNonBlacklistedIndex;
    }

    private int getFormatBitrate(FormatBitrateType formatBitrateType, Format format) {
        int formatBitrate = getAverageBitrateMaybe(format);
        if (FormatBitrateType.PEAK.equals(formatBitrateType)) {
            formatBitrate = getPeakBitrateMaybe(format);
        }
        return formatBitrate;
    }

    private List<MediaChunkWrapper> getMediaChunkWrappers(List<? extends androidx.media3.exoplayer.source.chunk.d> queue) {
        List<MediaChunkWrapper> wrappers = new ArrayList<MediaChunkWrapper>(queue.size());
        for (androidx.media3.exoplayer.source.chunk.d mediaChunk : queue) {
            wrappers.add(new MediaChunkWrapper(mediaChunk));
        }
        return wrappers;
    }

    private int getAverageBitrateMaybe(Format format) {
        int formatBitrate;
        // If we have the average bitrate, use that.
        if (format.averageBitrate != Format.NO_VALUE) {
            formatBitrate = format.averageBitrate;
        } else {
            // We don't have the average bitrate, fall back on the format's bitrate.
            formatBitrate = format.bitrate;
        }
        return formatBitrate;
    }

    private int getPeakBitrateMaybe(Format format) {
        int formatBitrate;
        // If we have the peak bitrate, use that.
        if (format.peakBitrate != Format.NO_VALUE) {
            formatBitrate = format.peakBitrate;
        } else {
            // We don't have the peak bitrate, fall back on the format's bitrate.
            formatBitrate = format.bitrate;
        }
        return formatBitrate;
    }







    /**
     * {@code BandwidthProvider} to retrieve bandwidth estimate and apply checkpoint based bitrate
     * adaptation.
     */
    public static class BandwidthProvider {

        private final float bandwidthFraction;
        final BandwidthMeter bandwidthMeter;
        private final a0<androidx.media3.exoplayer.trackselection.a.a_2> adaptationCheckpoints;

        public BandwidthProvider(BandwidthMeter bandwidthMeter, float bandwidthFraction,
                                 a0<androidx.media3.exoplayer.trackselection.a.a_2> adaptationCheckpoints) {
            this.bandwidthMeter = bandwidthMeter;
            this.bandwidthFraction = bandwidthFraction;
            this.adaptationCheckpoints = adaptationCheckpoints;
        }

        public long getAllocatedBandwidth() {
            // Only this fraction of the meter estimate is treated as usable bandwidth.
            long bandwidthEstimate = (long) (bandwidthMeter.getBitrateEstimate() * bandwidthFraction);
            if (adaptationCheckpoints.isEmpty()) {
                return bandwidthEstimate;
            }
            int nextIndexToUse = 1;
            // Get the next index that we haven't passed in terms of bandwidth.
            while (nextIndexToUse < adaptationCheckpoints.size() - 1
                    && adaptationCheckpoints.get(nextIndexToUse).a < bandwidthEstimate) {
                nextIndexToUse++;
            }
            androidx.media3.exoplayer.trackselection.a.a_2 bandwidthCheckpoint1 = adaptationCheckpoints.get(nextIndexToUse - 1);
            androidx.media3.exoplayer.trackselection.a.a_2 bandwidthCheckpoint2 = adaptationCheckpoints.get(nextIndexToUse);
            // Linearly interpolate between the checkpoints.
            float fractionBetweenCheckpoints =
                    (float) (bandwidthEstimate - bandwidthCheckpoint1.a)
                            / (bandwidthCheckpoint2.a - bandwidthCheckpoint1.a);
            return bandwidthCheckpoint1.b
                    + (long)
                    (fractionBetweenCheckpoints * (bandwidthCheckpoint2.b - bandwidthCheckpoint1.b));
        }
    }

    public static class BamFactory extends androidx.media3.exoplayer.trackselection.a.b {
        private final int minDurationForQualityIncreaseMs;
        private final int minDurationToRetainAfterDiscardMs;
        private final int bitrateHistoryDurationMs;
        private final float bandwidthFraction;
        private final Clock clock;
        private final long minTimeBetweenBufferReevaluationMs;
        private final PlayerEvents events;
        private final ChunkDownloadMonitor chunkDownloadMonitor;

        public BamFactory(PlayerEvents events, ChunkDownloadMonitor chunkDownloadMonitor, int minDurationForQualityIncreaseMs, int minDurationToRetainAfterDiscardMs,
                          int bitrateHistoryDurationMs, float bandwidthFraction, long minTimeBetweenBufferReevaluationMs) {
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.bitrateHistoryDurationMs = bitrateHistoryDurationMs;
            this.bandwidthFraction = bandwidthFraction;
            this.minTimeBetweenBufferReevaluationMs = minTimeBetweenBufferReevaluationMs;
            // The factory always uses the system clock; a different Clock can be given only
            // through the track selection constructor.
            this.clock = Clock.DEFAULT;
            this.events = events;
            this.chunkDownloadMonitor = chunkDownloadMonitor;
        }
        @NonNull
        @Override
        public BamAdaptiveTrackSelection createAdaptiveTrackSelection(
                @NonNull TrackGroup group, @NonNull int[] tracks, int type,
                @NonNull BandwidthMeter bandwidthMeter, a0<androidx.media3.exoplayer.trackselection.a.a_2> adaptationCheckpoints) {
            return new BamAdaptiveTrackSelection(group, tracks,
                    new BandwidthProvider(bandwidthMeter, bandwidthFraction, a0.n(adaptationCheckpoints)), minDurationForQualityIncreaseMs, bitrateHistoryDurationMs,
                    minDurationToRetainAfterDiscardMs, minTimeBetweenBufferReevaluationMs, clock, events, chunkDownloadMonitor);
        }
    }
}
