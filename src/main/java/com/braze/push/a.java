/*
 * Defers one of two calls on a captured object. Selector 0 hands it, cast to m0, to the Firebase
 * messaging companion, and any other selector hands it as an Exception to the image utility.
 */
package com.braze.push;

import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

public final class a implements Function0 {
    public final int a;
    public final Object b;

    public a(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeFirebaseMessagingService.Companion.g((com.google.firebase.messaging.m0) this.b);
            default:
                return BrazeImageUtils.m((Exception) this.b);
        }
    }
}
