/*
 * Selects one of three argument-free static calls by the int fixed at construction.
 */
package com.braze;

import com.evtetec.dmp.media3.ads.SgaiEventHandler;

import kotlin.jvm.functions.Function0;

public final class p2 implements Function0 {
    public final int a;

    public p2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.c();
        }
        if (i == 1) {
            return com.braze.models.response.m.i();
        }
        // Any selector other than 0 and 1 reaches this call.
        return SgaiEventHandler.describeAssetCancel();
    }
}
