/*
 * Returns Braze.V0() for selector 0, DefaultBrazeImageLoader.n() for 1, and storage.q.b() for
 * every other value, such as 2 or -1.
 */
package com.braze;

import com.braze.images.DefaultBrazeImageLoader;

import kotlin.jvm.functions.Function0;

public final class q1 implements Function0 {
    public final int a;

    public q1(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.V0();
        }
        if (i != 1) {
            return com.braze.storage.q.b();
        }
        return DefaultBrazeImageLoader.n();
    }
}
