/*
 * Lets the aspect run DIDToken.hasTTLBody with the token in state[0] and the join point in
 * state[1], boxing the boolean result via Conversions.booleanObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTokenHasTTLClosure extends AroundClosure {
    public DIDTokenHasTTLClosure(final Object[] b) {
        super(b);
    }
    
    public Object run(final Object[] array) {
        return Conversions.booleanObject(DIDToken.hasTTLBody((DIDToken)this.state[0], (JoinPoint)this.state[1]));
    }
}
