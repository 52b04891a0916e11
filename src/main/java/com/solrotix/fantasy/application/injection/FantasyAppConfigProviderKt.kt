/*
 * Lists the privacy providers whose consent is watched, and maps a consent status group onto the
 * UserConsentData fields read by the analytics configurator.
 */
@file:JvmName("FantasyAppConfigProviderKt")

package com.solrotix.fantasy.application.injection

import com.evtetec.marketingprivacy.data.MarketingPrivacyProvider
import com.evtetec.marketingprivacy.data.ProviderConsentStatusGroup
import com.solrotix.analytics.app.configurator.data.UserConsentData

private val adobeProviders = setOf(
    MarketingPrivacyProvider.ADOBE_PASS,
    MarketingPrivacyProvider.ADOBE_AUDIENCE_MEASUREMENT,
    MarketingPrivacyProvider.ADOBE_AUDIENCE_MANAGER,
    MarketingPrivacyProvider.ADOBE_ADVERTISING_CLOUD
)

internal val allProviders = adobeProviders + setOf(
    MarketingPrivacyProvider.COMSCORE,
    MarketingPrivacyProvider.CONVIVA,
    MarketingPrivacyProvider.NIELSEN
)

internal fun ProviderConsentStatusGroup.toUserConsentData(): UserConsentData {
    val comScoreConsent = consentGranted(MarketingPrivacyProvider.COMSCORE)
    // Under US regulation the second to fourth flags are true whatever the consent; the string
    // depends only on COMSCORE. For example, outside the US with only COMSCORE granted, this gives
    // false, true, false, false, true, false, false, "1".
    return UserConsentData(
        consentGranted(MarketingPrivacyProvider.NIELSEN),
        inUsaRegulation || comScoreConsent,
        inUsaRegulation || consentGranted(MarketingPrivacyProvider.CONVIVA),
        inUsaRegulation || consentGranted(adobeProviders),
        !inUsaRegulation,
        inUsaRegulation,
        inUsaRegulation,
        if (comScoreConsent) "1" else "0"
    )
}
