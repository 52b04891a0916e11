/*
 * Lets one stored Function1 act as an RxJava mapping function or a boolean test. apply passes it
 * with the item to a static consent helper, and test passes it to an insertion-state predicate
 * helper.
 */
package com.fentatia.player.ads;

import com.evtetec.comscore.ComscoreReceiver;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class ApplyTestFunction2 implements io.reactivex.functions.n, Function {
    public final Function1 function;

    public ApplyTestFunction2(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        return ComscoreReceiver.applyConsentFunction((androidx.compose.animation.core.c2) this.function, p0);
    }

    @Override // io.reactivex.functions.n
    public final boolean test(Object p0) {
        // The wrapped function must be an InsertionStatePredicate, or this cast throws.
        return InsertionEvents.invokeInsertionStatePredicate((InsertionStatePredicate) this.function, p0);
    }
}
