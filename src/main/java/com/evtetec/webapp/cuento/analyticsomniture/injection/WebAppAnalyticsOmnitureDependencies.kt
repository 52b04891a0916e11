/*
 * Carries the single OmnitureHandler the Omniture module needs to build its brain.
 */
package com.evtetec.webapp.cuento.analyticsomniture.injection

import com.evtetec.webapp.cuento.analyticsomniture.OmnitureHandler

data class WebAppAnalyticsOmnitureDependencies(val omnitureHandler: OmnitureHandler)
