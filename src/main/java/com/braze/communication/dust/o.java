/*
 * Holds a String and a selector, and invoke hands that String to one of two static calls. The
 * field is already typed as String, so no cast is needed.
 */
package com.braze.communication.dust;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public final int selector;
    public final String argument;

    public o(String arg, int sel) {
        this.selector = sel;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return h.c(this.argument);
            // Every selector other than 0 reaches this branch.
            default:
                return com.braze.triggers.managers.b.a(this.argument);
        }
    }
}
