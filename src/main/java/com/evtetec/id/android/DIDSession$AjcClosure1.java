/*
 * AspectJ around closure. run ignores its argument and reads the captured state array: session,
 * flag, join point. It unboxes the flag with Conversions before calling
 * onNetworkReachabilityChange_aroundBody0, then returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSession$AjcClosure1 extends AroundClosure {
    public DIDSession$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.onNetworkReachabilityChange_aroundBody0((DIDSession) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
