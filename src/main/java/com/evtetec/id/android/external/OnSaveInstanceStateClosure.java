/*
 * Around-closure that, when run, calls DIDExternal.onSaveInstanceStateBody with the instance from
 * state slot zero, the Bundle from slot one and the join point from slot two, and returns null.
 */
package com.evtetec.id.android.external;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnSaveInstanceStateClosure extends AroundClosure {

    public OnSaveInstanceStateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDExternal.onSaveInstanceStateBody((DIDExternal) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
