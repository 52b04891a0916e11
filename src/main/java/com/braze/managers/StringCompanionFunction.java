/*
 * Binds a String and a kind; invoke passes the String to one of two companion calls and returns
 * the result.
 */
package com.braze.managers;

import com.braze.push.BrazeFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

public final class StringCompanionFunction implements Function0 {
    public final int kind;
    public final String input;

    public StringCompanionFunction(String input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.Companion.d(this.input);
            // Every kind except 0 reaches this call; input may be null, as nothing here checks it.
            default:
                return BrazeFirebaseMessagingService.Companion.i(this.input);
        }
    }
}
