/*
 * Immutable value holder: a debug flag, version details, partner and app-state fields. Flag-like
 * fields such as hasFavorites and hideBetting are typed as strings, not booleans.
 */
package com.evtetec.mediaplayer.player.dmp.analytics.model

data class DmpAnalyticsValues(
    val isDebug: Boolean,
    val dssVersion: String,
    val applicationName: String,
    val applicationVersionName: String,
    val applicationVersionCode: Int,
    val configPartner: String,
    val currentAppSection: String,
    val playsFantasy: String,
    val previousPage: String,
    val hasFavorites: String,
    val hideBetting: String,
    val betAccountLinked: String,
    val timeSinceLaunched: String
)
