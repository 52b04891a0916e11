/*
 * Around closure for getDefaultLanguagePreference: run casts state[0] to JoinPoint, ignores args,
 * and returns the fixed default without touching any stored setting.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetDefaultLanguagePreferenceClosure extends AroundClosure {

    public DIDSessionConfigGetDefaultLanguagePreferenceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getDefaultLanguagePreferenceBody((JoinPoint) state[0]);
    }
}
