/*
 * Models share text and a link for Moshi; description and headline default to EMPTY_STRING when
 * the key is absent.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Share(val description: String? = EMPTY_STRING,
                 val headline: String? = EMPTY_STRING,
                 val link: Link? = null) {
    /**
     * The action's url wins, fullUrl is used only when url is null, and the result is null without
     * a link or action.
     */
    val linkUrl: String?
        get() {
            link?.action?.let { linkAction ->
                return linkAction.url ?: linkAction.fullUrl
            }
            return null
        }
}
