/*
 * Closure that DIDInvocationCountAspect runs to execute loadEnvironments' real body; its state
 * array holds the join point at index 0.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadEnvironmentsClosure extends AroundClosure {

    public LoadEnvironmentsClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDSessionConfigUtils.loadEnvironments_aroundBody0((JoinPoint) state[0]);
    }

}
