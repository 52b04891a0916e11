package com.braze;

import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

/**
 * Holds one String and forwards it to the call chosen by caseIndex.
 */
public final class s implements Function0 {
    public final int caseIndex;
    public final String argument;

    public s(String str, int i) {
        this.caseIndex = i;
        this.argument = str;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.t1(this.argument);
            // Every index other than 0 uses this branch.
            default:
                return UriAction.f(this.argument);
        }
    }
}
