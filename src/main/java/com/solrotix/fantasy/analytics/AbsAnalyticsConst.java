/*
 * Holds only public static final String constants used as analytics variable names, event keys and
 * attribute values, with no methods or state, so other code refers to them directly, such as
 * AbsAnalyticsConst.YES. Because each is a compile-time constant, classes that use them get the
 * value inlined when they are compiled, so changing a value here means recompiling those callers
 * too.
 */
package com.solrotix.fantasy.analytics;

/**
 * Constants relating to analytics tagging
 *
 */
public class AbsAnalyticsConst {

    // Variable names & values
    public static final String VARIABLE_NAME_STORY_ID = "StoryID";
    public static final String VARIABLE_NAME_HAS_FAVORITES = "UserHasFavorites";
    public static final String VARIABLE_NAME_FANTASY_APP_USER = "FantasyAppUser";
    /**
     * Same text as USID below, so either constant yields the key usid.
     */
    public static final String VARIABLE_NAME_UPSTREAM_USER_ID = "usid";
    /**
     * Key for the two login-status values that follow; those values hold a space and capital
     * letters, so they are matched only when written exactly as here.
     */
    public static final String VARIABLE_NAME_LOGIN_STATUS = "LoginStatus";
    public static final String VARIABLE_VALUE_LOGIN_STATUS_LOGGED_IN = "Logged In";
    public static final String VARIABLE_VALUE_LOGIN_STATUS_LOGGED_OUT = "Logged Out";

    public static final String KEY_AUTH_VOD_TYPE = "AuthVODType";
    public static final String VARIABLE_NAME_PLAYER_EMBEDDED = "Embedded";
    public static final String VARIABLE_NAME_AIRING_ID = "AiringID";
    public static final String VARIABLE_NAME_AIRING_TYPE = "AiringType";
    public static final String VARIABLE_NAME_GAME_ID = "GameID";
    public static final String VARIABLE_NAME_WAS_FAVORITE = "WasFavorite";
    public static final String VARIABLE_NAME_PLAYS_FANTASY = "PlaysFantasy";
    /**
     * Differs in text and case from NOT_ENTITLED at the end of the class; the two do not compare
     * equal.
     */
    public static final String VARIABLE_VALUE_NO_ENTITLEMENTS = "no entitlements";
    public static final String VARIABLE_NAME_MEDIA_TYPE = "media.type";
    /**
     * Three subscription-state values, active, inactive and not subscribed, all in lower case,
     * unlike most other values in this class.
     */
    public static final String VARIABLE_VALUE_ACTIVE_SUBSCRIPTIONS = "active";
    public static final String VARIABLE_VALUE_INACTIVE_SUBSCRIPTION = "inactive";
    public static final String VARIABLE_VALUE_NOT_SUBSCRIBED = "not subscribed";
    public static final String USID = "usid";
    public static final String APP_ID = "appid";

    public static final String ESPN = "ESPN";

    /**
     * Two separate fallbacks: DEFAULT_UNID is the text 0 and NO_UNID is readable text, so a check
     * against one does not catch the other.
     */
    public static final String DEFAULT_UNID = "0";
    public static final String NO_UNID = "NO UNID";



    // Event names & related keys
    public static final String EVENT_NAME = "Event Name";
    public static final String NAV_METHOD = "Nav Method";
    public static final String DIRECT = "Direct";

    // Event attribute keys & values
    public static final String FANTASY_APP = "Fantasy App";

    public static final String ESPN_PLUS = "ESPN+";
    /**
     * Yes and No are capitalised strings, not booleans, so they are compared with equals rather
     * than against true or false.
     */
    public static final String YES = "Yes";
    public static final String NO = "No";
    public static final String ARTICLE_HEADLINE = "ArticleHeadline";
    /**
     * A different key from VARIABLE_NAME_HAS_FAVORITES above (UserHasFavorites versus
     * HasFavorites); the two are not interchangeable.
     */
    public static final String HAS_FAVORITES = "HasFavorites";
    public static final String LENGTH = "length";

    public static final String RESOLUTION = "resolution";
    public static final String VIDEO_ORIENTATION_PORTRAIT = "Portrait";
    /**
     * The landscape constant's text is Full Screen, not Landscape, so that is the label its values
     * carry.
     */
    public static final String VIDEO_ORIENTATION_LANDSCAPE = "Full Screen";
    public static final String VIDEO_EXIT_METHOD_CLOSE = "Exit";
    public static final String VIDEO_EXIT_METHOD_COMPLETE = "Complete";
    public static final String VIDEO_EXIT_METHOD_NEXT = "Next Video";
    public static final String AD_TYPE_PRE_ROLL = "2";
    public static final String LABEL_PRODUCTS = "&&products";
    public static final String NO_PRODUCTS = "No Products";
    public static final String NO_LEAGUE = "No League";
    public static final String NO_REFERRING_APP = "No Referring App";

    // Content - Full screen
    public static final String ARTICLE = "Article";
    public static final String MANUAL = "Manual";
    public static final String VIDEO_SUMMARY = "Video Summary";

    // Account
    public static final String LINK_ACCOUNT = "Link Account";
    public static final String SIGN_IN_TYPE_DISNEY_REGISTER = "Register Disney";
    public static final String SUBSCRIPTIONS_MANAGEMENT = "Subscriptions Management";

    // Sections
    public static final String WATCH = "Watch";
    public static final String SETTINGS = "Settings";

    public static final String VIDEO_PLAYLIST_WATCH_VOD = "Watch VOD Collection";

    // Watch screen
    public static final String START_TYPE_CONTINUOUS_PLAY = "Continuous Play";
    /**
     * Each manual start type reads as MANUAL plus HYPHEN plus a method: "Manual" + " - " + "Swipe"
     * gives "Manual - Swipe", the same text as START_TYPE_MANUAL_SWIPE.
     */
    public static final String START_TYPE_MANUAL_SWIPE = "Manual - Swipe";
    public static final String START_TYPE_MANUAL_TAP = "Manual - Tap";
    public static final String START_TYPE_MANUAL_DIRECT = "Manual - Direct";

    // Article screen
    public static final String ARTICLE_VIEW = "Article View";
    /**
     * Has the same text as PURCHASE_SUCCESS on the next line, so the two are equal by value though
     * declared separately; editing one leaves the other unchanged.
     */
    public static final String PAGE_PURCHASE_SUCCESS = "Purchase - Success";
    public static final String PURCHASE_SUCCESS = "Purchase - Success";
    public static final String PURCHASE_ERROR = "Purchase Error";
    public static final String CREATE_ACCOUNT = "Create Account";
    public static final String CONFIRM_PURCHASE = "Confirm Purchase";
    public static final String PAYWALL = "Paywall";
    public static final String STORY_PAYWALL = "Story Paywall";
    public static final String STORY_EXPAND = "Story-Expand";

    public static final String LANGUAGE_KEY = "Language";
    /**
     * ISO 639-1 language code for English, meant as a value for LANGUAGE_KEY above.
     */
    public static final String ENGLISH = "en";
    public static final String APP_NAME_KEY = "AppName";
    public static final String PREMIUM_CONTENT = "PremiumContent";
    public static final String META_AD_PREROLL = "PreRoll";
    public static final String PUSH_NOTIFICATIONS_ENABLED = "PushNotificationsEnabled";
    public static final String AD_LOAD_TYPE = "adloadtype";
    public static final String CURRENT_SECTION_APP = "CurrentSectioninApp";
    /**
     * Different text from NOT_AVAILABLE further down, which is the short NA.
     */
    public static final String NOT_APPLICABLE = "Not Applicable";
    public static final String SCREEN = "Screen";

    // Subsections
    public static final String SUBSECTION = "Subsection";

    // Products & subscription screen
    public static final String HYPHEN = " - ";
    public static final String UNSPECIFIED = "Unspecified";
    public static final String TRIAL = "Trial";
    /**
     * Ends in a semicolon with no space, so prefixing TRIAL with it yields D2C;Trial.
     */
    public static final String PRODUCT_NAME_PREFIX = "D2C;";
    public static final String VOD = "vod";
    public static final String PROGRAM = "program";
    public static final String NOT_AVAILABLE = "NA";
    public static final String LEAGUE = "league";
    public static final String SPORT = "sport";
    public static final String KEY_DOWNLOADED = "Downloaded";
    public static final String KEY_SKU = "SKU";
    public static final String FACEBOOK = "Facebook";
    /**
     * Upper-case UNID, unlike lower-case keys such as ASSET_ID and USID, so lookups by value are
     * case-sensitive.
     */
    public static final String UNID ="UNID";
    public static final String ASSET_ID="assetid";
    public static final String NOT_ENTITLED="Not Entitled";

}
