/*
 * Defers one call on a stored argument: index 0 casts it to Braze and calls Braze.n1, while any
 * other index casts it to ExtensionInstanceProvider for DefaultUserActivityApi.a.
 */
package com.braze;

import com.jalnovo.sdk.plugin.ExtensionInstanceProvider;
import com.jalnovo.sdk.useractivity.DefaultUserActivityApi;

import kotlin.jvm.functions.Function0;

public final class w1 implements Function0 {
    public final int caseIndex;
    public final Object argument;

    public w1(Object obj, int i) {
        this.caseIndex = i;
        this.argument = obj;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.n1((Braze) this.argument);
            default:
                return DefaultUserActivityApi.a((ExtensionInstanceProvider) this.argument);
        }
    }
}
