/*
 * Three-argument function that casts its inputs to DataPrivacyConfig, ProfileUpdate and String, in
 * that order, and returns MarketingPrivacyService.passThroughProfileUpdate applied to them.
 */
package com.evtetec.marketingprivacy;

import com.evtetec.marketingprivacy.data.DataPrivacyConfig;
import com.evtetec.marketingprivacy.profile.ProfileUpdate;

import kotlin.jvm.functions.Function3;

public final class MarketingPrivacyConfigFunction implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return MarketingPrivacyService.passThroughProfileUpdate((DataPrivacyConfig) obj, (ProfileUpdate) obj2, (String) obj3);
    }
}
