/*
 * Around closure for setStatusBarHidden: run casts state[0] to Boolean, null allowed, and state[1]
 * to JoinPoint, calls setStatusBarHiddenBody, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigSetStatusBarHiddenClosure extends AroundClosure {

    public DIDSessionConfigSetStatusBarHiddenClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.setStatusBarHiddenBody((Boolean) state[0], (JoinPoint) state[1]);
        return null;
    }
}
