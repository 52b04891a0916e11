/*
 * Wires the insights feature into the web app through Dagger. One InsightsBrain per WebAppScope is
 * built from the subcomponent's analytics logger. It is bound both as a WebAppBrain and as the
 * brain behind InsightsCallbacks, and the insights command is advertised in a supports map.
 */
package com.evtetec.cuento.webapp.insights.injection

import com.evtetec.cuento.webapp.insights.InsightsBrain
import com.evtetec.cuento.webapp.insights.InsightsCallbacks
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent
import dagger.Module
import dagger.Provides

@Module
class WebAppInsightsModule {
    /**
     * Because of this scope, InsightsCallbacks and the WebAppBrain binding get the same brain
     * object within one scope.
     */
    @WebAppScope
    @Provides
    fun provideInsightsBrainInstance(webAppSubcomponent: WebAppSubcomponent): InsightsBrain {
        return InsightsBrain(webAppSubcomponent.analyticsLogger)
    }

    @Provides
    fun provideWebAppBrain(insightsBrain: InsightsBrain): WebAppBrain = insightsBrain

    @Provides
    fun provideInsightsCallbacks(
        insightsBrain: InsightsBrain,
        webAppSubcomponent: WebAppSubcomponent
    ): WebAppCallbacks = InsightsCallbacks(insightsBrain, webAppSubcomponent.jsonParser)

    @Provides
    fun provideInsightsWebAppSupports(): WebAppSupportsProvider {
        return ConstantWebAppSupports(mapOf(COMMAND_INSIGHTS to 1))
    }
}
