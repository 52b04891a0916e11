/*
 * Around closure for getSSONamespace: run casts state[0] to JoinPoint, ignores args, and returns
 * the namespace String stored on the shared instance.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionConfigGetSSONamespaceClosure extends AroundClosure {

    public DIDSessionConfigGetSSONamespaceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(final Object[] args) {
        return DIDSessionConfig.getSSONamespaceBody((JoinPoint) state[0]);
    }
}
