/*
 * Function1 adapter that maps a Throwable to a refresh failure by calling the static
 * AccountHoldResultFactory.refreshEntitlementsFailure with the captured factory and string.
 */
package com.evtetec.paywall.accounthold.viewModel;

import kotlin.jvm.functions.Function1;

public final class ErrorMapper implements Function1 {
    public final AccountHoldResultFactory accountHoldResultFactory;
    public final String value;

    public ErrorMapper(AccountHoldResultFactory accountHoldResultFactory, String value) {
        this.accountHoldResultFactory = accountHoldResultFactory;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // The input must be a Throwable, otherwise this cast throws ClassCastException.
        return AccountHoldResultFactory.refreshEntitlementsFailure(this.accountHoldResultFactory, this.value, (Throwable) obj);
    }
}
