/*
 * Function0 that captures an owner d, an in-app message and a string at construction. When
 * invoked, it passes all three to the static d.a and returns that result.
 */
package com.braze.requests;

import com.braze.models.inappmessage.IInAppMessage;
import com.braze.models.inappmessage.InAppMessageBase;

import kotlin.jvm.functions.Function0;

public final class b0 implements Function0 {
    public final d a;
    public final IInAppMessage b;
    public final String c;

    public b0(d owner, InAppMessageBase inAppMessageBase, String str) {
        this.a = owner;
        this.b = inAppMessageBase;
        this.c = str;
    }

    @Override
    public final Object invoke() {
        return d.a(this.a, this.b, this.c);
    }
}
