/*
 * Looks up a provider by id through the account repository and copies its logo, links, name and
 * ids into the shared auth state as AffiliateData. It then emits the provider to this collector.
 * The state is updated before the provider is emitted, so a collector that reads the state after
 * receiving the provider already sees the new affiliate data.
 */
package com.solrotix.auth.adobe

import com.solrotix.auth.adobe.core.model.Provider
import com.solrotix.logging.logTag
import com.solrotix.watchespn.sdk.auth.AffiliateData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspends until the repository lookup returns. If the lookup throws, the error propagates, and
 * neither the state nor the provider is emitted.
 */
internal suspend fun FlowCollector<Provider>.fetchAffiliateData(
    flow: SdkAdobeAuthFlow,
    providerId: String,
) {
    val config = flow.authorizationConfigRepository
    flow.logTag()
    // The copy starts from the current state value, so only affiliateData changes. Logo URL: if
    // mobile is present and non-empty, it is used as is. If logos is null, the empty string falls
    // back to logoServiceUrl plus adobeId plus ".png" (base "L" and id "abc" give "Labc.png"). If
    // logos exists but mobile is null, the result is "".
    flow.accountRepository
        .fetchProviderInformationByProvider(providerId)
        .also { provider ->
            flow.mutableState.emit(
                flow.state.value.copy(
                    affiliateData = AffiliateData(
                        originalAuthenticatedLogoUrl = provider.logos.let { logos -> if (logos != null) logos.mobile else "" }
                            ?.ifEmpty { "${config.logoServiceUrl}${provider.adobeId ?: ""}.png" } ?: "",
                        imageUrl = androidx.compose.runtime.saveable.b.c(provider.adobeId ?: "", provider, true, false, config.stitcherUrl, config.configPartner, config.configPlatform),
                        backgroundUrl = androidx.compose.runtime.saveable.b.c(provider.adobeId ?: "", provider, true, true, config.stitcherUrl, config.configPartner, config.configPlatform),
                        abbreviatedName = androidx.compose.runtime.saveable.b.c(provider.adobeId ?: "", provider, false, false, config.stitcherUrl, config.configPartner, config.configPlatform),
                        abbreviatedAuthenticatedName = androidx.compose.runtime.saveable.b.c(provider.adobeId ?: "", provider, false, true, config.stitcherUrl, config.configPartner, config.configPlatform),
                        webUrl = provider.websiteUrl ?: "",
                        name = provider.name ?: "",
                        providerId = provider.adobeId ?: "",
                        primaryColor = provider.adobeId ?: "",
                        authenticatedColorProvider = "",
                        authenticatedColor = provider.analyticsId ?: ""
                    ),
                )
            )
            // Runs once per call, after the state emit has returned.
            emit(provider)
        }
}
