/*
 * Builds the browser's initial result: given the consent script text, it creates a CincoWebEngine
 * from the view model's services and settings plus this factory's request URL and inject flag, and
 * wraps it in BrowserResult.Initialize. A new engine is built on every invoke, so one factory can
 * produce several engines.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.solrotix.fantasy.activity.browser.view.CincoWebEngine
import com.solrotix.fantasy.lm.football.R

/**
 * requestUrl and injectJs are fixed for each factory, while the consent script can differ with
 * each call.
 */
private class WebEngineFactory(
    private val viewModel: BrowserViewModel,
    private val requestUrl: String,
    private val injectJs: Boolean
) : (String) -> BrowserResult {
    /**
     * Every view model property is read at call time, so the values current at that moment are
     * used; the home URL and the support script name come from string resources, and when the
     * resource file lookup returns null the base script becomes an empty string.
     */
    override fun invoke(consentJs: String): BrowserResult =
        BrowserResult.Initialize(
            CincoWebEngine(
                connectivityService = viewModel.connectivityService,
                userEntitlementManager = viewModel.userEntitlementManager,
                sessionEntitlements = viewModel.sessionEntitlements,
                courier = viewModel.courier,
                webViewConfiguration = viewModel.webViewConfiguration,
                requestUrl = requestUrl,
                injectJs = injectJs,
                fantasyHome = viewModel.stringHelper.retrieve(R.string.url_fantasy_home),
                firebaseService = viewModel.firebaseService,
                locationService = viewModel.locationService,
                baseJs = viewModel.assetHelper.resourceFile(viewModel.stringHelper.retrieve(R.string.support_javascript))
                    ?: "",
                deviceInfo = viewModel.deviceInfo,
                cincoTelxBuilder = viewModel.cincoTelxBuilder,
                queryParameterSet = viewModel.standardQueryParameters,
                espnDomains = viewModel.espnDomains,
                brazeHelper = viewModel.brazeHelper,
                sharedPreferences = viewModel.sharedPreferences,
                hostNameConfiguration = viewModel.hostNameConfiguration,
                preferencesWrapper = viewModel.preferencesWrapper,
                sharedPreferencesConstants = viewModel.sharedPreferencesConstants,
                marketingPrivacyService = viewModel.marketingPrivacyService,
                webAppGateway = viewModel.webAppGateway,
                webAppConfigService = viewModel.webAppConfigService,
                debugSettingsRepository = viewModel.debugSettingsRepository,
                packageManagerHelper = viewModel.packageManagerHelper,
                ageSignalsService = viewModel.ageSignalsService,
                consentJsString = consentJs,
                toastHelper = viewModel.toastHelper,
                marketingPrivacyConfig = viewModel.marketingPrivacyConfig,
                fantasyUserInfoProvider = viewModel.fantasyUserInfoProvider
            )
        )
}
