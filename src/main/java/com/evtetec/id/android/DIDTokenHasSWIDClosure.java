/*
 * Lets the aspect run DIDToken.hasSWIDBody with the token in state[0] and the join point in
 * state[1], boxing the boolean result via Conversions.booleanObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDTokenHasSWIDClosure extends AroundClosure {
    public DIDTokenHasSWIDClosure(final Object[] b) {
        super(b);
    }
    
    public Object run(final Object[] array) {
        return Conversions.booleanObject(DIDToken.hasSWIDBody((DIDToken)this.state[0], (JoinPoint)this.state[1]));
    }
}
