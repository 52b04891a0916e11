/*
 * Around-closure that, when run, calls DIDExternal.onStartBody with the instance and join point
 * from its state and returns null, since onStart is void.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnStartClosure extends AroundClosure {

    public OnStartClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDExternal.onStartBody((DIDExternal) state[0], (JoinPoint) state[1]);
        return null;
    }
}
