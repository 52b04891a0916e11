/*
 * Turns one bound Function1 into both an RxJava Function and an RxJava Predicate. The apply method
 * casts the handler to AdEngineFunction in both branches and chooses the helper by kind. The test
 * method always uses TimeProgressBarDelegate, with the handler cast to TimeProgressAction.
 */
package com.fentatia.player.delegates;

import com.evtetec.extension.rx.AdEngineFunction;
import com.evtetec.extension.rx.SafeMapKt;
import com.jalnovo.sdk.internal.media.adengine.DefaultAdEngineManager;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Mapping function (selected by {@code kind}) and predicate backed by a bound Function1.
 */
public final class SwitchableSafeMapPredicate implements Predicate, Function {

    public final Function1 handler;
    public final int kind;

    public SwitchableSafeMapPredicate(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public Object apply(Object arg) {
        // Only kind 1 routes through SafeMapKt.safeMap; kind 0 and all other values use
        // DefaultAdEngineManager.
        if (kind == 1) {
            return SafeMapKt.safeMap((AdEngineFunction) handler, arg);
        }
        return DefaultAdEngineManager.mapAdEngine((AdEngineFunction) handler, arg);
    }

    @Override
    public boolean test(Object arg) {
        return TimeProgressBarDelegate.testFunction((TimeProgressAction) handler, arg);
    }
}
