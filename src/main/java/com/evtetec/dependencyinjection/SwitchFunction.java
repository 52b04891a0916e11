package com.evtetec.dependencyinjection;

import com.evtetec.entitlement.dtci.DtciTokenEntitlementRepository;
import com.evtetec.mvi.MviView;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared callback whose target call is chosen by switching_field.
public final class SwitchFunction implements Function1 {
    /**
     * Chooses the call in invoke: 0 and 1 select their own cases, and any other value, including
     * negatives, falls through to the token-handling default.
     */
    public final int switching_field;
    /**
     * Its type depends on switching_field: a Function2 for 0, a DtciTokenEntitlementRepository for
     * 1, otherwise a DefaultHttpEnvelopeManager.
     */
    public final Object target;
    /**
     * Its type depends on switching_field: an MviView for 0, a String for 1, otherwise a
     * ServiceTransaction.
     */
    public final Object argument;

    public SwitchFunction(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts target, argument and the incoming value to the types its handler
        // expects, so a wrong combination throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                // The incoming value must be a Throwable here, while case 1 needs an Exception and
                // the default needs a String.
                return AndroidMviModule.handleViewError((Function2) this.target, (MviView) this.argument, (Throwable) obj);
            case 1:
                return DtciTokenEntitlementRepository.handleTokenFailure((DtciTokenEntitlementRepository) this.target, (String) this.argument, (Exception) obj);
            default:
                return DefaultHttpEnvelopeManager.handleToken((DefaultHttpEnvelopeManager) this.target, (ServiceTransaction) this.argument, (String) obj);
        }
    }
}
