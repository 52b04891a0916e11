/*
 * Carries the one outside dependency the video module needs: the handler that plays requested
 * videos.
 */
package com.evtetec.cuento.webapp.video.espn.injection

import com.evtetec.cuento.webapp.video.espn.WebAppVideoEspnHandler

data class WebAppVideoEspnDependencies(
    val videoHandler: WebAppVideoEspnHandler
)
