/*
 * AspectJ around-closure that, when run, calls DIDExternal.checkBody with the instance in state
 * slot zero and the join point in slot one, then boxes the boolean so check can unbox it; the args
 * given to run are ignored.
 */
package com.evtetec.id.android.external;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CheckClosure extends AroundClosure {

    public CheckClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(DIDExternal.checkBody((DIDExternal) state[0], (JoinPoint) state[1]));
    }
}
