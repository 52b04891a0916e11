/*
 * Moshi-mapped set of five optional logo image strings, each null when absent.
 */
package com.solrotix.auth.adobe.core.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Logos(
    val mobile: String? = null,
    val negativebgcolorImage: String? = null,
    val negativebgbwImage: String? = null,
    val positivebgcolorImage: String? = null,
    val positivebgbwImage: String? = null
)
