/*
 * Builds the web-app service dependencies at application scope. The API host, path and endpoint
 * suffix come from string resources, and a fallback configuration is read from a bundled asset.
 */
package com.solrotix.fantasy.injection.webapp

import android.app.Application
import com.evtetec.dependencyinjection.AppVersion
import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.NestedInt
import com.evtetec.webapp.service.injection.WebAppApiConfiguration
import com.evtetec.webapp.service.injection.WebAppServiceDependencies
import com.solrotix.fantasy.FantasyStrings

class FantasyWebAppServiceModule {
    /**
     * The fallback JSON is wrapped in a lambda, so the asset is read only when the provider is
     * invoked, not when the dependencies are built. The version passed through is the one bound
     * under the AppVersion qualifier.
     */
    @ApplicationScope
    fun provideWebAppServiceDependencies(
        application: Application,
        @AppVersion appVersion: NestedInt,
        assetHelper: AssetHelper,
        stringHelper: StringHelper
    ): WebAppServiceDependencies {
        // webAppConfigBaseUrl is host plus path plus a trailing slash, e.g. host "h" and path "/p" give
        // "h/p/".
        return WebAppServiceDependencies(
            application = application,
            appVersion = appVersion,
            webAppApiConfiguration = WebAppApiConfiguration(
                webAppConfigBaseUrl = "${stringHelper.retrieve(FantasyStrings.webAppApiHost)}${stringHelper.retrieve(FantasyStrings.webAppApiPath)}/",
                webAppConfigUrlSuffix = stringHelper.retrieve(FantasyStrings.webAppV1ApiEndpoint)
            ),
            webAppFallbackFileJsonProvider = { assetHelper.resourceFile("webAppConfigFallback.json") }
        )
    }
}
