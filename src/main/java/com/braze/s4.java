/*
 * Picks one of three no-argument calls by caseIndex and returns its result when invoked; indexes 0
 * and 1 are explicit, and all other values fall to DefaultInAppMessageViewWrapper.n().
 */
package com.braze;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

public final class s4 implements Function0 {
    public final int caseIndex;

    public s4(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.Companion.t();
            case 1:
                return com.braze.managers.b0.j();
            default:
                return DefaultInAppMessageViewWrapper.n();
        }
    }
}
