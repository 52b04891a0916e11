/*
 * Captures a message and a throwable; when invoked with a Channel, it forwards all three to
 * DefaultChannelAggregate.sendThrowableWithMessage and returns that result.
 */
package com.evtetec.log;

import kotlin.jvm.functions.Function1;

public final class ErrorLogMapper implements Function1 {
    public final Throwable error;
    public final String message;

    public ErrorLogMapper(String str, Throwable throwable) {
        this.error = throwable;
        this.message = str;
    }

    @Override
    public final Object invoke(Object obj) {
        return DefaultChannelAggregate.sendThrowableWithMessage(this.error, this.message, (Channel) obj);
    }
}
