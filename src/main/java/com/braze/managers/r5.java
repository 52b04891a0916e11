/*
 * Holds a Serializable value so that one field can carry both a String and a Throwable, since both
 * types implement Serializable. The stored index decides which cast applies on invoke.
 */
package com.braze.managers;

import com.evtetec.dmp.sgai.SGAIPlugin;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class r5 implements Function0 {
    public final Serializable b;
    public final int a;

    public r5(int index, Serializable value) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return y.b((String) this.b);
            default:
                // Any non-zero index casts the value to Throwable, so storing a String here fails
                // at invoke time.
                return SGAIPlugin.breakAssetEndMessage((Throwable) this.b);
        }
    }
}
