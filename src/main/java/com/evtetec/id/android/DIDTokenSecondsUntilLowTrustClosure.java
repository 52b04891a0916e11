/*
 * Lets the aspect run DIDToken.secondsUntilLowTrustBody with the token in state[0] and the join
 * point in state[1], boxing the long seconds via Conversions.longObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTokenSecondsUntilLowTrustClosure extends AroundClosure {
    public DIDTokenSecondsUntilLowTrustClosure(final Object[] b) {
        super(b);
    }
    
    public Object run(final Object[] array) {
        return Conversions.longObject(DIDToken.secondsUntilLowTrustBody((DIDToken)this.state[0], (JoinPoint)this.state[1]));
    }
}
