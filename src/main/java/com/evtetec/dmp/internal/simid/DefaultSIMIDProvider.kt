package com.evtetec.dmp.internal.simid

import android.net.Uri
import com.evtetec.dmp.sgai.interactive.InteractiveAd

/**
 * Each tracking URI maps to the first event with a matching id; URIs with no match are dropped,
 * and the URL lists are joined in order.
 */
internal fun getBeaconUrls(
    ad: InteractiveAd,
    trackingUris: List<String>
): List<String> =
    trackingUris
        .map { parseSimidEventId(it) }
        .mapNotNull { ad.trackingEvents.firstOrNull { event -> event.eventId == it }?.urls }
        .flatten()

/**
 * Uses the URI host as the event id, falling back to the whole string when there is no host.
 */
internal fun parseSimidEventId(
    uri: String
): String = Uri.parse(uri).host ?: uri
