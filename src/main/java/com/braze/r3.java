/*
 * Passes its stored string to one of two calls when invoked: index 0 goes to Braze.F and every
 * other index to BrazeLogger.g, and that call's result is returned unchanged.
 */
package com.braze;

import com.braze.support.BrazeLogger;

import kotlin.jvm.functions.Function0;

public final class r3 implements Function0 {
    public final int caseIndex;
    public final String argument;

    public r3(String str, int i) {
        this.caseIndex = i;
        this.argument = str;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.F(this.argument);
            default:
                return BrazeLogger.g(this.argument);
        }
    }
}
