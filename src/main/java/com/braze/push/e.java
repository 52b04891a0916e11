/*
 * Defers a two-argument call. Selector 0 sends both strings to the Firebase messaging companion,
 * and any other selector sends the string and an exception to the image utility.
 */
package com.braze.push;

import com.braze.support.BrazeImageUtils;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class e implements Function0 {
    public final int a;
    /**
     * Typed Serializable because it holds either a String or an Exception, and both types are
     * serializable.
     */
    public final Serializable c;
    public final String b;

    public e(String str, Serializable serializable, int i) {
        this.a = i;
        this.b = str;
        this.c = serializable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.h(this.b, (String) this.c);
            default:
                return BrazeImageUtils.j(this.b, (Exception) this.c);
        }
    }
}
