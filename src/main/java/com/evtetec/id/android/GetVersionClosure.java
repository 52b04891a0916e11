/*
 * Runs getVersionImpl for the invocation-count aspect; state holds only the join point, at index
 * 0.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetVersionClosure extends AroundClosure {
    public GetVersionClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return DIDWebUtils.getVersionImpl(((JoinPoint) state[0]));
    }
}
