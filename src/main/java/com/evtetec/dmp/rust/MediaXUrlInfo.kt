package com.evtetec.dmp.rust

/**
 * @param url The url.
 * @param tracking Optional tracking data for the url.
 */
data class MediaXUrlInfo(
    val url: String,
    val tracking: Map<String, Map<String, String>>?
)
