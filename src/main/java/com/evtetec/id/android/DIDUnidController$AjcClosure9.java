/*
 * Around-closure for getUnidReason: running it calls getUnidReasonImpl with the controller from
 * slot 0 and the join point from slot 1.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDUnidController$AjcClosure9 extends AroundClosure {
    public DIDUnidController$AjcClosure9(final Object[] state) {
        super(state);
    }

    public Object run(final Object[] array) {
        return DIDUnidController.getUnidReasonImpl((DIDUnidController)this.state[0], (JoinPoint)this.state[1]);
    }
}
