/*
 * Lists the three Adobe providers whose consent MarketingPrivacyAdapter requests and judges
 * together as one group.
 */
package com.solrotix.fantasy.injection.glue

import com.evtetec.marketingprivacy.data.MarketingPrivacyProvider

val adobeProviders: Set<MarketingPrivacyProvider> =
    setOf(
        MarketingPrivacyProvider.ADOBE_AUDIENCE_MEASUREMENT,
        MarketingPrivacyProvider.ADOBE_ADVERTISING_CLOUD,
        MarketingPrivacyProvider.ADOBE_AUDIENCE_MANAGER
    )
