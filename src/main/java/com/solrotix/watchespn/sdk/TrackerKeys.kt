package com.solrotix.watchespn.sdk

/**
 * Tracking data keys
 */
const val ADOBE_MEDIA_SDK_VERSION = "media.appVersion"
/**
 * Key for the player name in media tracking data.
 */
const val PLAYER_NAME = "media.playerName"
