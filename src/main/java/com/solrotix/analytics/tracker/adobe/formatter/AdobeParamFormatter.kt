/*
 * Flattens a set of publisher data objects into one Adobe parameter map, dispatching on each
 * element's concrete type to choose which keys it contributes. Entries are written in iteration
 * order with plain puts, so a later element, or a later key in the same branch, overwrites an
 * earlier value for that key. Some types abort the whole build with IllegalStateException instead
 * of contributing.
 */
package com.solrotix.analytics.tracker.adobe.formatter

import com.solrotix.analytics.app.publisher.DisabledPublisher
import com.solrotix.analytics.app.publisher.FallbackPublisher
import com.solrotix.analytics.app.publisher.NoOpPublisher
import com.solrotix.analytics.app.publisher.PlaceholderPublisher
import com.solrotix.analytics.app.publisher.PlaybackPublisherData
import com.solrotix.analytics.app.publisher.VideoAnalyticsPublisherData
import com.solrotix.analytics.core.publisher.EmptyPublisher
import com.solrotix.analytics.core.publisher.PublisherData

fun Set<PublisherData?>.toAdobeParams(): Map<String, String> =
    buildMap {
        for (data in this@toAdobeParams) {
            // A null element, or a type with no branch, adds nothing.
            when (data) {
                is EmptyPublisher -> error("Can't publish from EmptyPublisher")
                is DisabledPublisher -> {}

                is NoOpPublisher -> {
                    // Any non-empty reason code list is written as reasonCodes, joined by commas.
                    data.noopReasonCodes.joinToString(",").takeIf { it.isNotEmpty() }?.let {
                        put("reasonCodes", it)
                    }
                }

                is PlaceholderPublisher -> {
                    // Only non-empty fields are joined, so code E1, an empty message and
                    // validation bad give dssid E1,bad; if all three are empty, no dssid is
                    // written.
                    listOf(
                        data.placeholderReasonCode,
                        data.placeholderReasonMessage,
                        data.placeholderValidationMessage
                    )
                        .filter { it.isNotEmpty() }
                        .joinToString(",")
                        .takeIf { it.isNotEmpty() }
                        ?.let { put("dssid", it) }
                }

                is PlaybackPublisherData -> {
                    putIfNotNull("PlayLocation", data.playLocation())
                    putIfNotNull("tilePlacement", data.tilePlacement())
                    putIfNotNull("ReferringApp", data.sourceApplication())
                    putIfNotNull("StartType", data.startType())
                    putIfNotNull("PlayerOrientation", data.playerOrientation())
                    // A null or empty viewing mode is left out entirely.
                    data.viewingMode()?.takeIf { it.isNotEmpty() }?.let {
                        putIfNotNull("ViewingMode", it)
                    }
                    // An empty video type is reported as VOD.
                    val videoType = data.videoType().ifEmpty { "VOD" }
                    putIfNotNull("VideoType", videoType)
                    putIfNotNull("playbackoption", data.playbackOption())
                    // Spread custom metadata at top-level
                    data.customMetaData().forEach { (key, value) -> putIfNotNull(key, value) }
                }

                is VideoAnalyticsPublisherData -> {
                    putIfNotNull("AppID", data.applicationIdentifier)
                    putIfNotNull("PlayerName", data.analyticsPlayerName)
                    data.keyEdition?.let { putIfNotNull("Edition", it) }
                    data.swid?.let { putIfNotNull("SWID", it) }
                    // Config metadata can replace AppID, PlayerName, Edition or SWID, but
                    // clientsidetest and serversidetest are written after it and win.
                    data.configMetadata.forEach { (key, value) -> putIfNotNull(key, value) }


                    putIfNotNull("clientsidetest", data.clientSideExperiment)
                    putIfNotNull("serversidetest", data.serverSideExperiment)
                }

                is FallbackPublisher -> {
                    val mvpdUser = false
                    putIfNotNull(
                        "isWholesaleUser",
                        toYesNo(mvpdUser)
                    )
                    putIfNotNull(
                        "isMVPDWholesaleUser",
                        toYesNo(mvpdUser)
                    )

                    // Any FallbackPublisher ends the build here with IllegalStateException, so no
                    // map is returned.
                    error("Fallback should have been processed by a known publisher: $data")
                }
            }
        }
    }

/**
 * Unlike putIfNotEmpty, an empty string is still written; only null is skipped.
 */
fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
    value?.let { put(key, it) }
}
