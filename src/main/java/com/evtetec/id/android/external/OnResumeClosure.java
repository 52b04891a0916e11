/*
 * Around-closure that, when run, calls DIDExternal.onResumeBody with the instance and join point
 * from its state and returns null, since onResume is void.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnResumeClosure extends AroundClosure {

    public OnResumeClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDExternal.onResumeBody((DIDExternal) state[0], (JoinPoint) state[1]);
        return null;
    }
}
