/*
 * Around closure for getLanguagePreference: run casts state[0] to JoinPoint, ignores args, and
 * returns the stored preference rather than the default.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetLanguagePreferenceClosure extends AroundClosure {

    public DIDSessionConfigGetLanguagePreferenceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getLanguagePreferenceBody((JoinPoint) state[0]);
    }
}
