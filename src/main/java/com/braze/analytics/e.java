/*
 * Holds a string and a selector; invoke passes the string to b.f when the selector is 0 and to m.b
 * for any other value.
 */
package com.braze.analytics;

import com.braze.managers.m;

import kotlin.jvm.functions.Function0;

public final class e implements Function0 {
    public final int a;
    public final String b_3;
    public e(String str, int i) {
        a = i;
        b_3 = str;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return b.f(b_3);
            default:
                return m.b(b_3);
        }
    }
}
