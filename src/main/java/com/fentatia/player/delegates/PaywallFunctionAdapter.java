/*
 * Wraps one function object and exposes it through two RxJava entry points: the one-argument
 * apply, which goes to ControlsViewDelegate.applyInsertionFunction, and the three-argument method
 * a, which goes to ESPNPaywallRepository.invokeTriple.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.espn.DispatchFunction3;
import com.evtetec.commerce.espn.ESPNPaywallRepository;

import io.reactivex.functions.Function;

public final class PaywallFunctionAdapter implements Function, io.reactivex.functions.g {
    /**
     * Declared with a general type but narrowed per entry point: apply needs a
     * SwitchableInsertionFunction and a needs a DispatchFunction3, so unless the object is both,
     * calling the other method throws ClassCastException.
     */
    public final kotlin.f delegate;

    public PaywallFunctionAdapter(kotlin.f function) {
        this.delegate = function;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return ControlsViewDelegate.applyInsertionFunction((SwitchableInsertionFunction) this.delegate, obj);
    }

    @Override // io.reactivex.functions.g
    public Object a(Object obj, Object obj2, Object obj3) {
        return ESPNPaywallRepository.invokeTriple((DispatchFunction3) this.delegate, obj, obj2, obj3);
    }
}
