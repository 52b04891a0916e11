package com.braze;

import com.evtetec.reactions.theme.DimensKt;

import kotlin.jvm.functions.Function0;

/**
 * Argument-free lambda; 0 and 1 are explicit, and 2 or above returns default dimensions.
 */
public final class n implements Function0 {
    public final int a;

    public n(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.S();
        }
        if (i == 1) {
            return com.braze.storage.g0.a();
        }
        return DimensKt.defaultDimens();
    }
}
