/*
 * Binds a String and a kind; invoke forwards the String to one of two companion calls and returns
 * the result.
 */
package com.braze.managers;

import com.braze.push.BrazeFirebaseMessagingService;

import kotlin.jvm.functions.Function0;

public final class StringFirebaseFunction implements Function0 {
    public final int kind;
    public final String input;

    public StringFirebaseFunction(String input, int kind) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.Companion.e(this.input);
            // Every kind except 0 reaches this call; input is forwarded unchecked.
            default:
                return BrazeFirebaseMessagingService.Companion.e(this.input);
        }
    }
}
