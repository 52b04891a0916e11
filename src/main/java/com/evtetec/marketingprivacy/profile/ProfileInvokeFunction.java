/*
 * Kotlin function with no captured state whose invoke picks a transformation by kind: a session
 * mapper, a list mapper, or halving an integer.
 */
package com.evtetec.marketingprivacy.profile;

import com.evtetec.util.rx.FlowableKt;
import com.jalnovo.sdk.orchestration.common.Session;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProfileInvokeFunction implements Function1 {
    public final int kind;

    public ProfileInvokeFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                return ProfileUpdateProviderDs.mapSession((Session) p0);
            case 1:
                return FlowableKt.mapList((List) p0);
            default:
                // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3. A null
                // argument fails on unboxing.
                return Integer.valueOf(((Integer) p0).intValue() / 2);
        }
    }
}
