/*
 * Stores only a selector. Each invoke runs one of four parameterless static calls chosen by that
 * selector and returns that call's result.
 */
package com.braze.configuration;

import com.braze.managers.s0;
import com.braze.ui.support.ViewUtils;
import com.evtetec.dmp.sgai.InterstitialManager;

import kotlin.jvm.functions.Function0;

public final class n implements Function0 {
    public final int selector;

    public n(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeConfigurationProvider.l();
            case 1:
                return s0.j();
            case 2:
                return ViewUtils.g();
            // Selector 3 and any value outside 0 to 2 take this branch.
            default:
                return InterstitialManager.liveDaiDisabledMessage();
        }
    }
}
