/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.handleLogout_aroundBody10 with
 * only the instance and JoinPoint.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure11 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure11(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Values come from the constructor array, not run's parameter: slot 0 the interaction,
        // slot 1 the JoinPoint.
        Object[] state = this.state;
        DIDLightBoxInteraction.handleLogout_aroundBody10((DIDLightBoxInteraction) state[0], (JoinPoint) state[1]);
        return null;
    }
}
