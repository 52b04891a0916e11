/*
 * Immutable value holding the per-asset metadata reported to the tracker; only streamUrl may be
 * null, and only accessType has a default, an empty string.
 */
package com.solrotix.watchespn.sdk

data class ConvivaTrackingAsset(
    val assetName: String,
    val isLive: Boolean,
    val eventId: String,
    val eventName: String,
    val eventType: String,
    val leagueName: String,
    val sportName: String,
    val networkId: String,
    val assetType: String,
    val contentId: String,
    val airingId: String,
    val streamUrl: String?,
    val language: String,
    val prt: String,
    val accessType: String = "",
    val streamType: String,
    val programId: String,
    val contentDuration: Int,
)
