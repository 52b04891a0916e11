/*
 * AspectJ closure that lets advice invoke
 * DIDLightBoxInteraction.emailVerificationComplete_aroundBody34 with one captured string argument.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure35 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure35(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Stored order is interaction, string, JoinPoint; the array handed to run is not
        // consulted.
        Object[] state = this.state;
        DIDLightBoxInteraction.emailVerificationComplete_aroundBody34((DIDLightBoxInteraction) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
