/*
 * Lets AspectJ around advice resume an onReady call by passing the captured DIDLightBoxActivity$3
 * instance and join point to onReady_aroundBody4.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxActivity$3$AjcClosure5 extends AroundClosure {
    public DIDLightBoxActivity$3$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLightBoxActivity$3.onReady_aroundBody4((DIDLightBoxActivity$3) state[0], (JoinPoint) state[1]);
        return null;
    }
}
