/*
 * Invoke runs one of three parameterless static calls, picked by the stored selector, and returns
 * its result.
 */
package com.braze.configuration;

import com.braze.managers.s0;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    public final int selector;

    public p(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeConfigurationProvider.u();
            case 1:
                return s0.h();
            // Selectors other than 0 and 1, negatives included, reach this call.
            default:
                return BaseCardView.b();
        }
    }
}
