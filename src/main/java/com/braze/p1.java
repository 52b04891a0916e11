/*
 * Holds a selector and two operands, and passes both operands to one of two static calls.
 */
package com.braze;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class p1 implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public p1(int i, Object first, Object second) {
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
                return Braze.q((Activity) first, (Braze) second);
            // Any selector other than 0 lands here, so both operands must be Strings; 0 instead
            // needs an Activity and a Braze.
            default:
                return com.braze.models.outgoing.event.a.f((String) first, (String) second);
        }
    }
}
