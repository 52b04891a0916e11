/*
 * Shared constants: a default view size of 640 by 480, the strings "1" and "0", two environment
 * names, and platform and ad preference identifiers.
 */
package com.evtetec.mediaplayer.player.local

const val DEFAULT_VIEW_HEIGHT_VALUE = 480
const val DEFAULT_VIEW_WIDTH_VALUE = 640
const val STR_NUMBER_ONE_VALUE = "1"
const val STR_NUMBER_ZERO_VALUE = "0"
const val ENV_QA_VALUE = "qa"
const val ENV_PROD_VALUE = "prod"
const val VDM_LIVE_VALUE = "live"
const val ADID_VALUE = "adid"
const val AD_PREFERENCE_GOOGLE_VALUE = "google"
const val PLATFORM_ANDROID_HANDSET_VALUE = "android_handset"
const val PLATFORM_ANDROID_TABLET_VALUE = "android_tablet"
