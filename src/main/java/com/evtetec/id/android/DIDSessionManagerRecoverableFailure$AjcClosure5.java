/*
 * Lets the aspect proceed into the getFailureInformation body. run ignores its argument, takes the
 * failure and join point from state[0] and state[1], and returns the body's JSONObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManagerRecoverableFailure$AjcClosure5 extends AroundClosure {
    public DIDSessionManagerRecoverableFailure$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionManagerRecoverableFailure.getFailureInformation_aroundBody4((DIDSessionManagerRecoverableFailure) state[0], (JoinPoint) state[1]);
    }
}
