/*
 * Wraps a Kotlin one-argument function as both an RxJava Function and a Predicate. apply() picks
 * its mapping by kind: 1 casts the function to TokenRefreshEventMapper for
 * TokenRefreshEventProcessor.mapEvent, and any other value casts it to v for
 * FantasyApplicationViewModel.mapValue. test() ignores kind and casts to d2 for
 * CommerceContainerMviModule.testFilter.
 */
package com.evtetec.commerce.container.injection;

import androidx.compose.foundation.gestures.d2;
import androidx.compose.foundation.gestures.v;

import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventMapper;
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class SelectorFunction implements Predicate, Function {
    // Chooses which mapping apply() performs with the wrapped function.
    public final int kind;
    public final Function1 function;

    public SelectorFunction(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return TokenRefreshEventProcessor.mapEvent((TokenRefreshEventMapper) this.function, obj);
            default:
                // Any kind other than 1, such as 0 or 2, ends here; no value is rejected.
                return FantasyApplicationViewModel.mapValue((v) this.function, obj);
        }
    }

    @Override
    public final boolean test(Object obj) {
        return CommerceContainerMviModule.testFilter((d2) this.function, obj);
    }
}
