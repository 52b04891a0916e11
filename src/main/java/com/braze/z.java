/*
 * Returns Braze.F0 for selector 0, com.braze.events.a.T for 1, and InAppMessageImmersiveBase.k for
 * 2 or any other value.
 */
package com.braze;

import com.braze.events.a;
import com.braze.models.inappmessage.InAppMessageImmersiveBase;

import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public final int a_4;
    public z(int i) {
        a_4 = i;
    }
    @Override
    public final Object invoke() {
        switch (a_4) {
            case 0:
                return Braze.F0();
            case 1:
                return a.T();
            default:
                return InAppMessageImmersiveBase.k();
        }
    }
}
