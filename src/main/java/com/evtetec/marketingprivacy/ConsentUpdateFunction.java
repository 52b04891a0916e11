/*
 * Captures a MarketingPrivacyService and a set of consent keys. On invoke, it passes both, with
 * the incoming ConsentStatus, to the static MarketingPrivacyService.buildConsentStatusGroup and
 * returns its result.
 */
package com.evtetec.marketingprivacy;

import com.evtetec.marketingprivacy.data.ConsentStatus;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ConsentUpdateFunction implements Function1 {
    public final MarketingPrivacyService service;
    /**
     * Raw Set, so its element type is not checked here.
     */
    public final Set consentKeys;

    public ConsentUpdateFunction(MarketingPrivacyService marketingPrivacyService, Set set) {
        this.service = marketingPrivacyService;
        this.consentKeys = set;
    }

    @Override
    public final Object invoke(Object obj) {
        Set set = this.consentKeys;
        MarketingPrivacyService marketingPrivacyService = this.service;
        return MarketingPrivacyService.buildConsentStatusGroup(marketingPrivacyService, set, (ConsentStatus) obj);
    }
}
