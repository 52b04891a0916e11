/*
 * Captures a string and a branch number; invoke passes the string to one of two static calls by
 * that number and returns its result.
 */
package com.braze;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class h7 implements Function0 {
    public final int a;
    public final String b;

    public h7(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.s(this.b);
            // Any selector except 0 goes here.
            default:
                return BackgroundInAppMessagePreparer.l(this.b);
        }
    }
}
