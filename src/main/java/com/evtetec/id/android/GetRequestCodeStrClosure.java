/*
 * Runs getRequestCodeStrImpl for the invocation-count aspect, giving a request code's field name
 * or its decimal text when unknown.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class GetRequestCodeStrClosure extends AroundClosure {
    public GetRequestCodeStrClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // state[0] is the boxed request code, unboxed here before the lookup.
        return DIDWebUtils.getRequestCodeStrImpl(Conversions.intValue(state[0]), ((JoinPoint) state[1]));
    }
}
