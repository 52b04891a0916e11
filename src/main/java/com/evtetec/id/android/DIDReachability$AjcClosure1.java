/*
 * Lets around advice run DIDReachability.registerContext later, passing the saved reachability,
 * context, listener and join point from state slots 0 to 3.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDReachability$AjcClosure1 extends AroundClosure {

    public DIDReachability$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDReachability.registerContext_aroundBody0((DIDReachability) state[0], (Context) state[1], (DIDReachability.DIDReachabilityListener) state[2], (JoinPoint) state[3]);
        // Registration has no result, so null goes back to the advice.
        return null;
    }
}
