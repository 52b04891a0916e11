/*
 * A one-argument Kotlin function that binds a target and a kind; invoke casts both the target and
 * the incoming argument to the types its branch needs and returns the result of one static call.
 */
package com.braze.managers;

import com.braze.models.IBrazeLocation;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.marketingprivacy.MarketingPrivacyService;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class LocationCallbackFunction implements Function1 {
    public final int kind;
    public final Object target;

    public LocationCallbackFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an IBrazeLocation for kind 0, a WeakReference for kind 1 and a
        // Boolean for the rest; a wrong type throws ClassCastException, while null passes every
        // cast.
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.h((BrazeGeofenceManager) this.target, (IBrazeLocation) obj);
            case 1:
                return SGAIPlugin.handleInterstitialControllerReference((SGAIPlugin) this.target, (WeakReference) obj);
            default:
                return MarketingPrivacyService.createConsentStatusFromGrant((MarketingPrivacyService) this.target, (Boolean) obj);
        }
    }
}
