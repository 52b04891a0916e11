/*
 * Holds a title and a type, both optional, read from JSON objects.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Taxonomy(val title: String?, val type: String?)
