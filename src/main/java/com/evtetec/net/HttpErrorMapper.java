/*
 * RxJava function that casts its input to Throwable and returns the result of onErrorToCompletable
 * for it.
 */
package com.evtetec.net;

import io.reactivex.functions.Function;

public final class HttpErrorMapper implements Function {

    @Override
    public final Object apply(Object obj) {
        return RxErrorHandlingCallAdapterFactory.RxCallAdapterWrapper.onErrorToCompletable((Throwable) obj);
    }
}
