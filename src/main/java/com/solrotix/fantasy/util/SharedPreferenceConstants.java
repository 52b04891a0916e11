/*
 * Collects the string names of preference stores and of the keys used inside them as public
 * constants, so every reader and writer uses the same spelling. Each value is a lookup string, so
 * editing one leaves anything saved under the old spelling unreachable through the constant.
 */
package com.solrotix.fantasy.util;

public class SharedPreferenceConstants {

    /**
     * Keys are grouped under a store only by their position in this class; nothing here ties a key
     * to the store it is used with.
     */
    public static final String SHARED_PREFS_MIGRATION_SCHEME = "com.solrotix.migration.data";
    public static final String GO_COM_MIGRATED_KEY = "go.com_migration";

    /**
     * The three keys that follow are listed with this registration store name.
     */
    public static final String REGISTRATION_PREFS = "com.solrotix.fantasy.lm.registration_prefs";
    public static final String REGISTRATION_KEY_CLIENT_ID = "client_id";
    public static final String REGISTRATION_KEY_CSS_OVERRIDE_URL = "css_override";
    public static final String FORCE_CACHE_CLEAR = "force_cache_clear";

    /**
     * Store name declared with no keys of its own in this class.
     */
    public static final String RATER_PREFS = "com.solrotix.fantasy.lm.rater_prefs";

    public static final String GOOGLE_MOBILE_ADS_PREFS = "com.solrotix.fantasy.lm.gmad_prefs";
    public static final String GOOGLE_MOBILE_ADS_UNIT_ID = "gadUnitId";
    public static final String GOOGLE_MOBILE_ADS_LOADED = "gad_loaded";

    public static final String GCM_PREFS = "com.solrotix.fantasy.lm.gcm_prefs";
    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * Sits between the push registration keys and the general store name, so its position does not
     * show which store it belongs to.
     */
    public static final String PROPERTY_DEVICE_ID = "device_id";
    public static final String GENERAL_PREFS = "com.solrotix.fantasy.lm.general_prefs";
    public static final String VIDEO_API_PREFS = "com.solrotix.fantasy.video_api_prefs";
    public static final String VIDEO_API_URL = "videoAPIURL";
    public static final String NETWORK_ERROR_SUPPORT_URL = "network_error_support_url";

    public static final String LOCAL_ALERTS = "com.solrotix.framework.local_alerts";
    public static final String THIRD_PARTY_TRIGGERS = "com.solrotix.framework.third_party_triggers";
    public static final String KEY_REQUIRED_STARTUP_PERMISSIONS = "requiredStartUpPermission";
    public static final String KEY_SHOW_PERMISSIONS = "showPermissions";
    public static final String KEY_NOTIFICATION_CHANNEL_VERSION = "notificationChannelVersion";

    public static final String PREF_NETWORK_TEST_STATUS = "com.solrotix.com.espn.fantasy.lm.network_test_status";
    public static final String TOOLTIP_MANAGEMENT = "PodcastTooltipManagement";
    public static final String WATCH_MULTIPLE_STREAMS_AVAILABLE = "WatchMultipleStreamsAvailable";
    public static final String DEVICE_DATA = "deviceData";
}
