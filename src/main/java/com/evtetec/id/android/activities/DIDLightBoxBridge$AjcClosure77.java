/*
 * AspectJ closure that lets advice invoke DIDLightBoxBridge.openUrl_aroundBody76 with the array
 * handed to its constructor.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure77 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure77(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Values come from the stored state, not run's parameter: the bridge, two strings, then
        // the JoinPoint.
        Object[] state = this.state;
        DIDLightBoxBridge.openUrl_aroundBody76((DIDLightBoxBridge) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
