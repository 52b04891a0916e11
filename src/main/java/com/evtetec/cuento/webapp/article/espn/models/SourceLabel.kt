/*
 * A Moshi model of a label with text and background colour strings, every field nullable and null
 * by default.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SourceLabel(
        val label: String? = null,
        val textColor: String? = null,
        val background: String? = null
)
