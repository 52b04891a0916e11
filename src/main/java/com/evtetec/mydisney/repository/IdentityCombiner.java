/*
 * Wraps one shared object so it can serve RxJava either as a mapping Function or as a combining
 * BiFunction.
 */
package com.evtetec.mydisney.repository;

import com.evtetec.reactions.injection.ContentReactionMviModule;
import com.evtetec.reactions.injection.DialogCancelledFunction;

import io.reactivex.functions.Function;

/* The one-argument form maps an intent, the two-argument form combines state and intent. */
public final class IdentityCombiner implements io.reactivex.functions.BiFunction, Function {
    /**
     * Held under a general type, and each apply overload casts it to a different concrete class,
     * so calling the overload that does not match the stored object throws ClassCastException.
     */
    public final kotlin.f state;

    public IdentityCombiner(kotlin.f obj) {
        this.state = obj;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object viewIntent) {
        return ContentReactionMviModule.mapDialogCancelledIntent((DialogCancelledFunction) this.state, viewIntent);
    }

    @Override
    public Object apply(Object state, Object intent) {
        // State and intent are forwarded unchanged, after the wrapped object.
        return OnboardingIdentityProvider.zipStatePair((SwitchingFunction2Adapter) this.state, state, intent);
    }
}
