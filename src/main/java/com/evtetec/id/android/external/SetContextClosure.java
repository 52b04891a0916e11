/*
 * Around-closure that, when run, stores the context from state slot one on the instance in slot
 * zero through DIDExternal.setContextBody, passing the join point from slot two.
 */
package com.evtetec.id.android.external;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetContextClosure extends AroundClosure {

    public SetContextClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDExternal.setContextBody((DIDExternal) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
