/*
 * Optional arguments of a bridge command: a url, a type, and the ExitModalData that showExitModal
 * reads.
 */
package com.solrotix.linklanguage.models

import com.solrotix.model.article.ExitModalData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageParams(
    val url: String? = null,
    val type: String? = null,
    val data: ExitModalData? = null,
)
