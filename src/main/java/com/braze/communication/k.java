/*
 * Holds one untyped object whose meaning depends on the selector: a list for 0, a
 * com.braze.requests.b for 1, and a com.braze.triggers.actions.a for anything else.
 */
package com.braze.communication;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public final int a;
    public final Object b_3;
    public k(Object obj, int i) {
        a = i;
        b_3 = obj;
    }
    @Override
    public final Object invoke() {
        // The casts are checked only at invoke time, so an object of the wrong type for its
        // selector throws ClassCastException then, not at construction.
        switch (a) {
            case 0:
                return f.a((ArrayList) b_3);
            case 1:
                return com.braze.requests.b.b((com.braze.requests.b) b_3);
            default:
                return com.braze.triggers.managers.f.d((com.braze.triggers.actions.a) b_3);
        }
    }
}
