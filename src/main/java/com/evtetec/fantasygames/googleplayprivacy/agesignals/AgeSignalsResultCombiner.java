/*
 * Casts its two arguments to Throwable and Integer and returns what pairErrorWithRetryCount builds
 * from them.
 */
package com.evtetec.fantasygames.googleplayprivacy.agesignals;

import io.reactivex.functions.BiFunction;

public final class AgeSignalsResultCombiner implements BiFunction {

    @Override
    public final Object apply(Object t1, Object t2) {
        return AgeSignalsService.pairErrorWithRetryCount((Throwable) t1, (Integer) t2);
    }
}
