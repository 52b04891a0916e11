/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.optInSuccess_aroundBody30 with
 * one string captured at construction.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure31 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure31(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Values come from the constructor array, interaction, string, JoinPoint, and not from the
        // array passed to run.
        Object[] state = this.state;
        DIDLightBoxInteraction.optInSuccess_aroundBody30((DIDLightBoxInteraction) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
