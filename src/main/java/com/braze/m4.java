/*
 * Returns from invoke() the result of one of six argument-free calls chosen by the selector set at
 * construction.
 */
package com.braze;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.JsonUtils;
import com.evtetec.dxc.simid.MessageArgs;

import kotlin.jvm.functions.Function0;

public final class m4 implements Function0 {
    public final int a;

    public m4(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.s1();
        }
        if (i == 1) {
            return com.braze.managers.b0.d();
        }
        if (i == 2) {
            return BrazeNotificationStyleFactory.Companion.c();
        }
        if (i == 3) {
            return JsonUtils.e();
        }
        if (i != 4) {
            // Selector 5 and any other value outside 0 to 4 get here; each invoke builds a new
            // SupervisorJob with no parent.
            return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        }
        return MessageArgs.ResolveArgs.valueSerializer();
    }
}
