/*
 * Carries the share handler that WebAppShareModule passes into the scoped ShareBrain.
 */
package com.evtetec.cuento.webapp.share.injection

import com.evtetec.cuento.webapp.share.WebAppShareHandler

data class WebAppShareDependencies(
    val webAppShareHandler: WebAppShareHandler
)
