/*
 * Holds Cast option settings: a required application id and notification target activity, with
 * reconnection, resume, seek and notification options defaulting to off or empty.
 */
package com.evtetec.mediaplayer.data

data class ChromecastOptionProviderConfiguration(
    val applicationId: String,
    val enableReconnection: Boolean = false,
    val resumeSavedSession: Boolean = false,
    val disableRewind: Boolean = false,
    val disableSkipPrevious: Boolean = false,
    val notificationTargetActivity: String,
    val supportedNameSpaces: List<String> = emptyList(),
    val notificationActionsList: List<String> = emptyList(),
    val compactViewActions: List<Int> = emptyList(),
)
