/*
 * Calls BrazeUser.G with the int first and the string second; here the int is an argument, not a
 * branch selector.
 */
package com.braze;

import kotlin.jvm.functions.Function0;

public final class m6 implements Function0 {
    public final String a;
    public final int b;

    public m6(String str, int i) {
        this.a = str;
        this.b = i;
    }

    @Override
    public final Object invoke() {
        return BrazeUser.G(this.b, this.a);
    }
}
