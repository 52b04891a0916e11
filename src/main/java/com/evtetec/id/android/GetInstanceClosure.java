/*
 * Closure handed to the invocation count aspect. run ignores its arguments and calls
 * getInstanceBody with the stored join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetInstanceClosure extends AroundClosure {
    public GetInstanceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object ret = DIDSessionDelegateManager.getInstanceBody((JoinPoint)state[0]);
        return ret;
    }
}
