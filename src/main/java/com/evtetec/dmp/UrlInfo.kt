/*
 * Pairs a URL with optional tracking maps, each keyed by a section name.
 */
package com.evtetec.dmp

public data class UrlInfo(
    val url: String,
    val tracking: Map<String, Map<String, String>>?
) {
    /**
     * Each section map is read once at construction; a null tracking map or a missing key gives an
     * empty map.
     */
    val conviva: Map<String, String> = tracking?.get("conviva") ?: emptyMap()
    val qos: Map<String, String> = tracking?.get("qos") ?: emptyMap()
    val telemetry: Map<String, String> = tracking?.get("telemetry") ?: emptyMap()
    val adEngine: Map<String, String> = tracking?.get("adEngine") ?: emptyMap()
}
