/*
 * Maps one MarketingPrivacyService onto five vendor privacy interfaces. Each consent property
 * builds a fresh stream from the service on every read, limited to one provider or to the Adobe
 * group and mapped to the form that vendor expects. The string getters turn a null from the
 * service into an empty string.
 */
package com.solrotix.fantasy.injection.glue

import com.evtetec.braze.MarketingPrivacy
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.marketingprivacy.data.MarketingPrivacyProvider
import com.evtetec.omniture.AdobeConsentStatus
import io.reactivex.Observable

/**
 * Adapts [MarketingPrivacyService] to the per-vendor privacy interfaces required across the app
 * (Braze, Comscore, media player, Nielsen, Adobe).
 */
class MarketingPrivacyAdapter(
    private val marketingPrivacyService: MarketingPrivacyService
) : MarketingPrivacy,
    com.evtetec.comscore.MarketingPrivacy,
    com.evtetec.mediaplayer.privacy.MarketingPrivacy,
    com.evtetec.nielsen.MarketingPrivacy,
    com.evtetec.omniture.MarketingPrivacy {

    override fun additionalConsent(): String =
        marketingPrivacyService.additionalConsent().orEmpty()

    /**
     * Braze is enabled only when consent is granted for it.
     */
    override val brazeConsentChanges: Observable<Boolean>
        get() = marketingPrivacyService
            .providerConsentChanges(MarketingPrivacyProvider.BRAZE)
            .map { it.consentGranted }

    /**
     * Consent is judged across all three Adobe providers at once and sent with the US regulation
     * flag from the same update.
     */
    override val adobeConsentChanges: Observable<AdobeConsentStatus>
        get() = marketingPrivacyService
            .providerConsentChangesGroup(adobeProviders)
            .map { AdobeConsentStatus(it.consentGranted(adobeProviders), it.inUsaRegulation) }

    override val comscoreConsentChanges: Observable<Boolean>
        get() = marketingPrivacyService
            .providerConsentChanges(MarketingPrivacyProvider.COMSCORE)
            .map { it.consentGranted }

    override val nielsenConsentChanges: Observable<Boolean>
        get() = marketingPrivacyService
            .providerConsentChanges(MarketingPrivacyProvider.NIELSEN)
            .map { it.consentGranted }

    /**
     * True when the targeting category has no consent, the inverse of the service's status.
     */
    override val targetingPrivacyOptedOut: Boolean
        get() = !marketingPrivacyService
            .getConsentStatusForCategoryId(MarketingPrivacyService.Category.TARGETING.id)

    override fun tcString(): String =
        marketingPrivacyService.tcString().orEmpty()
}
