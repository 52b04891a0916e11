/*
 * Captures a string and a branch number, then on invoke passes that same string to one of three
 * static calls and returns what it gives back.
 */
package com.braze;

import com.braze.managers.i;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class d6 implements Function0 {
    public final int a;
    public final String b;

    public d6(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.w(this.b);
            case 1:
                return i.c(this.b);
            // Selectors other than 0 and 1 all route here.
            default:
                return BrazeNotificationUtils.g0(this.b);
        }
    }
}
