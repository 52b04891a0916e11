/*
 * RxJava Function that casts its argument to Throwable and returns whatever
 * DefaultHttpEnvelopeClient.send$lambda$3 produces for it.
 */
package com.jalnovo.sdk.internal.eventedge;

import io.reactivex.functions.Function;

public final class SendErrorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return DefaultHttpEnvelopeClient.send$lambda$3((Throwable) obj);
    }
}
