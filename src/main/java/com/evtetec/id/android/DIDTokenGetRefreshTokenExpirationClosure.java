/*
 * Lets the aspect run DIDToken.getRefreshTokenExpirationBody; run ignores its argument and passes
 * on the token in state[0] and the join point in state[1].
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDTokenGetRefreshTokenExpirationClosure extends AroundClosure {
    public DIDTokenGetRefreshTokenExpirationClosure(final Object[] b) {
        super(b);
    }
    
    public Object run(final Object[] array) {
        return DIDToken.getRefreshTokenExpirationBody((DIDToken)this.state[0], (JoinPoint)this.state[1]);
    }
}
