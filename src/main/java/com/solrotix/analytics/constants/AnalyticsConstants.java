/*
 * Holds the string literals used as analytics event names, metadata keys and their fixed values,
 * grouped by the feature they describe. Every member is a public static final String set from a
 * literal, so each is a compile-time constant that the Java compiler copies into any class that
 * reads it. Editing a value therefore reaches a caller only after that caller is recompiled. The
 * class declares no state or methods, so no call order applies. Several constants hold identical
 * text, which makes them interchangeable under equals and in a switch on strings.
 */
package com.solrotix.analytics.constants;

public class AnalyticsConstants {

    /**
     * Event names keep their spaces and the spaced dash, so they match only character for
     * character: "GameCast - Video" is not equal to "GameCast-Video".
     */
    public static final String GAMECAST_VIDEO = "GameCast - Video";
    public static final String PREVIEW_STARTED = "Preview Started";
    public static final String PREVIEW_COMPLETED = "Preview Completed";

    // Autoplay Analytics Constants
    public static final String AUTOPLAY = "Autoplay";
    /**
     * This text is singular and spaced, while META_AUTOPLAY_SETTING holds "AutoplaySetting" with
     * no space, so equals never treats the two as the same key.
     */
    public static final String AUTOPLAY_SETTINGS = "Autoplay Setting";

    // Network Constants
    public static final String NETWORK_BUCKET = "Network Bucket";
    /**
     * Both network values begin with "WiFi", so startsWith("WiFi") accepts either one, while
     * equals separates them by the " Only" or "+Cell" ending.
     */
    public static final String WIFI_ONLY = "WiFi Only";
    public static final String WIFI_CELL = "WiFi+Cell";

    // Personalization
    public static final String META_PERSONALIZATION_REASON = "PersonalizationReason";
    /**
     * PERSONALIZED is all lower case, WAS_PERSONALIZED is "Was personalized" and
     * META_WAS_PERSONALIZED has no space. Even equalsIgnoreCase keeps the three apart, because
     * they differ in prefix and spacing as well as case.
     */
    public static final String PERSONALIZED = "personalized";
    public static final String META_WAS_PERSONALIZED = "WasPersonalized";


    // Translation
    public static final String LANGUAGE_CODE = "Language Code";

    // Constants for Metadata
    public static final String META_STORY_ID = "StoryID";
    /**
     * The META_ keys are CamelCase with no spaces, while spaced counterparts such as
     * AUTHENTICATION_STATUS and REGISTRATION_STATUS exist further down. META_APP_NAME and
     * META_AD_ID hold the same text as APPNAME and AD_ID, so either reference yields an identical
     * key.
     */
    public static final String META_TITLE = "Title";
    public static final String META_CONTENT_TYPE = "ContentType";
    public static final String META_CONTENT_SCORE = "ContentScore";
    public static final String META_DATE_LAST_MODIFIED = "DateLastModified";
    public static final String META_APP_NAME = "AppName";
    public static final String META_PUBLISH_DATE = "PublishDate";
    public static final String META_PUBLISH_TIME = "PublishTime";
    public static final String META_AUTHENTICATION_STATUS = "AuthenticationStatus";
    public static final String META_AD_ID = "AdID";
    public static final String META_AFFILIATE_NAME = "AffiliateName";
    public static final String META_AFFILIATE_ID = "AffiliateID";
    /**
     * The lower-case "in" inside this key is part of the text. It also differs from
     * KEY_CURRENT_SECTION, "Current Section in App", so a lookup must use the exact constant.
     */
    public static final String META_CURRENT_SECTION = "CurrentSectioninApp";
    public static final String META_PLACEMENT = "Placement";
    public static final String META_REGISTRATION_STATUS = "RegistrationStatus";
    public static final String META_REGISTRATION_TYPE = "RegistrationType";
    public static final String META_EXPIRATION_DATE = "ExpirationDate";
    /**
     * This text equals VARIABLE_NAME_INSIDER_STATUS but not INSIDER_STATUS, which has a space, so
     * only the first two are interchangeable.
     */
    public static final String META_INSIDER_STATUS = "InsiderStatus";
    public static final String META_GAME_ID = "GameID";
    public static final String META_HAS_FAVORITES = "UserHasFavorites";
    public static final String META_LEAGUE_MANAGER = "LeagueManager";
    public static final String META_FANTASY_TEAMS = "FantasyTeams";
    public static final String META_FANTASY_SPORT = "FantasySport";
    public static final String META_PLAYER_NAME = "PlayerName";
    public static final String META_PLAY_LOCATION = "PlayLocation";
    public static final String META_AUTOPLAY_SETTING = "AutoplaySetting";
    /**
     * SPORT_CODE has no META_ prefix, yet its value follows the same spaceless CamelCase as the
     * keys around it.
     */
    public static final String SPORT_CODE = "SportCode";
    public static final String META_LANGUAGE = "Language";
    public static final String META_PLAYLIST = "Playlist";
    public static final String META_VIDEO_TYPE_DETAIL = "VideoTypeDetail";
    /**
     * PREVIEW_TIME_REMAINING and PREVIEW_NUMBER further down hold spaced versions of these two
     * keys, so the META_ and plain forms never compare equal.
     */
    public static final String META_PREVIEW_TIME_REMAINING = "PreviewTimeRemaining";
    public static final String META_PREVIEW_NUMBER = "PreviewNumber";
    public static final String META_DOCKED_VIDEO = "DockedVideo";
    public static final String META_START_TYPE = "StartType";

    // Generic Values
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String NA = "NA";
    public static final String NOW = "Now";
    public static final String SITE = "Site";
    public static final String ARTICLE = "Article";
    public static final String NO_ARTICLE = "No Article";
    public static final String NEWS = "News";
    public static final String WATCH = "Watch";
    public static final String SCORES = "Scores";
    public static final String RECENTLY_WATCHED = "Recently Watched";
    public static final String CLUBHOUSE_SUMMARY ="Clubhouse Summary";
    public static final String VIDEO_SUMMARY ="Video Summary";
    /**
     * VOD and EVENT are entirely lower case and PAGE_NAME starts lower case, unlike the
     * capitalized words around them, so case-sensitive comparisons must use these exact forms.
     */
    public static final String VOD = "vod";
    public static final String EVENT = "event";
    public static final String PAGE_NAME = "pageName";
    public static final String SWID = "SWID";

    // Variable names
    public static final String VARIABLE_NAME_FREE_TRIAL = "FreeTrial";
    public static final String VARIABLE_NAME_VIDEO_PLAYLIST = "VideoPlaylist";
    public static final String VARIABLE_NAME_SUBSCRIBER_TYPE = "SubscriberType";
    public static final String VARIABLE_NAME_INSIDER_STATUS = "InsiderStatus";
    public static final String VARIABLE_NAME_UNID = "UNID";
    public static final String VARIABLE_NAME_USID = "USID";
    public static final String VARIABLE_NAME_WAS_FAVORITE = "WasFavorite";

    // Variable values
    public static final String VARIABLE_VALUE_Y = "y";
    public static final String VARIABLE_VALUE_N = "n";
    public static final String VARIABLE_VALUE_YES = "Yes";
    public static final String VARIABLE_VALUE_NO = "No";
    /**
     * This text equals NOT_APPLICABLE, so either constant produces the same value.
     */
    public static final String VARIABLE_VALUE_NO_APPLICABLE = "Not Applicable";

    public static final String GAME_PAGE = "Game Page";
    public static final String APPNAME = "AppName";
    public static final String AD_ID = "AdID";
    public static final String AUTHENTICATION_STATUS = "Authentication Status";
    public static final String TVE_AUTHENTICATION_STATUS = "TVE Authentication Status";
    public static final String APPNAME_PLATFORM = "AppNamePlatform";
    public static final String ENABLED_BLUE_KIE = "enabledBlueKie";
    public static final String ENABLED_LOCALYTICS = "enabledLocalytics";
    public static final String EPLUS_ENTITLEMENT_STATUS = "ESPN+ Entitlement Status";
    public static final String OOM_ENTITLEMENT_STATUS = "OOM Entitlement Status";
    public static final String FREE_TRIAL_STATUS = "Free Trial (ESPN+)";
    public static final String TVE_ENTITLEMENT_STATUS = "TVE Entitlement Status";
    public static final String INSIDER_STATUS = "Insider Status";
    public static final String CARRIER_NAME = "Carrier Name";
    public static final String USER_AGENT = "User Agent";
    /**
     * The value ends with " - " so that a suffix can be appended directly: SCORE_CELL + "Final"
     * gives "Score Cell - Final".
     */
    public static final String SCORE_CELL = "Score Cell - ";
    public static final String APP_SECTION = "appSection";
    public static final String CHANNEL = "channel";
    public static final String FANTASY_APP_USER = "Fantasy App User";
    public static final String PLAYS_FANTASY = "Plays Fantasy";
    public static final String EDITION = "edition";
    public static final String FAVORITES = "Favorites";
    public static final String LEAGUE_FAVORITES = "LeagueFavorites";
    public static final String TEAM_FAVORITES = "TeamFavorites";
    public static final String TOTAL_FAVORITES = "TotalFavorites";
    public static final String MARKETING_TRIGGER = "Marketing Triggers";
    public static final String HAS_FAVORITES = "User Has Favorites";
    public static final String NUMER_OF_PODCAST = "NumberofPodcastSubscriptions";
    public static final String VARIABLE_NAME_ENTITLEMENTS = "Entitlements";
    public static final String VARIABLE_NAME_EMBEDDED = "Embedded";
    public static final String VARIABLE_NAME_PURCHASE_METHOD = "PurchaseMethod";
    public static final String VIDEO_PLAYER_SUMMARY = "Video Player Summary";
    /**
     * VIDEO_EXIT_METHOD_CLOSE holds "Exit", the same text as EXIT, so the two compare equal.
     */
    public static final String VIDEO_EXIT_METHOD_NEXT = "Next Video";
    public static final String VIDEO_EXIT_METHOD_COMPLETE = "Complete";
    public static final String VIDEO_EXIT_METHOD_CLOSE = "Exit";
    public static final String VARIABLE_NAME_SHOW_CODE = "ShowCode";
    public static final String VARIABLE_NAME_CMSID = "CMSID";
    public static final String VARIABLE_NAME_IS_FULL_EPISODE = "IsFullEpisode";
    /**
     * Most playlist values end in " Feed". The watch-collection and alert values do not, so a test
     * for that ending misses those two. The slash in the league value is ordinary text.
     */
    public static final String VIDEO_PLAYLIST_NEWS = "Home News Feed";
    public static final String VIDEO_PLAYLIST_ARTICLE = "Article Feed";
    public static final String VIDEO_PLAYLIST_FAVORITES = "Favorites Feed";
    public static final String VIDEO_PLAYLIST_HIGHLIGHTS = "Highlights Feed";
    public static final String VIDEO_PLAYLIST_GAME = "Game Page Feed";
    public static final String VIDEO_PLAYLIST_LEAGUE = "League/Team Feed";
    public static final String VIDE_PLAYLIST_WATCH_VOD = "Watch VOD Collection";
    public static final String VIDEO_PLAYLIST_ALERT = "From Alert";
    public static final String NOT_AVAILABLE = "Not Available";
    public static final String AIRING_TYPE = "AiringType";
    public static final String LIVE_OTHER = "live - other";
    public static final String UNKNOWN_NAME = "Unknown Name";
    public static final String MECHANISM = "Mechanism";
    public static final String ORIENTATION = "Orientation";
    /**
     * The landscape value is "Full Screen", which differs from LANDSCAPE_FULLSCREEN and
     * PORTRAIT_FULLSCREEN, so the two sets of orientation labels cannot be mixed under equals.
     */
    public static final String VIDEO_ORIENTATION_LANDSCAPE = "Full Screen";
    public static final String VIDEO_ORIENTATION_PORTRAIT = "Portrait";
    public static final String VIDEO_ORIENTATION_DOCKED = "Docked";
    public static final String DID_USE_SPLIT_SCREEN = "Did Use Split Screen";
    public static final String DID_ENTER_VIDEO_PLAYER = "Did Enter Video Player";
    public static final String TIMER_TIME_SPENT_INLINE = "Time Spent In-Line";
    /**
     * This text is identical to FLAG_IS_CHROMECASTING, so the two names refer to one key.
     */
    public static final String IS_CHROMECASTING = "Is Chromecasting";
    public static final String NEVER_AUTOPLAY = "Never Autoplay";
    public static final String KEY_CURRENT_SECTION = "Current Section in App";
    public static final String WATCHESPN_SUMMARY = "WatchESPN Summary";
    public static final String IN_LINE_HSV_BUTTON = "In-line HSV Button";
    public static final String LIVE_CARD_BUTTON = "Live Card Button";
    public static final String HOME_SCREEN_VIDEO = "Homescreen Video";
    public static final String LIVE_SHOW_BOUNDARY = "Live Show Boundary";
    public static final String ALL_CHANNELS = "All Channels";
    public static final String ACTIVE = "Active";
    public static final String LOCATION_SERVICE_ENABLED = "LocationServicesEnabled";
    public static final String WAS_PERSONALIZED = "Was personalized";
    public static final String OPTIMIZELY_EXPERIMENT = "OptimizelyExperiment";
    public static final String MANUAL = "Manual";
    public static final String REPLAY = "Replay";
    public static final String NOT_AN_ARTICLE = "Not An Article";
    public static final String NOT_A_SHORTSTOP_POST = "Not A Shortstop Post";
    public static final String UNKNOWN = "Unknown";
    public static final String NOT_FREE_PREVIEW = "Not Free Preview";
    public static final String EXIT = "Exit";
    public static final String NOT_APPLICABLE = "Not Applicable";
    public static final String LANDSCAPE_FULLSCREEN = "Landscape Fullscreen";
    public static final String PORTRAIT_FULLSCREEN = "Portrait Fullscreen";

    // Keys for Start Type Metadata
    public static final String START_TYPE_LIVE_SHOW_BOUNDARY = "live-show-boundary";
    public static final String START_TYPE_CONTINUOUS_PLAY = "Continuous Play";
    /**
     * The three manual start types share the prefix MANUAL + " - ", so startsWith on that prefix
     * accepts all of them and rejects "Continuous Play".
     */
    public static final String START_TYPE_MANUAL_SWIPE = "Manual - Swipe";
    public static final String START_TYPE_MANUAL_TAP = "Manual - Tap";
    public static final String START_TYPE_MANUAL_DIRECT = "Manual - Direct";

    // VSO
    public static final String DIRECT = "Direct";

    public static final String FLAG_IS_CHROMECASTING = "Is Chromecasting";

    // Last Screen Constants
    public static final String UNKNOWN_TYPE = "Unknown Type";

    // Insider status formats
    public static final String INSIDER_FORMAT_STRING = "insider:%s";
    public static final String INSIDER_UNKNOWN = "insider:unknown";

    // Login status constants
    public static final String LOGIN_STATUS = "Login Status";
    /**
     * These three values are distinct texts, so a status comparison can tell each state apart with
     * equals.
     */
    public static final String LOGGED_IN = "Logged In";
    public static final String LOGGED_OUT = "Logged Out";
    public static final String EXPIRED = "Expired";

    // Notification view event constants
    public static final String UNKNOWN_START_SCREEN = "Unknown Start Screen";
    public static final String NOT_GAME_RELATED = "Not Game Related";
    public static final String NO_GAME_ID = "No Game ID";

    // Video event summary screen constants
    public static final String REGISTRATION_STATUS = "Registration Status";
    public static final String REGISTRATION_TYPE = "Registration Type";

    // Video Player Constants
    public static final String NO_TEAM = "No Team";
    public static final String NO_LEAGUE = "No League";
    public static final String NO_SPORT = "No Sport";
    public static final String END_OF_STREAM_OVERLAY = "End of Stream Overlay";
    /**
     * The value starts with " - ", so it is meant to follow other text: "Game" + PREVIEW gives
     * "Game - preview".
     */
    public static final String PREVIEW = " - preview";
    public static final String PREVIEW_NUMBER = "Preview Number";
    public static final String NO_AUTOPLAY_AVAILABLE = "No Autoplay Available";
    public static final String ALERT = "Alert";
    public static final String PREVIEW_TIME_REMAINING = "Preview Time Remaining";
    public static final String PERFORMANCE_YEAR = "Performance Year";
    public static final String PERFORMANCE_ANIMATION_SCORE = "Performance Animation Score";

    // Intent Extra Constants
    public static final String EXTRA_IS_ALERT = "is_alert";
    public static final String EXTRA_NOTIFICATION = "espn_notification";
    public static final String EXTRA_IS_WIDGET = "widget_launch";
    public static final String EXTRA_DEEP_LINK = "deep_link";

    public static final String REFERRAL_APP = "ESPN App";
    public static final String SILENT = "Silent";
    public static final String BACKGROUND = "Background";
    /**
     * This key follows the same lower-case snake_case form as the extra keys above.
     */
    public static final String EXTRA_WATCH_TAB_ANALYTICS = "extra_watch_tab_analytics";
    public static final String REFERRING_APP = "ReferringApp";

    // Feedback constants
    public static final String NO_CONTENT_STARTED = "No Content Started";
    public static final String NO_AFFILIATE_SELECTED = "No Affiliate Selected";
    public static final String NO_PROVIDER_SELECTED = "No Provider Selected";
}
