/*
 * Runs getResultCodeStrImpl for the invocation-count aspect, giving a result code's field name or
 * its decimal text when unknown.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetResultCodeStrClosure extends AroundClosure {
    public GetResultCodeStrClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // state[0] is the boxed result code, unboxed here before the lookup.
        return DIDWebUtils.getResultCodeStrImpl(Conversions.intValue(state[0]), ((JoinPoint) state[1]));
    }
}
