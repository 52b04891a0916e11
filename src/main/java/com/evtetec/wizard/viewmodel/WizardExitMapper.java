/*
 * Wraps WizardViewModel$exit$1.exitSideEffect as a Function1, casting its argument to
 * WizardViewState.
 */
package com.evtetec.wizard.viewmodel;

import kotlin.jvm.functions.Function1;

public final class WizardExitMapper implements Function1 {

    @Override
    public final Object invoke(Object p1) {
        return WizardViewModel$exit$1.exitSideEffect((WizardViewState) p1);
    }
}
