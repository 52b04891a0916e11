/*
 * AspectJ closure through which advice proceeds into DIDLightBoxInteraction.close_aroundBody16
 * once advice decides to continue.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure17 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure17(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Only the interaction and the JoinPoint are read from the stored state; run's parameter
        // is ignored.
        Object[] state = this.state;
        DIDLightBoxInteraction.close_aroundBody16((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
