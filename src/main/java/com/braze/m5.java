/*
 * Picks one of three argument-free static calls by the selector and returns what it gives.
 */
package com.braze;

import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper$createAnimationListener$1;

import kotlin.jvm.functions.Function0;

public final class m5 implements Function0 {
    public final int a;

    public m5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.Companion.m();
        }
        // Selector 2 and any other value but 0 and 1 reach this call.
        if (i != 1) {
            return DefaultInAppMessageViewWrapper$createAnimationListener$1.a();
        }
        return com.braze.managers.h.l();
    }
}
