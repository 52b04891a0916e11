/*
 * Carries ten optional analytics values for an exit modal: one Boolean opt-out flag and nine
 * strings, each null unless present in the JSON.
 */
package com.solrotix.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExitModalAnalytics(
        val optOut: Boolean? = null,
        val exitModalPageName: String? = null,
        val actionName: String? = null,
        val gameId: String? = null,
        val gameName: String? = null,
        val betType: String? = null,
        val pageName: String? = null,
        val pageSection: String? = null,
        val module: String? = null,
        val moduleSection: String? = null)
