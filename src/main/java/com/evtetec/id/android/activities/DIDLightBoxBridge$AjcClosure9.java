/*
 * AspectJ closure that lets advice invoke DIDLightBoxBridge.setData_aroundBody8 with arguments
 * captured at construction.
 */
package com.evtetec.id.android.activities;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDLightBoxBridge$AjcClosure9 extends AroundClosure {
    public DIDLightBoxBridge$AjcClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run parameter is ignored; the stored state holds the bridge, the string and the
        // JoinPoint.
        Object[] state = this.state;
        DIDLightBoxBridge.setData_aroundBody8((DIDLightBoxBridge) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
