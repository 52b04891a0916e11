/*
 * Holds a string and a selector. Invoke passes the string to the Firebase messaging companion for
 * selector 0 and to the image utility for any other selector.
 */
package com.braze.push;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
    public final int a;
    public final String b;

    public b(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.l(this.b);
            default:
                return BrazeImageUtils.p(this.b);
        }
    }
}
