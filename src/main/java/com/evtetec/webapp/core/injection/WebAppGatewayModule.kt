/*
 * Builds the application-level web app objects as a chain. HomeUrlPreferences is made from the
 * dependencies' context. WebAppGateway combines it with the config service and app version, and
 * WebAppLifetime wraps that gateway. Each provider takes the previous one's result as a parameter.
 */
package com.evtetec.webapp.core.injection

import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.core.lifecycle.WebAppLifetime
import com.evtetec.webapp.core.preferences.HomeUrlPreferences
import com.evtetec.webapp.service.config.WebAppConfigService

internal class WebAppGatewayModule {

    @ApplicationScope
    fun provideHomeUrlPreferences(
        dependencies: WebAppGatewayDependencies,
    ): HomeUrlPreferences = HomeUrlPreferences(
        context = dependencies.context,
    )

    @ApplicationScope
    fun provideWebAppGateway(
        webAppConfigService: WebAppConfigService,
        dependencies: WebAppGatewayDependencies,
        homeUrlPreferences: HomeUrlPreferences,
    ): WebAppGateway = WebAppGateway(
        configService = webAppConfigService,
        appVersion = dependencies.appVersion,
        homeUrlPreferences = homeUrlPreferences,
    )

    @ApplicationScope
    fun provideWebAppLifetime(
        webAppGateway: WebAppGateway,
    ): WebAppLifetime = WebAppLifetime(
        webAppGateway = webAppGateway,
    )
}
