/*
 * Holds one affiliate's identifiers, name, abbreviation and link and background URLs; each
 * defaults to an empty string, which decoding uses for keys absent from the JSON.
 */
package com.solrotix.watchsdk.data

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
    val positiveBlackWhiteBackgroundUrl: String = ""
)
