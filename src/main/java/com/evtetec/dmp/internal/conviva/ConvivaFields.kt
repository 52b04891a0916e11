package com.evtetec.dmp.internal.conviva

/**
 * Conviva metadata field names and values.
 */
internal const val CHANNEL = "c3.cm.channel"
internal const val SHOW_TITLE = "c3.cm.showTitle"
internal const val PLATFORM_TAG = "plt"
internal const val PARTNER_TAG = "prt"
/**
 * This constant has the same value as PARTNER_TAG, so both names write to one map key. Writing
 * both to the same map makes the later write replace the earlier one.
 */
internal const val PRT = "prt"
internal const val USER_ID_TAG = "userid"
internal const val APP_VERSION = "c3.app.version"
internal const val PLAYER_VERSION_TAG = "playerVersion"
/**
 * This is the value reported under PLAYER_VERSION_TAG. Changing it changes what every session
 * reports.
 */
internal const val PLAYER_VERSION_VALUE = "DMP 2.0"

internal const val PLAYER_CONFIG_VERSION_TAG = "playerConfigVersion"
/**
 * This is the value reported under PLAYER_CONFIG_VERSION_TAG, in the same way as the player
 * version pair above.
 */
internal const val PLAYER_CONFIG_VERSION_VALUE = "default"
internal const val ASSET_NAME_KEY = "assetName"
internal const val STREAM_URL = "streamUrl"

internal const val DRM_PROTECTION_TYPE = "drmProtectionType"
/**
 * These two values are the choices defined here for DRM_PROTECTION_TYPE. Keep their spelling and
 * case as written.
 */
internal const val DRM_WIDEVINE = "Widevine"
internal const val DRM_UNENCRYPTED = "Unencrypted"

// Ad tracking metadata
internal const val AD_ID = "c3.ad.id"
internal const val AD_SYSTEM = "c3.ad.system"
internal const val AD_DURATION = "adDuration"
internal const val AD_CREATIVE_ID = "c3.ad.creativeId"
internal const val AD_TECHNOLOGY = "c3.ad.technology"
internal const val AD_POSITION = "c3.ad.position"
internal const val AD_FIRST_CREATIVE_ID = "c3.ad.firstCreativeId"
/**
 * The constant is named for insertion type, but the key is "adType". INSERTION_TYPE below is a
 * different key, "insertionType". Keep the two apart when renaming.
 */
internal const val AD_INSERTION_TYPE = "adType"
internal const val INSERTION_TYPE = "insertionType"
internal const val AD_IS_SLATE = "c3.ad.isSlate"
/**
 * This key is separate from AD_IS_SLATE. A value stored under one is never read back under the
 * other, so each must be set on its own if both are reported.
 */
internal const val AD_TYPE_IS_SLATE = "c3.adType.isSlate"
/**
 * This is the value for the AD_TECHNOLOGY key, not a key itself.
 */
internal const val SGAI_AD_TECHNOLOGY = "SGAI"

// Ad system identifiers
internal const val DISNEY_AD_SERVER = "DAS"
/**
 * This is the second ad system identifier next to DISNEY_AD_SERVER. Both are values, not keys.
 */
internal const val NON_DISNEY_AD_SERVER = "NON_DAS"
internal const val CONTENT_DURATION = "contentDuration"
internal const val CDN_NAME = "cdnName"
internal const val PLAYER_NAME = "DMP Native Android"
internal const val META_PLAYER_NAME = "DMP Meta Android"
internal const val PLAYER_FRAMEWORK_NAME_EXO = "ExoPlayer-DMP"
internal const val PLAYER_FRAMEWORK_NAME_MEDIAX = "MediaX-DMP"
/**
 * These version strings are fixed at build time and reported exactly as written. Nothing here
 * reads them from the libraries in use, so they change only when edited by hand.
 */
internal const val PLAYER_FRAMEWORK_VERSION = "3.0.27.3"
internal const val METADEX_SCHEMA_VERSION = "36.3.0"


// PQM metadata fields
internal const val PQM_ENABLED = "pqmEnabled"
internal const val PQM_GROUP_ID = "pqmGroupId"
internal const val PQM_VERSION = "pqmVersion"

// Experimental (exp_) fields and authorization fallback fields
internal const val RETRY_COUNT = "exp_retryCount"
internal const val SMOOTH_SWITCH_OFFSET = "exp_smoothSwitchOffset"
internal const val CONNECTION_TYPE = "exp_connectionType"
/**
 * The three authz fallback keys share the "authzFallback" prefix. AUTHZ_FALLBACK is the bare
 * prefix, so a prefix search for it matches the other two as well.
 */
internal const val AUTHZ_ATTEMPTED_PROVIDERS = "authzFallbackAttemptedProviders"
internal const val AUTHZ_FALLBACK = "authzFallback"
internal const val AUTHZ_FAILED_PROVIDERS = "authzFallbackFailedProviders"

// CDN fallback tracking metadata
internal const val CDN_IS_FALLBACK = "cdnFallback"
internal const val CDN_FAILED_ATTEMPTS = "cdnFallbackFailedAttempts"
internal const val CDN_FAILED_CDNS = "cdnFallbackFailedCdns"
internal const val CDN_REQUESTED = "cdnFallbackRequested"
internal const val CDN_LISTED_COUNT = "cdnFallbackListedCount"

// CDN Vendor Tracking
internal const val CDN_VENDOR = "cdnVendor"

// Interstitial and local bandwidth constraint metadata fields
internal const val INTERSTITIAL_TYPE = "interstitialType"
internal const val LOCAL_BANDWIDTH_CONSTRAINT_TYPE = "localBandwidthConstraintType"
internal const val LOCAL_BANDWIDTH_CONSTRAINT_VALUE = "localBandwidthConstraintValue"

// External resolution constraint metadata fields
internal const val RESOLUTION_CONSTRAINT = "resolutionConstraint"
internal const val RESOLUTION_CONSTRAINT_VALUE = "resolutionConstraintValue"

// All-zero fallback ID
internal const val FALLBACK_ID = "00000000-0000-0000-0000-000000000000"

// Stream quality metadata
internal const val AUDIO_TYPE = "audioType"
internal const val AUDIO_CODEC = "audioCodec"
internal const val VIDEO_CODEC = "videoCodec"
/**
 * The key is "encodedFrameRate", not "frameRate". A consumer that matches on the key string
 * depends on this exact text.
 */
internal const val FRAME_RATE = "encodedFrameRate"
internal const val VIDEO_RANGE = "videoRange"
internal const val SCREEN_RESOLUTION = "screenResolution"

// Download metadata fields
internal const val DOWNLOAD_QUALITY = "downloadQuality"

// Startup and initial stream metadata fields
internal const val STARTUP_STREAM = "startupStream"
internal const val INITIAL_STREAM = "initialStream"

// Initial resolution metadata fields
internal const val INITIAL_RESOLUTION = "initialResolution"

// Bandwidth constraint metadata field
internal const val BANDWIDTH_CONSTRAINT = "bandwidthConstraint"

// Sender device type
internal const val SENDER_TYPE = "senderType"

// Sender device
internal const val SENDER_DEVICE = "senderDevice"

// Sender application version
internal const val SENDER_VERSION = "senderVersion"

// Content classification
internal const val FRANCHISE = "franchise"
internal const val GENRE = "genre"
internal const val LANGUAGE = "language"
internal const val LEAGUE = "league"
internal const val MVPD = "mvpd"
internal const val PRODUCT_TYPE = "productType"
internal const val PROGRAM_TYPE = "programType"
internal const val SPORT = "sport"

// Player location metadata field
internal const val PLAYER_LOCATION = "playerLocation"

// Screen orientation metadata field
internal const val SCREEN_ORIENTATION = "initialScreenOrientation"

// Viewing mode metadata field
internal const val VIEWING_MODE = "viewingMode"

// Local playback diagnostic metadata fields
internal const val IS_OFFLINE_PLAYBACK = "isOfflinePlayback"
internal const val STREAM_TYPE = "streamType"

// App brand metadata field
internal const val APP_BRAND = "appBrand"

// Application name field
internal const val APPLICATION_NAME = "applicationName"

/**
 * This key is separate from INITIAL_RESOLUTION ("initialResolution"), even though the two names
 * share a prefix.
 */
internal const val INITIAL_RESOLUTION_TYPE = "initialResolutionType"
internal const val TRANSPORT_PROTOCOL = "transportProtocol"

// Playhead position metadata field
internal const val PLAYHEAD_POSITION = "playheadPos"

// Preloaded content
internal const val PRELOADED = "preloaded"

// Content source metadata
internal const val CONTENT_SOURCE = "contentSource"

// Sentinel for an unavailable numeric value
internal const val NUMBER_NOT_AVAILABLE = -1L

// Playback session tracking metadata
internal const val IS_FIRST_PLAY_EVENT = "isFirstPlayEvent"
internal const val IS_FIRST_BUFFER_EVENT = "isFirstBufferEvent"

// Error metadata keys
internal const val ERROR_KEY = "errorKey"
internal const val ERROR_DOMAIN = "errorDomain"

// Subtitle language metadata field
internal const val SUBTITLE_LANGUAGE = "subtitleLanguage"

// Multiview metadata fields
internal const val MULTIVIEW = "multiview"

// Schema version metadata field
internal const val SCHEMA_VERSION = "schemaVersion"

// Account ID metadata field
internal const val ACCOUNT_ID = "accountId"

// App config version metadata field
internal const val APP_CONFIG_VERSION = "appConfigVersion"

// Device ID metadata field
internal const val DEVICE_ID = "deviceId"

// PCS metadata
internal const val PCS_URL_A = "PCS_URL_A"
internal const val PCS_URL_B = "PCS_URL_B"
internal const val DAS_AD_SESSION_ID = "dasAdSessionId"
internal const val PLAYBACK_SESSION_ID = "playbackSessionId"
internal const val ALTERNATE_BROADCAST = "alternateBroadcast"

// Session ID metadata field
internal const val SESSION_ID = "sessionId"

internal const val EMPTY = ""
/**
 * The retry count starts at zero, not at NUMBER_NOT_AVAILABLE (-1). A count of 0 is therefore a
 * real value, not a missing one.
 */
internal const val DEFAULT_RETRY_COUNT = 0
/**
 * UNKNOWN is lower case and NONE is upper case. A string comparison treats them as different
 * values, so they cannot be swapped for each other.
 */
internal const val UNKNOWN = "unknown"
internal const val NONE = "NONE"


// MediaX analytics fields
internal const val FIRST_FRAME = "newMediaFirstFrame"
internal const val START_TYPE = "startType"


/**
 * Returns a metadata map containing the stream URL under both the [STREAM_URL] key
 * and the Conviva-prefixed key ("Conviva.streamUrl").
 */
internal fun streamUrlMetadata(url: String): Map<String, String> =
    mapOf(STREAM_URL to url, "Conviva.streamUrl" to url)
