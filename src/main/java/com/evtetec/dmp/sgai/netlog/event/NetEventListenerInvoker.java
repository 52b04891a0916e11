/*
 * Adapts a one-argument Kotlin function call to NetEventListener.invoke$lambda$1, with the
 * argument cast to Byte.
 */
package com.evtetec.dmp.sgai.netlog.event;

import kotlin.jvm.functions.Function1;

public final class NetEventListenerInvoker
implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return NetEventListener.invoke$lambda$1((Byte)value);
    }
}
