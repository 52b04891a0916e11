/*
 * A stateless Function1 that routes its argument by the kind code chosen at construction. Kind 0
 * goes to the session-info list check, kind 1 to the asset start error log, and any other kind to
 * consent status validation.
 */
package com.fentatia.player.ads;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.marketingprivacy.data.ConsentStatus;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ConsentFunction1 implements Function1 {
    public final int kind;

    public ConsentFunction1(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        switch (this.kind) {
            case 0:
                return InsertionEvents.hasSessionInfos((List) it);
            case 1:
                return SGAIPlugin.logAssetStartError((Throwable) it);
            // Every kind other than 0 and 1, negatives included, falls through to this branch.
            default:
                return MarketingPrivacyService.isConsentStatusValid((ConsentStatus) it);
        }
    }
}
