/*
 * Holds fixed ad metadata maps: a midroll map with a type and an asset id, and a single-entry
 * preroll map.
 */
package com.solrotix.analytics.tracker.nielsen.video.configuration

import java.util.Collections

object DefaultAdMetadata {

    val midrollMetadata = mapOf(
        "type" to "midroll",
        "assetid" to "1",
    )

    val prerollMetadata: Map<String, String> = Collections.singletonMap("type", "preroll")
}
