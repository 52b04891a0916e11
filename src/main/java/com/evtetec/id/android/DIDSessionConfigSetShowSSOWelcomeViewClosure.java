/*
 * Around closure for setShowSSOWelcomeView: run unboxes the Boolean the caller boxed into state[0]
 * with Conversions.booleanValue, takes the JoinPoint from state[1], calls the body, and returns
 * null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionConfigSetShowSSOWelcomeViewClosure extends AroundClosure {

    public DIDSessionConfigSetShowSSOWelcomeViewClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        DIDSessionConfig.setShowSSOWelcomeViewBody(Conversions.booleanValue(state[0]), (JoinPoint) state[1]);
        return null;
    }
}
