/*
 * Function1 adapter that turns an entitlement List into the refresh outcome by calling the static
 * AccountHoldResultFactory.refreshEntitlementsOutcome with the captured factory and the two
 * captured strings.
 */
package com.evtetec.paywall.accounthold.viewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EntitlementListMapper implements Function1 {
    public final AccountHoldResultFactory accountHoldResultFactory;
    public final String firstValue;
    public final String secondValue;

    public EntitlementListMapper(AccountHoldResultFactory accountHoldResultFactory, String firstValue, String secondValue) {
        this.accountHoldResultFactory = accountHoldResultFactory;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast unchecked to a raw List; a non-List input throws ClassCastException
        // here.
        return AccountHoldResultFactory.refreshEntitlementsOutcome(this.accountHoldResultFactory, this.firstValue, this.secondValue, (List) obj);
    }
}
