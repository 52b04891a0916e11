/*
 * Holds the affiliated provider details of a logged-in status; every field defaults to an empty
 * string, so incoming JSON may omit any of them.
 */
package com.solrotix.watch.sdk.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoggedInAffiliatedData(
    val id: String = "",
    val name: String = "",
    val logoUrl: String = "",
    val clickUrl: String = "",
    val packageId: String = "",
    val abbreviation: String = "",
    val negativeColorBackgroundUrl: String = "",
    val positiveColorBackgroundUrl: String = "",
    val negativeBlackWhiteBackgroundUrl: String = "",
    val positiveBlackWhiteBackgroundUrl: String = "",
)
