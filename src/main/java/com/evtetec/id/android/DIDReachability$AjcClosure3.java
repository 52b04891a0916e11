/*
 * Replays DIDReachability.unregisterContext for around advice with the saved reachability, context
 * and join point, returning null because the body is void.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDReachability$AjcClosure3 extends AroundClosure {

    public DIDReachability$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDReachability.unregisterContext_aroundBody2((DIDReachability) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
