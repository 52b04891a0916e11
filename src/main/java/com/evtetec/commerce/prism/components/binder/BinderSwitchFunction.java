/*
 * Converts one input, choosing the route by a selector fixed at construction. A nonzero selector
 * reads the input as TokenCallbackData and passes it to OneIdService.tokenCallbackToIdToken, while
 * zero passes it to ToggleComponentBinder.applyTabTextStyle. It holds only the selector and wraps
 * no other function.
 */
package com.evtetec.commerce.prism.components.binder;

import com.evtetec.id.android.TokenCallbackData;
import com.evtetec.mydisney.OneIdService;

import kotlin.jvm.functions.Function1;

public final class BinderSwitchFunction implements Function1 {
    // 0 forwards to the toggle binder, any other value to the OneID service
    public final int selector;

    public BinderSwitchFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // The input is cast separately in each branch, so callers must send the type that matches
        // the selector or a ClassCastException is thrown.
        if (this.selector != 0) {
            return OneIdService.tokenCallbackToIdToken((TokenCallbackData) value);
        } else {
            return ToggleComponentBinder.applyTabTextStyle((com.jakewharton.rxbinding3.material.a) value);
        }
    }
}
