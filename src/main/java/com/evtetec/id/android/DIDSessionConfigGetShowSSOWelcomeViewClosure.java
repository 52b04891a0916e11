/*
 * Around closure for getShowSSOWelcomeView: run reads the JoinPoint from state[0] and boxes the
 * body's primitive boolean with Conversions.booleanObject, because run must return an Object.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionConfigGetShowSSOWelcomeViewClosure extends AroundClosure {

    public DIDSessionConfigGetShowSSOWelcomeViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return Conversions.booleanObject(DIDSessionConfig.getShowSSOWelcomeViewBody((JoinPoint) state[0]));
    }
}
