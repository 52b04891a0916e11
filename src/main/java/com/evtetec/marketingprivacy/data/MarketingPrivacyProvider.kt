package com.evtetec.marketingprivacy.data

/**
 * List of supported marketing privacy providers
 *
 * @property identifier   The identifier for the provider.
 */
enum class MarketingPrivacyProvider(val identifier: String) {
    /**
     * The identifier strings, not the enum names, are what provider lookups compare against.
     */
    ADOBE_ADVERTISING_CLOUD("adobeAdvertisingCloud"),
    ADOBE_AUDIENCE_MANAGER("adobeAudienceManager"),
    ADOBE_AUDIENCE_MEASUREMENT("adobeAudienceMeasurement"),
    ADOBE_PASS("adobePass"),
    BRAZE("braze"),
    COMSCORE("comscore"),
    CONVIVA("conviva"),
    NIELSEN("nielsen"),
}
