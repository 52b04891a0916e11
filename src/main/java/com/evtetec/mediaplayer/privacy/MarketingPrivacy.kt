/*
 * Declares a targeting opt-out flag and two string accessors, tcString and additionalConsent.
 */
package com.evtetec.mediaplayer.privacy

interface MarketingPrivacy {

    val targetingPrivacyOptedOut: Boolean

    fun tcString(): String
    fun additionalConsent(): String
}
