/*
 * Carries the join point captured by getInstance into the aspect; when run, it calls
 * getInstanceBody with that join point and returns the shared strategy instance as the aspect's
 * result.
 */
package com.evtetec.id.android.localdata;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure running the body of {@link DIDDefaultGuestDataInitializationStrategy#getInstance()}.
 */
public class DIDDefaultGuestDataInitializationStrategy$AjcClosure1 extends AroundClosure {
    public DIDDefaultGuestDataInitializationStrategy$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state2 = this.state;
        return DIDDefaultGuestDataInitializationStrategy.getInstanceBody((JoinPoint) state2[0]);
    }
}
