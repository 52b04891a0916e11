/*
 * Builds the Omniture analytics brain from its dependencies and returns it typed only as a plain
 * WebAppBrain, hiding the concrete class from callers.
 */
package com.evtetec.webapp.cuento.analyticsomniture.injection

import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.cuento.analyticsomniture.AnalyticsOmnitureBrain

class WebAppAnalyticsOmnitureModule {

    fun provideAnalyticsOmnitureBrain(dependencies: WebAppAnalyticsOmnitureDependencies): WebAppBrain =
            AnalyticsOmnitureBrain(dependencies.omnitureHandler)
}
