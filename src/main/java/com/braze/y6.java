/*
 * Returns BrazeUser.p, m.t or com.braze.support.s.a for selectors 0 to 2, and
 * BackgroundInAppMessagePreparer.j for every other selector.
 */
package com.braze;

import com.braze.managers.m;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

public final class y6 implements Function0 {
    public final int a;
    public y6(int i) {
        a = i;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return BrazeUser.p();
            case 1:
                return m.t();
            case 2:
                return com.braze.support.s.a();
            default:
                return BackgroundInAppMessagePreparer.j();
        }
    }
}
