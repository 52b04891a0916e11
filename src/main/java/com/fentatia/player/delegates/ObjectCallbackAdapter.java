/*
 * Wraps one bound target so it can serve as an RxJava Predicate, an RxJava Function or a Play
 * Services OnFailureListener. Each method casts the target to the type its static helper expects,
 * so only the role that matches the target's runtime type can work. Calling any other method
 * throws ClassCastException.
 */
package com.fentatia.player.delegates;

import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService;
import com.jalnovo.sdk.internal.token.DefaultRefreshAccessContextHelper;
import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a bound target to a predicate, a failure listener and a mapping function.
 */
public final class ObjectCallbackAdapter implements Predicate, OnFailureListener, Function {

    /**
     * Declared as Object because each interface method reads it as a different type.
     */
    public final Object target;

    public ObjectCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object arg) {
        return DefaultRefreshAccessContextHelper.applyWithFunction((Object) arg, (Function1) target);
    }

    @Override
    public void onFailure(Exception arg) {
        AgeSignalsService.emitCheckError((io.reactivex.m) target, arg);
    }

    @Override
    public boolean test(Object arg) {
        return JumpDelegate.acceptsJump((androidx.compose.foundation.lazy.grid.t0) target, arg);
    }
}
