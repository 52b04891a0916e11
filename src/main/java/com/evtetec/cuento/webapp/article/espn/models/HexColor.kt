/*
 * Wraps one required string, read and written by HexColorJsonAdapter.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HexColor(val value: String)
