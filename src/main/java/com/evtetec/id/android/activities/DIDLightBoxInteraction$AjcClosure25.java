/*
 * AspectJ closure that lets advice invoke DIDLightBoxInteraction.updateSuccess_aroundBody24 with
 * one string captured at construction.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxInteraction$AjcClosure25 extends AroundClosure {
    public DIDLightBoxInteraction$AjcClosure25(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Stored order is interaction, string, JoinPoint; the array handed to run plays no part in
        // the call.
        Object[] state = this.state;
        DIDLightBoxInteraction.updateSuccess_aroundBody24((DIDLightBoxInteraction) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
