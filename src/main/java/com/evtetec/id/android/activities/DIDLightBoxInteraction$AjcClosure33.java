/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.handleOpenUrl_aroundBody32 with
 * two strings captured at construction.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure33 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure33(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Four stored slots are read in order: the interaction, both strings, then the JoinPoint;
        // run's parameter is ignored.
        Object[] state = this.state;
        DIDLightBoxInteraction.handleOpenUrl_aroundBody32((DIDLightBoxInteraction) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
