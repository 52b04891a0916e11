/*
 * Lets the aspect run DIDToken.getExpiresBody with the token in state[0] and the join point in
 * state[1], boxing the long via Conversions.longObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTokenGetExpiresClosure extends AroundClosure {
    public DIDTokenGetExpiresClosure(final Object[] b) {
        super(b);
    }
    
    public Object run(final Object[] array) {
        return Conversions.longObject(DIDToken.getExpiresBody((DIDToken)this.state[0], (JoinPoint)this.state[1]));
    }
}
