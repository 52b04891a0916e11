/*
 * PrivacyBrain calls this to show marketing privacy settings when the page asks.
 */
package com.evtetec.cuento.webapp.marketingprivacy

interface WebAppMarketingPrivacyHandler {
    fun showMarketingPrivacySettings()
}
