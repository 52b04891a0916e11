/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxBridge.emailVerificationComplete_aroundBody80 without extra arguments.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure81 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure81(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Only two slots are read from stored state, the bridge and the JoinPoint; run's parameter
        // is ignored.
        Object[] state = this.state;
        DIDLightBoxBridge.emailVerificationComplete_aroundBody80((DIDLightBoxBridge) state[0], (JoinPoint) state[1]);
        return null;
    }
}
