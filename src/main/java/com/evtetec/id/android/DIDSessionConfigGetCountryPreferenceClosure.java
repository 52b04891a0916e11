/*
 * Around closure for getCountryPreference: run casts state[0] to JoinPoint, ignores args, and
 * returns the stored country preference as an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetCountryPreferenceClosure extends AroundClosure {

    public DIDSessionConfigGetCountryPreferenceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getCountryPreferenceBody((JoinPoint) state[0]);
    }
}
