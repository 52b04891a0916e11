/*
 * A Kotlin one-argument callback with three branches chosen by the selector. Each branch reads the
 * stored target as a different type: button animation states for the log-in button layer, a Pair
 * for Telx.returnPair, or an emitter that receives a string value.
 */
package com.evtetec.mydisney.view;

import androidx.compose.ui.graphics.v1;

import com.evtetec.telx.Telx;

import io.reactivex.m;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewActionHandler implements Function1 {
    public final int selector;
    public final Object target;

    public ViewActionHandler(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Selectors 0 and 1 are matched exactly; every other value, negatives included, lands in
        // the emitter branch.
        switch (this.selector) {
            case 0:
                OnboardingButtonsAnimationStates states = (OnboardingButtonsAnimationStates) this.target;
                v1 it = (v1) obj;
                return OnboardingView.applyLogInButtonLayer(states, it);
            case 1:
                Pair state = (Pair) this.target;
                Boolean flag = (Boolean) obj;
                return Telx.returnPair(state, flag);
            default:
                m emitter = (m) this.target;
                String value = (String) obj;
                io.reactivex.internal.operators.single.d.a singleEmitter = (io.reactivex.internal.operators.single.d.a) emitter;
                // Emit the value only while the emitter is still active.
                if (!singleEmitter.isDisposed()) {
                    singleEmitter.b(value);
                }
                // Unit is returned whether or not the value was emitted, so the caller cannot tell
                // a dropped value from a delivered one.
                return Unit.INSTANCE;
        }
    }
}
