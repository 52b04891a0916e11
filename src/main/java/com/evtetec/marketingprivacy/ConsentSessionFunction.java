/*
 * Function1 with two bodies chosen by variant. Variant 0 checks a ConsentStatus through
 * MarketingPrivacyService.isNotErrorStatus; any other value tests whether a SessionState is
 * LoggedIn or LoggedOut.
 */
package com.evtetec.marketingprivacy;

import com.evtetec.marketingprivacy.data.ConsentStatus;
import com.jalnovo.sdk.session.SessionState;

import kotlin.jvm.functions.Function1;

public final class ConsentSessionFunction implements Function1 {
    // Selects which function body invoke runs
    public final int variant;

    public ConsentSessionFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return MarketingPrivacyService.isNotErrorStatus((ConsentStatus) obj);
            default:
                SessionState sessionState = (SessionState) obj;
                // Yields true only for those two subtypes; any other SessionState, or a null
                // argument, gives false, since instanceof is false for null.
                return Boolean.valueOf((sessionState instanceof SessionState.LoggedIn) || (sessionState instanceof SessionState.LoggedOut));
        }
    }
}
