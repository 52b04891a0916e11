/*
 * Carries a required list of display location strings, which DisplayLocationContextJsonAdapter
 * converts to and from JSON.
 */
package com.evtetec.umpsdk.ump

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisplayLocationContext(val displayLocations: List<String>)
