/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxInteraction.handleSocialSynchronization_aroundBody36 with no extra arguments.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure37 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure37(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Only the interaction in slot 0 and the JoinPoint in slot 1 are read; run's parameter is
        // ignored.
        Object[] state = this.state;
        DIDLightBoxInteraction.handleSocialSynchronization_aroundBody36((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
