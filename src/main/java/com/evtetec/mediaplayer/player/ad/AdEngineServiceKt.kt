/*
 * Holds the fixed values AdEngineService writes into ad parameters, plus the 640x480 fallback ad
 * view size.
 */
@file:JvmName("AdEngineServiceKt")

package com.evtetec.mediaplayer.player.ad

const val DEFAULT_VIEW_WIDTH_VALUE = 640
const val DEFAULT_VIEW_HEIGHT_VALUE = 480
const val ADID_VALUE = "adid"
const val STR_NUMBER_ONE_VALUE = "1"
const val STR_NUMBER_ZERO_VALUE = "0"
const val PLATFORM_ANDROID_HANDSET_VALUE = "android_handset"
const val PLATFORM_ANDROID_TABLET_VALUE = "android_tablet"
const val ENV_QA_VALUE = "qa"
const val ENV_PROD_VALUE = "prod"
const val AD_PREFERENCE_GOOGLE_VALUE = "google"
const val VDM_LIVE_VALUE = "live"
