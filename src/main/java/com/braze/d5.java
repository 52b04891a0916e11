/*
 * Wraps three no-argument static calls behind one Function0; the constructor's number decides
 * which one invoke runs, and its result is passed back as is.
 */
package com.braze;

import com.braze.support.ReflectionUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class d5 implements Function0 {
    public final int a;

    public d5(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.Companion.a();
            case 1:
                return ReflectionUtils.a();
            // Reached for any selector besides 0 and 1.
            default:
                return DefaultInAppMessageViewWrapper.v();
        }
    }
}
