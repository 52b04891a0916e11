/*
 * RxJava function that casts its input to Throwable and returns the result of onErrorToSingle for
 * it.
 */
package com.evtetec.net;

import io.reactivex.functions.Function;

public final class SessionErrorMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        return RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper.onErrorToSingle((Throwable) obj);
    }
}
