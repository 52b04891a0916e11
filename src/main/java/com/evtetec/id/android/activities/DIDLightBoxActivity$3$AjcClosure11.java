/*
 * Lets AspectJ around advice resume an onResponse call by passing the captured
 * DIDLightBoxActivity$3 instance, DIDResponse and join point to onResponse_aroundBody10.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.DIDResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$AjcClosure11 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots run in this order: instance, response, join point.
        DIDLightBoxActivity$3.onResponse_aroundBody10((DIDLightBoxActivity$3) state[0], (DIDResponse) state[1], (JoinPoint) state[2]);
        return null;
    }
}
