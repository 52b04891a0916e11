/*
 * setEditableProfileFields closure with the same five-slot layout as the one above. It invokes
 * setEditableProfileFields_aroundBody152, and run returns null while outcomes go through the
 * supplied callbacks.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class DIDSession$AjcClosure153 extends AroundClosure {
    public DIDSession$AjcClosure153(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.setEditableProfileFields_aroundBody152((DIDSession) state[0], (JSONObject) state[1], (DIDSession.RequestSuccess) state[2], (DIDSession.RequestFailure) state[3], (JoinPoint) state[4]);
        return null;
    }
}
