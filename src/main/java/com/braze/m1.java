/*
 * Returns Braze.s0() for selector 0 and storage.p.b() for every other value, so construction
 * decides the call once.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class m1 implements Function0 {
    public final int a;

    public m1(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        if (this.a != 0) {
            return com.braze.storage.p.b();
        }
        return Braze.s0();
    }
}
