/*
 * Lets the aspect run DIDToken.getLowTrustBody with the token in state[0] and the join point in
 * state[1], boxing the boolean via Conversions.booleanObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTokenGetLowTrustClosure extends AroundClosure {
    public DIDTokenGetLowTrustClosure(final Object[] b) {
        super(b);
    }
    
    public Object run(final Object[] array) {
        return Conversions.booleanObject(DIDToken.getLowTrustBody((DIDToken)this.state[0], (JoinPoint)this.state[1]));
    }
}
