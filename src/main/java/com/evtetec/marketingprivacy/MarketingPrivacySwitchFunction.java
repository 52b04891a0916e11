/*
 * Function1 with two bodies picked by variant. Variant 0 extracts the granted flag from a
 * ProviderConsentStatus through MarketingPrivacyService.extractConsentGranted; any other value
 * sends a ServiceException to DefaultErrorManager.handleServiceException.
 */
package com.evtetec.marketingprivacy;

import com.evtetec.marketingprivacy.data.ProviderConsentStatus;
import com.jalnovo.sdk.internal.error.DefaultErrorManager;
import com.jalnovo.sdk.service.ServiceException;

import kotlin.jvm.functions.Function1;

public final class MarketingPrivacySwitchFunction implements Function1 {
    // Selects which function body invoke runs
    public final int variant;

    public MarketingPrivacySwitchFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return MarketingPrivacyService.extractConsentGranted((ProviderConsentStatus) obj);
            // Every nonzero variant, negatives included, takes this branch.
            default:
                return DefaultErrorManager.handleServiceException((ServiceException) obj);
        }
    }
}
