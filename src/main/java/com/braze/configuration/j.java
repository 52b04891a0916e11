/*
 * On invoke, returns the result of one of two parameterless static calls, chosen by the selector
 * stored at construction.
 */
package com.braze.configuration;

import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
    public final int selector;

    public j(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeConfigurationProvider.t();
            // Taken for every selector except 0.
            default:
                return ViewUtils.d();
        }
    }
}
