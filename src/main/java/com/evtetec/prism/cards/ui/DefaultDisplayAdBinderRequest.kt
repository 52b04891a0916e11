/*
 * A data class carrying a display-ad request. It adds id to the DisplayAdBinder.Request members,
 * with defaults of null for pathSuffix and an empty map for parameters.
 */
package com.evtetec.prism.cards.ui

import com.evtetec.cuento.ad.display.DisplayAdBinder

data class DefaultDisplayAdBinderRequest(
    val id: String,
    override val adSystem: String,
    override val pathSuffix: String? = null,
    override val parameters: Map<String, String> = emptyMap(),
    override val adProfile: String
) : DisplayAdBinder.Request
