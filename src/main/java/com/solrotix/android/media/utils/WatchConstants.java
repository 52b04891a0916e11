package com.solrotix.android.media.utils;

/**
 * Serves as a location for getting useful constants to deal with
 * watch related tasks.
 */
public class WatchConstants {

    /**
     * Query parameter key to determine if the stream is authenticated or not
     */
    public static final String IS_AUTHENTICATED_STREAM = "isAuthenticated";

    /**
     * Query parameter key to determine if the stream is live or not
     */
    public static final String IS_LIVE = "isLive";

    /**
     * Watch flow related string constants
     */

    public static final String WATCH_LOGIN_DEEPLINK = "sportscenter://x-callback-url/watchLogin";
    /**
     * The path values match the paths of the deeplink constants below, so they can be compared
     * with a parsed Uri path.
     */
    public static final String SHOW_WATCH_LOGIN_SETTINGS = "/watchLogin";
    public static final String SHOW_WATCH_STREAM = "/showInternalWatchStream";
    public static final String WATCH_SHOW_LIVE = "live";
    public static final String PLAY_CHANNEL_ID = "playChannel";
    public static final String PLAY_GAME_ID = "playGameID";
    public static final String PLAY_AIRING_ID = "playAiringID";
    public static final String AIRING_ID = "airingId";
    public static final String PLAY_ID = "playID";
    public static final String GAME_ID = "gameId";
    /**
     * Both deeplinks end with "=" so an id is appended directly; OnAirElementUtils then adds
     * "&isLive=".
     */
    public static final String CHANNEL_DEEPLINK = "sportscenter://x-callback-url/showInternalWatchStream?playChannel=";
    public static final String CLICK_DEEPLINK = "sportscenter://x-callback-url/showInternalWatchStream?playID=";
    /**
     * EVENT_ID and VIDEO_EVENT_ID hold the same key string.
     */
    public static final String EVENT_ID = "eventId";
    public static final String VIDEO_EVENT_ID = "eventId";

    public static final float DEFAULT_VOLUME = 0.3f;

}
