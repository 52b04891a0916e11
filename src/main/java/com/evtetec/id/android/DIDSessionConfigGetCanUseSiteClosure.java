/*
 * Around closure for getCanUseSite: run takes the JoinPoint from state[0], ignores args, and
 * returns getCanUseSiteBody's Boolean, TRUE when no request is stored.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetCanUseSiteClosure extends AroundClosure {

    public DIDSessionConfigGetCanUseSiteClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getCanUseSiteBody((JoinPoint) state[0]);
    }
}
