package com.solrotix.fantasy.analytics.summary;

public interface VideoTrackingSummary extends TrackingSummary {
    String TAG = "video_summary";
    String NVP_PERCENTAGE_VIEWED_BUCKETED = "Percentage Completed Bucketed";
    String NVP_PERCENTAGE_VIEWED_RAW = "Percentage Completed Raw";
    String NVP_VIDEO_LENGTH = "Content Duration Bucketed";
    String NVP_VIDEO_LENGTH_RAW = "Content Duration Raw";
    String NVP_VIDEO_PLACEMENT = "Play Location";
    String NVP_VIDEO_IDENTFIER = "Video Name";
    /**
     * Same key as TIMER_TIME_WATCHED; in the summary map the pair wins because pairs are added
     * after timers, and the timer's entries end in " Raw" and " Bucketed".
     */
    String NVP_TIME_WATCHED_RAW = "Duration Watched";


    String FLAG_VIDEO_SCRUBBED = "Did Scrub";
    String FLAG_VIDEO_COMPLETED = "Did Complete Content";
    String FLAG_VIDEO_PAUSED = "Did Pause";
    String FLAG_VIDEO_BUFERED = "Did Buffer";
    // Settable flag for tracking whether the video was ever viewed in fullscreen.
    String FLAG_VIEWED_FULLSCREEN = "Viewed Fullscreen";
    String FLAG_ORIENTATION_CHANGED = "Did Orientation Change";
    String FLAG_PLAYBACK_STALLED = "Did Playback Stall";
    String FLAG_PLAYBACK_STARTED = "Did Start Playback";
    String FLAG_BACKGROUNDED = "Did Get Backgrounded";

    String TIMER_TIME_WATCHED_BUCKETED = "Time Consumed";
    String TIMER_TIME_WATCHED = "Duration Watched";
    String TIMER_BUFFERING = "Buffer Time";

    String COUNTER_VIDEO_SCRUB_COUNT = "Video Scrub Count";
    /**
     * Counts how many times the video was sent to the background.
     */
    String COUNTER_BACKGROUND_COUNT = "Video Background Count";
    String COUNTER_VIDEO_PAUSE_COUNT = "Video Pause Count";


    /**
     * Sets the video length, needed to calculate the percentage viewed.
     *
     * @param seconds Length in seconds
     */
    void setVideoLengthSeconds(int seconds);

    /**
     * Sets the video identifier.
     *
     * @param videoIdentifier the Video Name
     */
    void setVideoIdentifier(String videoIdentifier);

    /**
     * Sets the placement of the video.
     *
     * @param videoPlacement The video placement
     */
    void setVideoPlacement(String videoPlacement);

    /**
     * Set the completed flag. This should be called from any place that someone watched the entire video.
     */
    void setVideoCompletedFlag();

    /**
     * This is a call back we should make if orientation is changed.
     */
    void setOrientationChangedFlag();

    /**
     * Sets the flag marking that playback stalled.
     */
    void setVideoPlaybackStalledFlag();

    /**
     * Sets the flag marking that playback started.
     */
    void setVideoPlaybackStarted();

    /**
     * Starts the time watched timer.
     */
    void startTimeWatchedTimer();

    /**
     * Stops the time watched timer.
     */
    void stopTimeWatchedTimer();

    /**
     * Starts the buffering timer.
     */
    void startBuffingTimer();

    /**
     * Stops the buffering timer.
     */
    void stopBufferingTimer();

    /**
     * Increment scrubbing count.
     */
    void incrementVideoScrubCount();

    /**
     * Increments the times application is backgrounded.
     */
    void incrementBackgroundedCount();

    /**
     * Increments times the video gets paused.
     */
    void incrementVideoPauseCount();
}
