/*
 * Around closure for getCssOverrideUrl: run casts state[0] to JoinPoint, ignores args, and returns
 * the stored override URL as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetCssOverrideUrlClosure extends AroundClosure {

    public DIDSessionConfigGetCssOverrideUrlClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getCssOverrideUrlBody((JoinPoint) state[0]);
    }
}
