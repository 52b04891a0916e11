/*
 * Returns the result of one of five argument-free calls chosen by the selector fixed at
 * construction.
 */
package com.braze;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.PermissionUtils;
import com.evtetec.dxc.simid.ResolveValue;

import kotlin.jvm.functions.Function0;

public final class q4 implements Function0 {
    public final int a;

    public q4(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.Companion.e();
        }
        if (i == 1) {
            return BrazeNotificationStyleFactory.Companion.t();
        }
        // Here 2 skips to PermissionUtils.g(), 3 returns the serializer, and any other unlisted
        // value, say 4, builds a new d(1).
        if (i != 2) {
            if (i != 3) {
                return new androidx.core.provider.d(1);
            }
            return ResolveValue.createSerializer();
        }
        return PermissionUtils.g();
    }
}
