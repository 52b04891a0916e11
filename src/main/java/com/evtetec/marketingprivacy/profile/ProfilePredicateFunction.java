/*
 * Wraps one Kotlin function and exposes it both as an RxJava Function, where kind picks a profile
 * update or send-message handler, and as an RxJava Predicate.
 */
package com.evtetec.marketingprivacy.profile;

import androidx.compose.foundation.text.q3;

import com.evtetec.paywall.accounthold.injection.AccountHoldMviModule;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.jalnovo.sdk.internal.eventedge.SendMessageSingleFunction;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class ProfilePredicateFunction implements Function, Predicate {
    public final Function1 function;
    public final int kind;

    public ProfilePredicateFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public Object apply(Object p0) {
        // Kind 0 expects a ProfileUpdateFunction and any other kind expects a
        // SendMessageSingleFunction, so the wrapped function must match the kind.
        switch (this.kind) {
            case 0:
                return ProfileUpdateProviderDs.applyProfileUpdate((ProfileUpdateFunction) this.function, p0);
            default:
                return DefaultEventEdgeManager.applySendMessage((SendMessageSingleFunction) this.function, p0);
        }
    }

    @Override
    public boolean test(Object p0) {
        // test ignores kind and always casts the function to q3, so a wrapper built for apply
        // throws ClassCastException here unless its function is also a q3.
        return AccountHoldMviModule.testPredicate((q3) this.function, p0);
    }
}
