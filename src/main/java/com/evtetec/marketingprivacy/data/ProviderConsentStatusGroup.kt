/*
 * Answers consent queries from a per-provider map, and uses inUsaRegulation as the answer for any
 * provider missing from the map.
 */
package com.evtetec.marketingprivacy.data

data class ProviderConsentStatusGroup(val providerConsents: Map<MarketingPrivacyProvider, Boolean>, val inUsaRegulation: Boolean) {
    fun consentGranted(provider: MarketingPrivacyProvider): Boolean = providerConsents[provider] ?: inUsaRegulation
    fun consentGranted(providers: Set<MarketingPrivacyProvider>): Boolean {
        // An empty set counts as granted; otherwise every provider must be granted, and the first
        // refusal returns false.
        if (providers.isEmpty()) return true
        providers.forEach { if(!(providerConsents[it] ?: inUsaRegulation)) return false }
        return true
    }
}
