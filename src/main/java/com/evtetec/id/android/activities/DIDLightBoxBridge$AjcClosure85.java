/*
 * AspectJ closure that lets advice invoke DIDLightBoxBridge.emailVerificationComplete_aroundBody84
 * with one captured string argument.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure85 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure85(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State order is the bridge, the string, then the JoinPoint; run's own argument array is
        // ignored.
        Object[] state = this.state;
        DIDLightBoxBridge.emailVerificationComplete_aroundBody84((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
