/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.onPageFinished_aroundBody2 with
 * arguments captured at construction.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure3 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Stored slots hold the interaction, the string and the JoinPoint in that order; run's
        // parameter is ignored.
        Object[] state = this.state;
        DIDLightBoxInteraction.onPageFinished_aroundBody2((DIDLightBoxInteraction) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
