/*
 * Runs the aspect-wrapped body of DIDRemoteLogger.getInstance, taking the context and join point
 * that getInstance packed into this closure's state array.
 */
package com.evtetec.id.android.log;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDRemoteLogger$AjcClosure1 extends AroundClosure {
    public DIDRemoteLogger$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] state) {
        Object[] temp = this.state;
        // Slot order matches the array built in getInstance: index 0 is the Context, index 1 the
        // JoinPoint.
        return DIDRemoteLogger.getInstance_aroundBody0((Context) temp[0], (JoinPoint) temp[1]);
    }
}
