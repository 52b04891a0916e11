/*
 * Passes the stored string to BrazeUser.z when the selector is 0, otherwise to
 * BrazePushReceiver.Companion.g.
 */
package com.braze;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class m7 implements Function0 {
    public final int a;
    public final String b;

    public m7(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        String str = this.b;
        // Any non-zero selector, negative ones included, takes the push receiver call.
        if (i != 0) {
            return BrazePushReceiver.Companion.g(str);
        }
        return BrazeUser.z(str);
    }
}
