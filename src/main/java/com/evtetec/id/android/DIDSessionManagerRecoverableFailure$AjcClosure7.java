/*
 * Lets the aspect proceed into the getLocalizedMessage body. run ignores its argument, takes the
 * failure and join point from state[0] and state[1], and returns the looked-up message.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManagerRecoverableFailure$AjcClosure7 extends AroundClosure {
    public DIDSessionManagerRecoverableFailure$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionManagerRecoverableFailure.getLocalizedMessage_aroundBody6((DIDSessionManagerRecoverableFailure) state[0], (JoinPoint) state[1]);
    }
}
