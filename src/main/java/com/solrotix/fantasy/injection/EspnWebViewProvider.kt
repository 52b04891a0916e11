/*
 * Assembles web-view dependencies on each get(), resolving every provider once per call. The
 * link-language handler comes from MainActivityGlueProvider, so each call also builds a new
 * DeepLinkRouter. A fresh WebViewConfiguration is created every time.
 */
package com.solrotix.fantasy.injection

import com.evtetec.courier.Courier
import com.evtetec.helper.activity.ActivityHelper
import com.solrotix.espnwebview.injection.EspnWebViewDependencies
import com.solrotix.espnwebview.view.WebViewConfiguration
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.application.injection.TelemetrySubcomponent
import dagger.internal.Factory
import dagger.internal.Provider

public class EspnWebViewProvider(
        public val module: GlueModule,
        public val glueProvider: MainActivityGlueProvider,
        public val telemetryProvider: Provider<TelemetrySubcomponent>,
        public val activityHelperProvider: Provider<ActivityHelper>,
        public val courierProvider: Provider<Courier>,
        public val appVersionProvider: Provider<String>,
        public val serviceSubcomponentProvider: Provider<FantasyServiceSubcomponent>
) : Factory<EspnWebViewDependencies> {
    /**
     * Providers are resolved in declaration order, and no value is kept between calls.
     */
    override fun get(): EspnWebViewDependencies {
        val router = glueProvider.get()
        val telemetry = telemetryProvider.get()
        val activityHelper = activityHelperProvider.get()
        val courier = courierProvider.get()
        val appVersion = appVersionProvider.get()
        val serviceSubcomponent = serviceSubcomponentProvider.get()
        // ageBandQueryValue is a lambda, so the age band is read from the service each time it is
        // invoked, not fixed here. A null ageBand yields null.
        return EspnWebViewDependencies(
                linkLanguageHandler = router,
                breadCrumber = telemetry.breadCrumber(),
                activityHelper = activityHelper,
                courier = courier,
                webViewConfiguration = WebViewConfiguration(),
                appVersion = appVersion,
                ageBandQueryValue = { serviceSubcomponent.getAgeSignalsService().ageBand?.stringRepresentation }
        )
    }
}
