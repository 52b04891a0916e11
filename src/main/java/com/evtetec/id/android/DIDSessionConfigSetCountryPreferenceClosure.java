/*
 * Around closure for setCountryPreference: run casts state[0] to String and state[1] to JoinPoint,
 * calls setCountryPreferenceBody, and returns null because there is no result.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigSetCountryPreferenceClosure extends AroundClosure {

    public DIDSessionConfigSetCountryPreferenceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.setCountryPreferenceBody((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
