/*
 * Wraps one captured object as an RxJava Function that forwards each input, with that object, to a
 * static helper.
 */
package com.fentatia.player.exo.sdk;

import io.reactivex.functions.Function;

public final class ApplyWrapperFunction implements Function, io.reactivex.functions.e {

    public final Object target;

    public ApplyWrapperFunction(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // This throws ClassCastException unless the target is a TvSettingsFragment.
        return MediaApiExKt.applyToResult((TvSettingsFragment) this.target, obj);
    }
}
