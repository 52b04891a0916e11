/*
 * Around-closure that, when run, calls DIDExternal.onActivityResultBody with the instance and join
 * point from its state.
 */
package com.evtetec.id.android.external;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnActivityResultClosure extends AroundClosure {

    public OnActivityResultClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The codes sit boxed in state slots one and two and are unboxed here. The intent is in
        // slot three and the join point in slot four, matching the order onActivityResult packs
        // them.
        DIDExternal.onActivityResultBody((DIDExternal) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (Intent) state[3], (JoinPoint) state[4]);
        return null;
    }
}
