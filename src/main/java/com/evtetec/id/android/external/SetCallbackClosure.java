/*
 * Around-closure that, when run, stores the callback from state slot one on the instance in slot
 * zero through DIDExternal.setCallbackBody, and returns null.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetCallbackClosure extends AroundClosure {

    public SetCallbackClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDExternal.setCallbackBody((DIDExternal) state[0], (DIDExternalCallback) state[1], (JoinPoint) state[2]);
        return null;
    }
}
