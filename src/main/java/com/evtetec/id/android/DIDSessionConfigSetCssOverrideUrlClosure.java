/*
 * Around closure for setCssOverrideUrl: run casts state[0] to String and state[1] to JoinPoint,
 * calls setCssOverrideUrlBody, and returns null as there is no result.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigSetCssOverrideUrlClosure extends AroundClosure {

    public DIDSessionConfigSetCssOverrideUrlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.setCssOverrideUrlBody((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
