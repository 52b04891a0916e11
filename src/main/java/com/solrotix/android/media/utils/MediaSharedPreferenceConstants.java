/*
 * Holds the string keys used for shared preferences: sign-in state, software rendering, favorites
 * management, pre-authorized networks, and the free-preview values such as start time, timeout,
 * pass type, session count, expiry and refresh interval. The class holds only constants and has no
 * logic.
 */
package com.solrotix.android.media.utils;

/**
 * This class is used to add various constants for Shared Preference.
 */

public class MediaSharedPreferenceConstants
{
    /**
     * The stored key strings do not always match the constant names, for example
     * "HasEverAuthenticated" here, so code must use the constant and not a guessed string.
     */
    public static final String HAS_EVER_LOGGED_IN = "HasEverAuthenticated";
    public static final String LOGGED_IN = "LoggedIn";
    public static final String WATCH_SOFTWARE_RENDERING = "WatchSoftwareRendering";
    public static final String WATCH_MANAGEMENT = "FavoritesManagement";
    public static final String PREAUTH_NETWORKS = "PreAuthNetworks";

    public static final String FREE_PREVIEW_UI_WAS_VISIBLE = "freePreviewModeWasActivated";
    public static final String FREE_PREVIEW = "freePreview";

    public static final String KEY_FREE_PREVIEW_START_TIME = "freePreviewStartTime";
    public static final String KEY_FREE_PREVIEW_NEXT_AVAILABILITY_DATE = "freePreviewNextAvailabilityDate";
    public static final String KEY_FREE_PREVIEW_TIME_OUT = "freePreviewTimeOut";
    public static final String KEY_FREE_PREVIEW_TEMP_PASS_TYPE = "freePreviewTempPassType";
    public static final String KEY_FREE_PREVIEW_SESSION_COUNT = "freePreviewSessionCount";
    public static final String KEY_FREE_PREVIEW_EXPIRE_TIME = "freePreviewExpireTime";
    public static final String KEY_FREE_PREVIEW_CURRENT_AUTH_TTL = "freePreviewCurrentAuthTtl";
    /**
     * The name says reset, but the stored key is "freePreviewRefreshTime".
     */
    public static final String KEY_FREE_PREVIEW_RESET_TIME_MS = "freePreviewRefreshTime";
    public static final String KEY_FREE_PREVIEW_ENABLE = "freePreviewEnable";
    public static final String KEY_FREE_PREVIEW_INTERVAL_TIME_MS = "freePreviewIntervalTime";
}
