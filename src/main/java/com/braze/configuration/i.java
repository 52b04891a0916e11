/*
 * Maps a selector fixed at construction to one of three parameterless static calls and returns
 * that call's result on each invoke.
 */
package com.braze.configuration;

import com.braze.ui.support.ViewUtils;

import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public final int selector;

    public i(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeConfigurationProvider.m();
            case 1:
                return com.braze.managers.r.c();
            // Any selector above 1 or below 0 ends here.
            default:
                return ViewUtils.c();
        }
    }
}
