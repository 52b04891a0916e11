/*
 * Lets the aspect run DIDToken.getTTLBody with the token in state[0] and the join point in
 * state[1], boxing the int seconds via Conversions.intObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTokenGetTTLClosure extends AroundClosure {
    public DIDTokenGetTTLClosure(final Object[] b) {
        super(b);
    }
    
    public Object run(final Object[] array) {
        return Conversions.intObject(DIDToken.getTTLBody((DIDToken)this.state[0], (JoinPoint)this.state[1]));
    }
}
