/*
 * Around-closure that, when run, calls DIDExternal.isAvailableBody with the instance and join
 * point from its state, then boxes the boolean so isAvailable can unbox it.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IsAvailableClosure extends AroundClosure {

    public IsAvailableClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDExternal.isAvailableBody((DIDExternal) state[0], (JoinPoint) state[1]));
    }
}
