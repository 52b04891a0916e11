/*
 * AspectJ closure through which advice proceeds into
 * DIDLightBoxBridge.emailVerificationComplete_aroundBody86 with one string argument.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure87 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure87(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Arguments come from the constructor array in the order bridge, string, JoinPoint, not
        // from run's parameter.
        Object[] state = this.state;
        DIDLightBoxBridge.emailVerificationComplete_aroundBody86((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
