package com.solrotix.fantasy.lm.analytics.summary;

/** Generic video tracking summary for all video tracking data. */
public interface VideoTrackingSummary extends TrackingSummary {

    /**
     * Tag used to tell video summaries apart from other summaries.
     */
    String TAG = "video_summary";

    /**
     * Set the name of the video.
     * @param videoIdentifier the name or identifier of the video. Identifier used instead of
     *                        name because video names can have streaming IDs etc in them.
     */
    void setVideoIdentifier(String videoIdentifier);

    /**
     * Sets the location where the video being tracked started playing.
     * @param placement the location that the video played from. Can be a particular playlist name
     *                  or a home screen or a swipe news swiper etc.
     */
    void setVideoPlacement(String placement);

    /**
     * Set the length of the video in the tracking summary.
     * @param seconds time in seconds
     */
    void setVideoLengthSeconds(int seconds);

    /**
     * Tracks that video playback started or commenced
     */
    void setVideoPlaybackStarted();

    /**
     * Tracks that video playback stalled
     */
    void setVideoPlaybackStalledFlag();

    /**
     * Log a flag indicating the video was completed in its entirety.
     */
    void setVideoCompletedFlag();

    /**
     * Start the timer for measuring the amount of time that this video consumes.
     */
    void startTimeWatchedTimer();

    /**
     * Stop the consume timer, and recompute the percentage completed.
     */
    void stopTimeWatchedTimer();

    /**
     * Start the timer for measuring the amount of time video has been buffering.
     */
    void startBuffingTimer();

    /**
     * Stop the buffering timer.
     */
    void stopBufferingTimer();

    /**
     * Set a flag indicating the video orientation changed.
     */
    void setOrientationChangedFlag();

    /**
     * Increment a counter indicating how many times the user paused the video.
     */
    void incrementVideoPauseCount();

    /**
     * Increment a counter indicating how many times the user scrubbed the video.
     */
    void incrementVideoScrubCount();

    /**
     * Increment a counter indicating how many times the user sent the video to the background.
     */
    void incrementBackgroundedCount();

    // Flags
    String FLAG_PLAYBACK_STARTED = "Did Start Playback";
    String FLAG_VIDEO_COMPLETED = "Did Complete Content";
    String FLAG_VIEWED_FULLSCREEN = "Viewed Fullscreen";
    String FLAG_VIDEO_PAUSED = "Did Pause";
    String FLAG_VIDEO_BUFERED = "Did Buffer";
    String FLAG_VIDEO_SCRUBBED = "Did Scrub";
    String FLAG_ORIENTATION_CHANGED = "Did Orientation Change";
    String FLAG_PLAYBACK_STALLED = "Did Playback Stall";
    String FLAG_BACKGROUNDED = "Did Get Backgrounded";

    // Counters
    String COUNTER_VIDEO_PAUSE_COUNT = "Video Pause Count";
    String COUNTER_VIDEO_SCRUB_COUNT = "Video Scrub Count";
    /**
     * Counts how many times the video was sent to the background.
     */
    String COUNTER_BACKGROUND_COUNT = "Video Background Count";

    // Timers
    String TIMER_BUFFERING = "Buffer Time";
    String TIMER_TIME_WATCHED = "Duration Watched";
    /**
     * Created as a timer but never started here, so it reports only its starting state.
     */
    String TIMER_TIME_WATCHED_BUCKETED = "Time Consumed";

    // Name Value Pairs
    String NVP_VIDEO_PLACEMENT = "Play Location";
    String NVP_VIDEO_IDENTFIER = "Video Name";
    String NVP_PERCENTAGE_VIEWED_BUCKETED = "Percentage Completed Bucketed";
    /**
     * Stored as the bucketed form of the length in seconds, not the raw number.
     */
    String NVP_VIDEO_LENGTH = "Content Duration Bucketed";
    String NVP_PERCENTAGE_VIEWED_RAW = "Percentage Completed Raw";
}
