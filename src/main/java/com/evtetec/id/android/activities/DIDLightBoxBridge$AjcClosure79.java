/*
 * AspectJ closure through which advice proceeds into DIDLightBoxBridge.openUrl_aroundBody78,
 * holding its arguments until run.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure79 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure79(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The stored slots must keep this order: the bridge, two strings, then the JoinPoint;
        // run's own parameter goes unused.
        Object[] state = this.state;
        DIDLightBoxBridge.openUrl_aroundBody78((DIDLightBoxBridge) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
