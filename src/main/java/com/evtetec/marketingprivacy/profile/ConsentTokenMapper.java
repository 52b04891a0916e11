/*
 * Kotlin function that casts its argument to ConsentToken and delegates the mapping to
 * ProfileUpdateProviderDs.mapConsentToken.
 */
package com.evtetec.marketingprivacy.profile;

import com.solrotix.dss.orchestration.mutation.ConsentToken;

import kotlin.jvm.functions.Function1;

public final class ConsentTokenMapper implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return ProfileUpdateProviderDs.mapConsentToken((ConsentToken) p0);
    }
}
