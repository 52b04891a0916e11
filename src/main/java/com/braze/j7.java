/*
 * Defers one of two two-argument static calls. The selector picks the call, and both stored
 * operands are cast to that call's parameter types.
 */
package com.braze;

import com.braze.triggers.actions.g;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class j7 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public j7(int i, Object first, Object second) {
        this.a = i;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object second = this.c;
        Object first = this.b;
        switch (i) {
            case 0:
                return BrazeUser.b((String) first, (JSONObject) second);
            // Any selector other than 0 lands here, so the operands must be a g and a
            // triggers.events.b.
            default:
                return g.a((g) first, (com.braze.triggers.events.b) second);
        }
    }
}
