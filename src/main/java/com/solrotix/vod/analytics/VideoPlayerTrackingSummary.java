/*
 * Declares the text keys a video-player tracking summary records, grouped as flags, counters,
 * timers and name-value pairs, and the operations that fill them in. The implementation in this
 * document registers these keys with its base summary and updates them from player events. TAG
 * identifies this summary kind, separate from VideoTrackingSummary's "video_summary".
 */
package com.solrotix.vod.analytics;

import com.solrotix.analytics.TrackingSummary;

public interface VideoPlayerTrackingSummary extends TrackingSummary {

    /**
     * Flags
     */

    String FLAG_CONTINUOUS_PLAY = "Continuous Play";
    /**
     * The dock, landscape and portrait flag texts, like the three orientation timer texts, equal
     * the text of the matching constants in VideoTrackingSummary.
     */
    String FLAG_DOCK = "Did Dock";
    String FLAG_LANDSCAPE = "Did View Landscape";
    String FLAG_NEW_SELECTED = "New Video Selected";
    String FLAG_PORTRAIT = "Did View Portrait";
    String FLAG_DID_USE_CC = "Did Use Closed Captions";
    String FLAG_DID_CONNECT_TO_CAST = "Did Connect To Cast";
    String FLAG_DID_GO_TO_PREVIOUS_VIDEO = "Did Go To Previous Video";
    String FLAG_DID_PAGE_PLAYLIST = "Did Page Playlist";
    String FLAG_PLAYLIST_SWITCH = "Did Switch Playlists";

    /**
     * Counters
     */

    String VIDEO_AD_COUNT = "Ads Viewed";

    /**
     * The skip percentage is computed from these two counts.
     */
    String VIDEO_PLAYER_SKIPPED_COUNT = "Number of Videos Skipped";
    String VIDEO_PLAYER_WATCHED_COUNT = "Number of Videos Watched";

    /**
     * TAG name
     */

    String TAG = "videoplayer_summary";

    /**
     * Timers
     */

    String TIMER_DOCK = "Time Spent Dock";
    String TIMER_LANDSCAPE = "Time Spent Landscape";
    String TIMER_PORTRAIT = "Time Spent Portrait";

    String TIMER_TIME_SPENT = "Time Spent";

    String FLAG_AIRPLAY = "Airplay";

    /*
    Name-Value Pairs
     */
    String VIDEO_SKIP_PERCENTAGE = "Video Skip Percentage";

    /**
     * Same text as VideoTrackingSummary.VIDEO_EXIT_METHOD.
     */
    String VIDEO_EXIT_METHOD = "Exit Method";
    String VIDEO_NAVIGATION_METHOD = "Nav Method";

    String VIDEO_PLAYLIST_START = "Starting Playlist";
    String VIDEO_PLAYLIST_END = "Ending Playlist";

    /**
     * True sets the closed-caption flag and false clears it.
     */
    void setFlagDidUseCc(boolean hasVideoPaused);

    void calculateVideoSkipPecentage();

    void setFlagDidConnectToCast(boolean DidConnectToCast);

    void setFlagDidGoToPreviousVideo(boolean didGoToPreviousVideo);

    void setFlagDidPagePlaylist(boolean pageDidPagePlaylist);

    void setContinuousPlayFlag();

    void setDockFlag();

    void setLandscapeFlag();

    void setNewSelectedFlag();

    void setPortraitFlag();

    void startTimeSpentTimer();

    void stopTimeSpentTimer();

    /**
     * Both this and incrementVideoWatchedCount count a given media identifier at most once per
     * reporting period.
     */
    void incrementAdCount(String mediaIdentifier);

    void setExitMethod(String exitMethod);

    void setNavigationMethod(String exitMethod);

    void incrementVideoSkippedCount();

    void setAirplayFlag();

    void incrementVideoWatchedCount(String mediaIdentifier);

    /**
     * Besides the end playlist, this also raises FLAG_PLAYLIST_SWITCH.
     */
    void setPlaylistEndLocation(String playlistId);

    void setPlaylistStartLocation(String playlistId);

    void setDidEnterVideoPlayer();

    /**
     * This timer is keyed by VideoTrackingSummary.TIMER_IN_LINE, not by a key declared here.
     */
    void startTimeSpentInLineTimer();

    void stopTimeSpentInLineTimer();
}
