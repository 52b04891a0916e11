/*
 * Holds an optional list of buttons that defaults to null.
 */
package com.solrotix.model.onefeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Footer(val buttons: List<Button>? = null)
