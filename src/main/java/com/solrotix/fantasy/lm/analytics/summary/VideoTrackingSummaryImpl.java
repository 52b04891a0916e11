/*
 * Specialises the tracking summary for one video playback. Each player event sets a flag and,
 * where it applies, bumps a counter or starts or stops a timer; stopping the watched timer turns
 * the watched seconds into percentage pairs. The constructor creates every flag, counter and timer
 * up front, so the summary map carries all keys even for events that never happen, and it seeds
 * default length and placement pairs. setVideoLengthSeconds should be called before
 * stopTimeWatchedTimer, because the percentage uses the length stored at that moment.
 */
package com.solrotix.fantasy.lm.analytics.summary;

import android.text.TextUtils;

import com.solrotix.fantasy.lm.analytics.summary.data.AnalyticsTimer;
import com.solrotix.fantasy.lm.analytics.summary.data.Flag;
import com.solrotix.analytics.data.NameValuePair;
import com.solrotix.fantasy.lm.analytics.util.PercentageHelper;

/** Tracking summary imple for video tracking through analytics along with bucketing percentages. */
public class VideoTrackingSummaryImpl extends TrackingSummaryImpl implements VideoTrackingSummary {

    /** Contains the raw video length value so that we can compute percentages in a bucket. */
    private int mVideoLengthRaw;

    /**
     * This instance field hides the interface's TAG constant, so an unqualified TAG inside this
     * class reads this string, not video_summary.
     */
    final String TAG = "VideoTrackingSummaryImpl";

    public VideoTrackingSummaryImpl(String tag) {
        super(tag);
        // Every flag except the fullscreen one is created here; FLAG_VIEWED_FULLSCREEN is set
        // straight away instead, so every summary reports it as set.
        createFlag(FLAG_PLAYBACK_STARTED, FLAG_VIDEO_COMPLETED, FLAG_VIDEO_PAUSED, FLAG_VIDEO_BUFERED, FLAG_VIDEO_SCRUBBED, FLAG_ORIENTATION_CHANGED, FLAG_PLAYBACK_STALLED, FLAG_BACKGROUNDED);
        setFlag(FLAG_VIEWED_FULLSCREEN);
        createCounter(COUNTER_VIDEO_SCRUB_COUNT, COUNTER_BACKGROUND_COUNT, COUNTER_VIDEO_PAUSE_COUNT);
        createTimer(TIMER_TIME_WATCHED, TIMER_TIME_WATCHED_BUCKETED, TIMER_BUFFERING);
        // Seeds a length of 0 and the unknown-placement pair; while the length is 0, the
        // percentage falls back on the completion flag and the watched time.
        setVideoLengthSeconds(0);
        setVideoPlacement(null);

    }

    @Override
    public void setVideoIdentifier(String identifier) {
        // A null or empty identifier becomes a placeholder, so the pair always has a value.
        if (TextUtils.isEmpty(identifier)) {
            identifier = "Unknown Video Identifier";
        }
        addPair(new NameValuePair(NVP_VIDEO_IDENTFIER, identifier));
    }

    @Override
    public void setVideoPlacement(String placement) {
        if (TextUtils.isEmpty(placement)) {
            placement = "Unknown Video Placement";
        }
        addPair(new NameValuePair(NVP_VIDEO_PLACEMENT, placement));
    }

    @Override
    public void setVideoCompletedFlag() {
        setFlag(FLAG_VIDEO_COMPLETED);
    }

    @Override
    public void setOrientationChangedFlag() {
        setFlag(FLAG_ORIENTATION_CHANGED);
    }

    @Override
    public void setVideoPlaybackStalledFlag() {
        setFlag(FLAG_PLAYBACK_STALLED);
    }

    @Override
    public void incrementVideoPauseCount() {
        // Each event pairs its counter with a flag, so a single pause gives a count of 1 and sets
        // Did Pause.
        incrementCounter(COUNTER_VIDEO_PAUSE_COUNT);
        setFlag(FLAG_VIDEO_PAUSED);
    }

    @Override
    public void incrementVideoScrubCount() {
        incrementCounter(COUNTER_VIDEO_SCRUB_COUNT);
        setFlag(FLAG_VIDEO_SCRUBBED);
    }

    @Override
    public void startTimeWatchedTimer() {
        startTimer(VideoTrackingSummary.TIMER_TIME_WATCHED);
        setFlag(FLAG_PLAYBACK_STARTED);
    }

    @Override
    public void stopTimeWatchedTimer() {
        // Percentages are recomputed on every stop, and addPair replaces the earlier values.
        stopTimer(VideoTrackingSummary.TIMER_TIME_WATCHED);
        calculatePercentageWatched();
    }

    /** Given what is currently known about a video, and the amount of time it consumed, compute the
     * percentage bucket for this video. */
    private void calculatePercentageWatched() {
        int length = mVideoLengthRaw; // Get the length as an int
        // This timer is always present because the constructor created it.
        long timeWatched = getTimer(TIMER_TIME_WATCHED).getTimeSeconds();
        // For example, a length of 200 and 50 seconds watched give 0.25, which PercentageHelper
        // buckets and which rounds to a raw value of 25; watching past the length gives more than
        // 100.
        if (length > 0) {
            float rawPercentage = (float) timeWatched / (float) length;
            addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_BUCKETED, PercentageHelper.getQuartersBucketForRawPercentage(rawPercentage)));
            int rounder = 100;
            int roundedValue = Math.round(rawPercentage * rounder);
            addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_RAW, String.valueOf(roundedValue)));

        } else {
            // Without a length, completion counts as 100, any watched time as 1 and none as 0, for
            // both the raw and the bucketed pairs.
            Flag videoDidComplete = getFlag(VideoTrackingSummary.FLAG_VIDEO_COMPLETED);
            if (videoDidComplete.isSet()) {
                addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_BUCKETED, PercentageHelper.getQuartersBucketForRawPercentage(100)));
                addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_RAW, String.valueOf(100)));
            } else if (timeWatched > 0) {
                addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_BUCKETED, PercentageHelper.getQuartersBucketForRawPercentage(1)));
                addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_RAW, String.valueOf(1)));
            } else {
                addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_BUCKETED, PercentageHelper.getQuartersBucketForRawPercentage(0)));
                addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_RAW, String.valueOf(0)));

            }
        }
    }

    @Override
    public void setVideoPlaybackStarted() {
        setFlag(FLAG_PLAYBACK_STARTED);
    }

    @Override
    public void incrementBackgroundedCount() {
        // This increments the background counter.
        incrementCounter(COUNTER_BACKGROUND_COUNT);
        setFlag(FLAG_BACKGROUNDED);
    }

    @Override
    public void setVideoLengthSeconds(int seconds) {
        mVideoLengthRaw = seconds;
        // The length is bucketed with the timer's seconds scheme, and the raw value is kept for
        // the percentage calculation.
        addPair(new NameValuePair(NVP_VIDEO_LENGTH, AnalyticsTimer.getBucketedTime(seconds)));
    }

    @Override
    public void startBuffingTimer() {
        startTimer(TIMER_BUFFERING);
        // Starting buffering also marks the video as having buffered; stopBufferingTimer only
        // stops the timer.
        setFlag(FLAG_VIDEO_BUFERED);
    }

    @Override
    public void stopBufferingTimer() {
        stopTimer(TIMER_BUFFERING);
    }

}
