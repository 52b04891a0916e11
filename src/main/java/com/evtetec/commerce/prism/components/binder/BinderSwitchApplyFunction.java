/*
 * Adapts one of two Kotlin functions into an RxJava Function, choosing the downstream handler from
 * a selector fixed at construction. On each call, apply casts the stored function to the type the
 * chosen handler expects and passes it along with the incoming value. The function object must
 * therefore match the selector, or every call throws ClassCastException.
 */
package com.evtetec.commerce.prism.components.binder;

import androidx.compose.foundation.lazy.layout.n;
import androidx.compose.runtime.g3;

import com.evtetec.mydisney.OneIdService;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class BinderSwitchApplyFunction implements Function {
    // 0 forwards to the toggle binder, any other value to the OneID service
    public final int selector;
    /**
     * Held as the plain Function1 interface, but apply downcasts it on every call, so its concrete
     * type has to agree with selector.
     */
    public final Function1 function;

    public BinderSwitchApplyFunction(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // Every nonzero selector takes this branch, for example 1 or -1.
        if (this.selector != 0) {
            return OneIdService.applyIdentityFlowSource((g3) this.function, value);
        } else {
            return ToggleComponentBinder.invokeToObservable((n) this.function, value);
        }
    }
}
