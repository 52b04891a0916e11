/*
 * Captures one object and a branch index. On invoke it casts the object to the type that branch
 * expects, passes it to a static helper and returns whatever that helper returns.
 */
package com.braze.managers;

import android.net.Uri;

import com.braze.support.BrazeImageUtils;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;

import kotlin.jvm.functions.Function0;

public final class n1 implements Function0 {
    public final Object b;
    public final int a_4;

    public n1(Object value, int index) {
        this.a_4 = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        // The field is typed Object, so a value of the wrong type for its index fails with a
        // ClassCastException at invoke time, not at construction.
        switch (this.a_4) {
            case 0:
                return a.a((Exception) this.b);
            case 1:
                return BrazeImageUtils.i((Uri) this.b);
            default:
                return DefaultEventEdgeConnectionManager.tryUpgradeOnTick((DefaultEventEdgeConnectionManager) this.b);
        }
    }
}
