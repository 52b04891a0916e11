/*
 * AspectJ around closure. run ignores its argument and takes session, context, optional configs,
 * callback and join point from state slots 0 to 4 in that order. It calls
 * launchEmailVerification_aroundBody100 and returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure101 extends AroundClosure {
    public DIDSession$AjcClosure101(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.launchEmailVerification_aroundBody100((DIDSession) state[0], (Context) state[1], (DIDOptionalConfigs) state[2], (OneIDCallback) state[3], (JoinPoint) state[4]);
        return null;
    }
}
