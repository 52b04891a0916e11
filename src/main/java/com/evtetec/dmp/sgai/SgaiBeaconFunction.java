/*
 * One-argument function chosen by the kind code. Kind 0 pairs a captured BeaconHandler with a
 * Marker argument and returns SGAIPlugin.handleBreakMarkerReached. Any other kind pairs a captured
 * MarketingPrivacyService with a Throwable argument and returns
 * MarketingPrivacyService.reportSettingsError.
 */
package com.evtetec.dmp.sgai;

import com.evtetec.dmp.sgai.amp.data.Marker;
import com.evtetec.dmp.sgai.beacon.BeaconHandler;
import com.evtetec.marketingprivacy.MarketingPrivacyService;

import kotlin.jvm.functions.Function1;

public final class SgaiBeaconFunction implements Function1 {

    public final int kind;
    public final Object target;

    /**
     * The target's type must match the kind passed here, since each branch casts it
     * unconditionally.
     */
    public SgaiBeaconFunction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                BeaconHandler beaconHandler = (BeaconHandler) target;
                Marker marker = (Marker) obj;
                return SGAIPlugin.handleBreakMarkerReached(beaconHandler, marker);
            default:
                MarketingPrivacyService marketingPrivacyService = (MarketingPrivacyService) target;
                Throwable th = (Throwable) obj;
                return MarketingPrivacyService.reportSettingsError(marketingPrivacyService, th);
        }
    }
}
