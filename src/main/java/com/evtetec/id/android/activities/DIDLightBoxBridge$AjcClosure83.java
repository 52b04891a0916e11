/*
 * AspectJ closure that lets advice invoke
 * DIDLightBoxBridge.emailVerificationComplete_aroundBody82, storing its arguments until run.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure83 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure83(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Slot 0 must hold the bridge and slot 1 the JoinPoint; the array passed to run is not
        // consulted.
        Object[] state = this.state;
        DIDLightBoxBridge.emailVerificationComplete_aroundBody82((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
        return null;
    }
}
