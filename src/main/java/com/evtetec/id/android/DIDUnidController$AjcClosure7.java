/*
 * Around-closure for getUnid: running it calls getUnidImpl with the controller from slot 0 and the
 * join point from slot 1.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDUnidController$AjcClosure7 extends AroundClosure {
    public DIDUnidController$AjcClosure7(final Object[] state) {
        super(state);
    }

    public Object run(final Object[] array) {
        return DIDUnidController.getUnidImpl((DIDUnidController)this.state[0], (JoinPoint)this.state[1]);
    }
}
