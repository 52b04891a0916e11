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
     * Application-scoped, so the string lookups run once per scope and the API root stays fixed
     * while it lives.
     */
    @ApplicationScope
    fun provideWebAppServiceDependencies(
        application: Application,
        @AppVersion appVersion: NestedInt,
        assetHelper: AssetHelper,
        stringHelper: StringHelper
    ): WebAppServiceDependencies {
        // apiRoot is host plus path plus a trailing slash, e.g. host "h" and path "/p" give
        // "h/p/".
        return WebAppServiceDependencies(
            context = application,
            appVersion = appVersion,
            webAppApiConfiguration = WebAppApiConfiguration(
                apiRoot = "${stringHelper.retrieve(FantasyStrings.webAppApiHost)}${stringHelper.retrieve(FantasyStrings.webAppApiPath)}/",
                v1ApiEndpoint = stringHelper.retrieve(FantasyStrings.webAppV1ApiEndpoint)
            ),
            fallbackConfigJsonProvider = { assetHelper.resourceFile("webAppConfigFallback.json") }
        )
    }
}
