/*
 * getEditableProfileFields closure with the same four slots as the one above. It calls
 * getEditableProfileFields_aroundBody148 and returns null, because the results go to the success
 * or failure callback.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure149 extends AroundClosure {
    public DIDSession$AjcClosure149(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.getEditableProfileFields_aroundBody148((DIDSession) state[0], (DIDSession.RequestSuccess) state[1], (DIDSession.RequestFailure) state[2], (JoinPoint) state[3]);
        return null;
    }
}
