/*
 * Binds a String and a kind; invoke passes the String to one of two static calls and returns that
 * result.
 */
package com.braze.managers;

import com.braze.support.DateTimeUtils;

import kotlin.jvm.functions.Function0;

public final class StringDateSupplier implements Function0 {
    public final int kind;
    public final String input;

    public StringDateSupplier(String input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return a0.b(this.input);
            // Any nonzero kind runs this call.
            default:
                return DateTimeUtils.b(this.input);
        }
    }
}
