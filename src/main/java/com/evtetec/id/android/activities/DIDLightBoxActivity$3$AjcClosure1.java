/*
 * Lets AspectJ around advice resume an onPageStarted call by passing the captured
 * DIDLightBoxActivity$3 instance and join point to onPageStarted_aroundBody0.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$AjcClosure1 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onPageStarted_aroundBody0((DIDLightBoxActivity$3) state[0], (JoinPoint) state[1]);
        return null;
    }
}
