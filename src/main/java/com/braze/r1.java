/*
 * Runs one of three no-argument calls chosen by caseIndex when invoked; indexes 0 and 1 pick the
 * first two, and any other index, negatives included, takes the third.
 */
package com.braze;

import com.braze.images.DefaultBrazeImageLoader;

import kotlin.jvm.functions.Function0;

public final class r1 implements Function0 {
    public final int caseIndex;

    public r1(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.p();
            case 1:
                return DefaultBrazeImageLoader.o();
            default:
                return com.braze.storage.q.c();
        }
    }
}
