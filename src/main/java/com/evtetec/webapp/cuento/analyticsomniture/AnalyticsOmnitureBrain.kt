/*
 * Adapts an OmnitureHandler to the WebAppBrain URL hook: each modified URL is whatever
 * appendVisitorId emits, regardless of the initialization and embedded flags.
 */
package com.evtetec.webapp.cuento.analyticsomniture

import com.evtetec.webapp.core.engine.brains.WebAppBrain

import io.reactivex.Single

class AnalyticsOmnitureBrain(private val omnitureHandler: OmnitureHandler): WebAppBrain() {

    override fun modifyUrl(url: String, initialization: Boolean, embedded: Boolean) : Single<String> =
        omnitureHandler.appendVisitorId(url)

}
