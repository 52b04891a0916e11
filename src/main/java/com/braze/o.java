/*
 * Passes the stored string to Braze.y1 when the selector is 0 and to InAppMessageHtmlBase.n for
 * any other value, so 1 and 5 behave alike.
 */
package com.braze;

import com.braze.models.inappmessage.InAppMessageHtmlBase;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public final int a;
    public final String b;

    public o(String str, int i) {
        this.a = i;
        this.b = str;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        String str = this.b;
        if (i != 0) {
            return InAppMessageHtmlBase.n(str);
        }
        return Braze.y1(str);
    }
}
