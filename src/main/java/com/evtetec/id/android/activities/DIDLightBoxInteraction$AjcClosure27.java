/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.externalLogin_aroundBody26 with
 * one string captured at construction.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure27 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure27(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Arguments are read from stored state as interaction, string, then JoinPoint; run's
        // parameter is ignored.
        Object[] state = this.state;
        DIDLightBoxInteraction.externalLogin_aroundBody26((DIDLightBoxInteraction) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
