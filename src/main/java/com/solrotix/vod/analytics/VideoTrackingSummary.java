package com.solrotix.vod.analytics;

import com.solrotix.analytics.TrackingSummary;

/**
 * Flags, counters, timers and name-value pairs reported under the "video_summary" tag for one
 * video.
 */
public interface VideoTrackingSummary extends TrackingSummary {
    /**
     * Trigger on: The app was backgrounded while the video was playing.
     */
    String FLAG_BACKGROUNDED = "Did Get Backgrounded";

    /**
     * Trigger on: Video is buffering.
     */
    String FLAG_VIDEO_BUFERED = "Did Buffer";

    /**
     * Trigger on: The content has completed.
     */
    String FLAG_VIDEO_COMPLETED = "Did Complete Content";

    /**
     * Trigger on: When the video pauses.
     */
    String FLAG_VIDEO_PAUSED = "Did Pause";

    /**
     * Trigger on: When the video is scrubbed.
     */
    String FLAG_VIDEO_SCRUBBED = "Did Scrub";


    /**
     * Trigger on: The user moved to another video without completing this one.
     */
    String FLAG_VIDEO_SKIPPED = "Video Skipped";

    /**
     * Trigger on: Playback has begun.
     */
    String FLAG_PLAYBACK_STARTED = "Did Start Playback";

    /**
     * Trigger on: Playback stalled.
     */
    String FLAG_PLAYBACK_STALLED = "Did Playback Stall";


    /**
     * Trigger on: The video had a pre-roll.
     */
    String FLAG_PREROLL = "Did Have Pre-roll";

    /**
     * Trigger on: Orientation has changed.
     */
    String FLAG_ORIENTATION_CHANGED = "Did Orientation Change";

    /**
     * Trigger on: If the player is in landscape.
     */
    String FLAG_ORIENTATION_LANDSCAPE = "Did View Landscape";

    /**
     * Trigger on: If the player is in portrait.
     */
    String FLAG_ORIENTATION_PORTRAIT = "Did View Portrait";

    /**
     * Trigger on: If the player is docked.
     */
    String FLAG_ORIENTATION_DOCKED = "Did Dock";

    /**
     * Trigger on: If the video player is Chromecasting.
     */
    String FLAG_IS_CHROMECASTING = "Is Chromecasting";

     /**
     * Trigger on: The user returns to the player from the control menu
     */
    String FLAG_UNFADE = "Unfade Content";

    /**
     * Trigger on: setWasCurated was set.
     */
    String WAS_CURATED = "Was Curated";

    /**
     * Trigger on: setWasBreakingNews was set.
     */
    String WAS_BREAKING_NEWS = "Was Breaking News";

    /**
     * Trigger on: setSportName was set.
     */
    String FLAG_SPORT = "Sport";

    /**
     * Trigger on: setLeagueName was set.
     */
    String FLAG_LEAGUE = "League";

    /**
     * Trigger on: setGameType was set.
     */
    String GAME_TYPE = "Game Type";

    /**
     * Trigger on: setGameState was set.
     */
    String GAME_STATE = "Game State";

    /**
     * Trigger on: setGameId was set.
     */
    String FLAG_GAME_ID = "GameID ";

    /**
     * Trigger on: setRuleName was set.
     */
    String RULE_NAME = "Rule Name";

    /**
     * Trigger on: setContentScore was set.
     */
    String CONTENT_SCORE = "Content Score";

    /**
     * Trigger on: setShare was set.
     */
    String SHARE = "Share";

    /**
     * Trigger on: setPlacement was set.
     */
    String PLACEMENT = "Placement";

    /**
     * Trigger on: setVideoIdentifier was set.
     */
    String NVP_VIDEO_IDENTIFIER = "Video Name";

    /**
     * Percentage of the content the user viewed.
     */
    String NVP_PERCENTAGE_VIEWED = "Percentage Completed";

    String NVP_VIDEO_PLACEMENT = "Video Placement";

    /**
     * Read back through getPlayLocation.
     */
    String NVP_PLAY_LOCATION = "Play Location";

    /**
     * Trigger on: setVideoLengthSeconds was set.
     */
    String NVP_VIDEO_LENGTH = "Content Duration";

    /**
     * Trigger on: setExitMethod was set.
     */
    String VIDEO_EXIT_METHOD = "Exit Method";

    /**
     * Trigger on: setReferringApp was set.
     */
    String REFERRING_APP = "Referring App";

    /**
     * Trigger on: setCarouselPlacement was set.
     */
    String NVP_CAROUSEL_PLACEMENT = "Carousel Placement";

    /**
     * Trigger on: setPlayerOrientation was set.
     */
    String VIDEO_ORIENTATION = "Player Orientation";

    /**
     * Set by setVideoTitle.
     */
    String VIDEO_TITLE = "Title";

    /**
     * Set by setVideoTypeDetail.
     */
    String VIDEO_TYPE_DETAIL = "Video Type Detail";

    /**
     * Trigger on: setPlaylist was set.
     */
    String VIDEO_PLAYLIST = "Playlist";

    /**
     * Trigger on: setVideoStartType was set.
     */
    String VIDEO_START_TYPE = "Start Type";

    /**
     * Trigger on: setScreen was set.
     */
    String VIDEO_START_SCREEN = "Screen";

    /**
     * The video player summary uses this same key for its own flag.
     */
    String DID_ENTER_VIDEO_PLAYER = "Did Enter Video Player";

    /**
     * Trigger on: setDidUseVolumeButton was called.
     */
    String DID_USE_VOLUME_BUTTON = "Did Use Volume Button";

    /**
     * Trigger on: setDidDoubleTapForward was set.
     */
    String DID_DOUBLE_TAP_FORWARD = "Did Double Tap Forward";

    /**
     * Trigger on: setDidDoubleTapBackward was set.
     */
    String DID_DOUBLE_TAP_BACKWARD = "Did Double Tap Backward";

    /**
     * Trigger on: setHomeScreenVideoType was set.
     */
    String HOME_SCREEN_VIDEO_TYPE = "Homescreen Video Type";

    /**
     * Set by setDisplayType.
     */
    String DISPLAY_TYPE = "Display Type";

    /**
     * Set by setCoverageType.
     */
    String TYPE = "Type";

    /**
     *  Trigger on: setCollectionType was set.
     */
    String COLLECTION_TYPE = "Collection Type";

    /**
     * Pause and scrub counts go up by one on each call to their increment methods.
     */
    String COUNTER_PAUSE_COUNT = "Pause Count";
    String COUNTER_SCRUB_COUNT = "Scrub Count";

    /**
     * Started and stopped by startBuffingTimer and stopBufferingTimer.
     */
    String TIMER_BUFFERING = "Buffer Time";
    /**
     * The video player summary starts and stops this timer under the same key.
     */
    String TIMER_IN_LINE = "Time Spent In-Line";
    /**
     * Portrait, landscape and dock timers share their names with the video player summary.
     */
    String TIMER_PORTRAIT = "Time Spent Portrait";
    String TIMER_LANDSCAPE = "Time Spent Landscape";
    String TIMER_DOCK = "Time Spent Dock";
    /**
     * Total time spent on this video.
     */
    String TIMER_TOTAL_TIME_SPENT = "Total Time Spent";

    String TAG = "video_summary";

    /**
     * The in-line flag is given together with the orientation.
     */
    void setPlayerOrientation(String playerOrientation, boolean isInLineMode);

    /**
     * Sets the referring application or location for the videoPlayer.
     */
    void setReferringApp(String referringApp);

    /**
     * Sets the sport name.
     *
     * @param sportName String sport name used in names.
     */
    void setSportName(String sportName);

    /**
     * Sets the league name.
     *
     * @param leagueName String name of the events league.
     */
    void setLeagueName(String leagueName);

    /**
     * Sets the Rule Name.
     */
    void setRuleName(String ruleName);

    /**
     * Sets the Content Score.
     */
    void setContentScore(String contentScore);

    /**
     * Sets the game type.
     */
    void setGameType(String gameType);

    /**
     * Sets the game state.
     */
    void setGameState(String gameState);

    /**
     * Sets the game Id
     */
    void setGameId(String gameId);

    /**
     * Sets the share status.
     */
    void setShare(String shareStatus);

    /**
     * Sets the placement.
     */
    void setPlacement(String placement);

    /**
     * Sets the exit method.
     */
    void setExitMethod(String exitMethod);

    /**
     * Sets the play location.
     */
    void setPlayLocation(String playLocation);

    /**
     * Sets the collection type.
     */
    void setCollectionType(String collectionType);

    /**
     * Its parameter holds the display type, although it is named collectionType.
     */
    void setDisplayType(String collectionType);

    /**
     * Returns the sport name.
     *
     * @see #setSportName(String)
     */
    String getSportName();

    /**
     * Increments the pause counter by 1.
     */
    void incrementVideoPauseCount();

    /**
     * Increments the scrub counter by 1.
     */
    void incrementVideoScrubCount();

    /**
     * Sets the video completed flag.
     */
    void setVideoCompletedFlag();

    /**
     * Sets the flag that the user backgrounded while the video is playing.
     */
    void setDidBackground();

    /**
     * Sets the flag that the user entered the video player.
     */
    void setDidEnterVideoPlayer(String didEnterVideoPlayer);

    /**
     * Sets the flag that the orientation has changed.
     */
    void setOrientationChangedFlag();

    /**
     * Sets a flag that the video skipped, not just stopped
     */
    void setFlagVideoSkipped();
    /**
     * Sets the flag that the user tapped the volume button on the video.
     */
    void setDidUseVolumeButton();

    /**
     * Sets whether the user double tapped forward.
     */
    void  setDidDoubleTapForward(Boolean booleanValue);

    /**
     * Sets whether the user double tapped backward.
     */
    void  setDidDoubleTapBackward(Boolean booleanValue);

    /**
     * Sets the unfade flag when the user returns to the video player.
     */
    void setUnfade();

    /**
     * Sets the pre-roll flag.
     */
    void setPreroll();

    /**
     * Sets the coverage type.
     */
    void setCoverageType(String type);

    /**
     * Sets the video start type.
     */
    void setVideoStartType(String startType);

    /**
     * Sets the video title.
     */
    void setVideoTitle(String title);


    /**
     * Sets the video type detail value.
     */
    void setVideoTypeDetail(String videoTypeDetail);

    /**
     * Sets the carousel placement.
     */
    void setCarouselPlacement(String placement);

    /**
     * Sets the home screen video type.
     */
    void setHomeScreenVideoType(String homeScreenVideoType);

    /**
     * Sets the playlist.
     */
    void setPlaylist(String playlist);

    /**
     * Sets the screen value.
     */
    void setScreen(String screen);

    /**
     * Sets whether the video was curated.
     */
    void setWasCurated(String wasCurated);

    /**
     * Marks the video as personalized.
     */
    void setWasPersonalized();

    /**
     * Sets the video identifier.
     *
     * @param videoIdentifier should be an id to reference this video uniquely.
     */
    void setVideoIdentifier(String videoIdentifier);

    /**
     * Sets the video length, in seconds.
     */
    void setVideoLengthSeconds(int videoLengthSeconds);

    /**
     * Sets the video placement
     */
    void setVideoPlacement(String videoPlacement);

    /**
     * Sets whether the video was breaking news.
     */
    void setWasBreakingNews(String breakingNews);

    /**
     * Gets the placement.
     */
    String getPlacement();

    /**
     * Gets the carousel placement.
     */
    String getCarouselPlacement();

    /**
     * Returns the play location.
     */
    String getPlayLocation();

    /**
     * Gets the start type.
     */
    String getVideoStartType();

    /**
     * Gets the screen.
     */
    String getScreen();

    /**
     * Pairs with stopBufferingTimer; each start should be followed by a stop.
     */
    void startBuffingTimer();

    void stopBufferingTimer();

    /**
     * Pairs with stopTimeInlineTimer for time spent watching in-line.
     */
    void startTimeInlineTimer();

    void stopTimeInlineTimer();

    /**
     * Pairs with stopTimeWatchedTimer.
     */
    void startTimeWatchedTimer();

    /**
     * Takes the number of seconds the user did not watch.
     */
    void stopTimeWatchedTimer(int secondsNotWatched);
}
