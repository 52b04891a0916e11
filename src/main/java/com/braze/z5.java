/*
 * Captures a string and an object and, on invoke, passes them to BrazeUser.k with the object
 * first.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class z5 implements Function0 {
    public final String a;
    public final Object b;
    public z5(String str, Object obj) {
        a = str;
        b = obj;
    }
    @Override
    public final Object invoke() {
        return BrazeUser.k(b, a);
    }
}
