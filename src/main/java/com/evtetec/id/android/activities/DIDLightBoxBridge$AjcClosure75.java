/*
 * AspectJ closure that lets advice invoke DIDLightBoxBridge.getConfig_aroundBody74 with arguments
 * captured at construction.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure75 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure75(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run parameter is ignored; the constructor array holds the bridge, then the string,
        // then the JoinPoint.
        Object[] state = this.state;
        DIDLightBoxBridge.getConfig_aroundBody74((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
