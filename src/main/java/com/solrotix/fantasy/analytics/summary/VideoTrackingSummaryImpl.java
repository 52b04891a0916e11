package com.solrotix.fantasy.analytics.summary;

import android.text.TextUtils;

import com.solrotix.fantasy.analytics.summary.data.AnalyticsTimer;
import com.solrotix.fantasy.analytics.summary.data.Flag;
import com.solrotix.analytics.data.NameValuePair;
import com.solrotix.fantasy.analytics.util.PercentageHelper;

/**
 * Tracking summary for video playback: the flags, counters, timers and name value pairs describing a viewing
 * session.
 *
 */
public class VideoTrackingSummaryImpl extends TrackingSummaryImpl implements VideoTrackingSummary {
    final String TAG = "VideoTrackingSummaryImpl";
    private int mVideoLengthRaw;

    public VideoTrackingSummaryImpl(String tag) {
        super(tag);

        // Flags exist from the start so clearFlag and the summary map have entries for each.
        createFlag(FLAG_PLAYBACK_STARTED, FLAG_VIDEO_COMPLETED, FLAG_VIDEO_PAUSED, FLAG_VIDEO_BUFERED,
                FLAG_VIDEO_SCRUBBED, FLAG_ORIENTATION_CHANGED, FLAG_PLAYBACK_STALLED, FLAG_BACKGROUNDED);

        // This flag is set at construction, so it is always set.
        setFlag(FLAG_VIEWED_FULLSCREEN);

        createCounter(COUNTER_VIDEO_SCRUB_COUNT, COUNTER_BACKGROUND_COUNT, COUNTER_VIDEO_PAUSE_COUNT);

        createTimer(TIMER_TIME_WATCHED, TIMER_TIME_WATCHED_BUCKETED, TIMER_BUFFERING);

        // Seeds the length and placement pairs so they appear even if never set by the caller.
        setVideoLengthSeconds(0);
        setVideoPlacement(null);
    }

    /**
     * Sets the video length, needed to calculate the percentage viewed.
     *
     * @param seconds Length in seconds
     */
    public void setVideoLengthSeconds(int seconds) {
        mVideoLengthRaw = seconds;
        addPair(new NameValuePair(NVP_VIDEO_LENGTH, AnalyticsTimer.getBucketedTime(seconds)));
        addPair(new NameValuePair(NVP_VIDEO_LENGTH_RAW, String.valueOf(seconds)));
    }

    /**
     * Sets the video identifier, or a placeholder when empty.
     *
     * @param videoIdentifier the Video Name
     */
    public void setVideoIdentifier(String videoIdentifier) {
        videoIdentifier = TextUtils.isEmpty(videoIdentifier) ? "Unknown Video Identifier" : videoIdentifier;

        addPair(new NameValuePair(NVP_VIDEO_IDENTFIER, videoIdentifier));
    }

    /**
     * Sets the video placement, or a placeholder when empty.
     *
     * @param videoPlacement The video placement
     */
    public void setVideoPlacement(String videoPlacement) {
        videoPlacement = TextUtils.isEmpty(videoPlacement) ? "Unknown Video Placement" : videoPlacement;

        addPair(new NameValuePair(NVP_VIDEO_PLACEMENT, videoPlacement));
    }

    /**
     * Set the completed flag. This should be called from any place that someone watched the entire video.
     */
    public void setVideoCompletedFlag() {

        setFlag(FLAG_VIDEO_COMPLETED);
    }

    /**
     * This is a call back we should make if orientation is changed.
     */
    public void setOrientationChangedFlag() {
        setFlag(FLAG_ORIENTATION_CHANGED);
    }

    /**
     * Sets the flag marking that playback stalled.
     */
    public void setVideoPlaybackStalledFlag() {
        setFlag(FLAG_PLAYBACK_STALLED);
    }

    /**
     * Increments the pause count and sets the paused flag.
     */
    public void incrementVideoPauseCount() {
        incrementCounter(COUNTER_VIDEO_PAUSE_COUNT);
        setFlag(FLAG_VIDEO_PAUSED);
    }

    /**
     * Increments the scrub count and sets the scrubbed flag.
     */
    public void incrementVideoScrubCount() {
        incrementCounter(COUNTER_VIDEO_SCRUB_COUNT);

        setFlag(FLAG_VIDEO_SCRUBBED);
    }

    /**
     * Starts the time watched timer and only the time watched timer. The flag is set just in case time watched goes to
     * 0.
     */
    public void startTimeWatchedTimer() {
        startTimer(TIMER_TIME_WATCHED);

        setFlag(FLAG_PLAYBACK_STARTED);
    }

    /**
     * Stops the time watched timer and calculates the percentage watched.
     */
    public void stopTimeWatchedTimer() {
        // Throws if the timer is missing; the constructor creates it, so it is present here.
        stopTimer(TIMER_TIME_WATCHED);

        calculatePercentageWatched();
    }

    /**
     * Calculates the percentage viewed from the video length and the time watched. When the length is unknown, the
     * completed flag and the time watched decide the reported value.
     */
    private void calculatePercentageWatched() {
        long length = mVideoLengthRaw;
        long timeWatched = getTimer(TIMER_TIME_WATCHED).getTimeSeconds();

        if (length > 0) {
            // Example: 45 s watched of a 180 s video gives 0.25, reported raw as "25".
            float percentViewed = (float) timeWatched / length;
            addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_BUCKETED, PercentageHelper.getQuartersBucketForRawPercentage(percentViewed)));
            int percentViwedInt = Math.round(percentViewed * 100);
            addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_RAW, String.valueOf(percentViwedInt)));
            addPair(new NameValuePair(NVP_TIME_WATCHED_RAW, String.valueOf(timeWatched)));
        } else {
            // Length 0 or unknown: completion reports 100, any time watched reports 1, otherwise
            // 0.
            Flag videoCompleteFlag = getFlag(FLAG_VIDEO_COMPLETED);

            if (videoCompleteFlag.isSet()) {
                addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_BUCKETED, PercentageHelper.getQuartersBucketForRawPercentage(100)));
                addPair(new NameValuePair(NVP_PERCENTAGE_VIEWED_RAW, String.valueOf(100)));
            } else if (timeWatched > 0) {
                // Length unknown but something was watched: report a nominal value.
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

    /**
     * Increments times the application is backgrounded while playing.
     */
    public void incrementBackgroundedCount() {
        incrementCounter(COUNTER_BACKGROUND_COUNT);
        setFlag(FLAG_BACKGROUNDED);
    }

    /**
     * Starts the buffering timer and sets the buffered flag.
     */
    public void startBuffingTimer() {
        startTimer(TIMER_BUFFERING);
        setFlag(FLAG_VIDEO_BUFERED);
    }

    /**
     * Stops the buffering timer.
     */
    public void stopBufferingTimer() {
        stopTimer(TIMER_BUFFERING);
    }
}
