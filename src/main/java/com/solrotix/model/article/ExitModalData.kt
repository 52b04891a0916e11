/*
 * Holds an optional url, header and nested ExitModalAnalytics, each null when absent.
 */
package com.solrotix.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExitModalData(
        val url: String? = null,
        val header: String? = null,
        val analytics: ExitModalAnalytics? = null)
