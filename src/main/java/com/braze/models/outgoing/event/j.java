/*
 * Holds a string and a selector. Invoke passes the string to a.p for selector 0 and to the storage
 * p.h call for any other selector.
 */
package com.braze.models.outgoing.event;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
    public final int a_4;
    public final String b;

    public j(String str, int i) {
        this.a_4 = i;
        this.b = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return a.p(this.b);
            // Every selector except 0 reaches this branch, negative values included.
            default:
                return com.braze.storage.p.h(this.b);
        }
    }
}
