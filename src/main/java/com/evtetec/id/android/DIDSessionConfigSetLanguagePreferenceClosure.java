/*
 * Around closure for setLanguagePreference: run casts state[0] to String and state[1] to
 * JoinPoint, calls setLanguagePreferenceBody, and returns null because there is no result.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigSetLanguagePreferenceClosure extends AroundClosure {

    public DIDSessionConfigSetLanguagePreferenceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.setLanguagePreferenceBody((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
