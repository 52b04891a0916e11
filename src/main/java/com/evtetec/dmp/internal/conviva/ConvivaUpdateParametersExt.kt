package com.evtetec.dmp.internal.conviva

import com.evtetec.dmp.PlaybackSession

/**
 * The Conviva values of a telemetry update, under the same keys that [ConvivaSessionData] uses for
 * the media parameters. Absent values are left out, and the extras come last, so an extra may
 * replace any of them. A null update gives an empty map.
 */
internal fun PlaybackSession.ConvivaUpdateParameters?.toMap(): Map<String, Any> {
    if (this == null) return emptyMap()
    return buildMap {
        league?.let { put(LEAGUE, it) }
        sport?.let { put(SPORT, it) }
        screenOrientation?.let { put(SCREEN_ORIENTATION, it.name) }
        viewingMode?.let { put(VIEWING_MODE, it.value) }
        assetName?.let { put(ASSET_NAME_KEY, it) }
        putAll(extras)
    }
}
