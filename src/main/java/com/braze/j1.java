/*
 * Invoke runs one of two no-argument static calls chosen by the branch number set in the
 * constructor, returning its result.
 */
package com.braze;

import com.braze.images.DefaultBrazeImageLoader;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class j1 implements Function0 {
    public final int a;

    public j1(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.a();
            // Every selector other than 0 reaches this.
            default:
                return DefaultBrazeImageLoader.c();
        }
    }
}
