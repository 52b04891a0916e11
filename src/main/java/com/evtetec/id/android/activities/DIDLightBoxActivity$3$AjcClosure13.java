/*
 * Lets AspectJ around advice resume an onFinish call by passing the captured DIDLightBoxActivity$3
 * instance, DIDResponse and join point to onFinish_aroundBody12.
 */
package com.evtetec.id.android.activities;

import com.evtetec.id.android.DIDResponse;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$AjcClosure13 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure13(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots run in this order: instance, response, join point.
        DIDLightBoxActivity$3.onFinish_aroundBody12((DIDLightBoxActivity$3) state[0], (DIDResponse) state[1], (JoinPoint) state[2]);
        return null;
    }
}
