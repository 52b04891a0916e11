/*
 * AspectJ around-closure for getInstance: running it calls getInstanceImpl with the join point
 * from state slot 0.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDUnidController$AjcClosure1 extends AroundClosure {
    public DIDUnidController$AjcClosure1(final Object[] state) {
        super(state);
    }

    public Object run(final Object[] array) {
        return DIDUnidController.getInstanceImpl((JoinPoint)this.state[0]);
    }
}
