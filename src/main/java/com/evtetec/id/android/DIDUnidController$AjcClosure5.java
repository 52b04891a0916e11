/*
 * Around-closure for setGuest: running it passes the controller, guest JSON and context from slots
 * 0 to 2, with the join point from slot 3, to setGuestImpl and returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class DIDUnidController$AjcClosure5 extends AroundClosure {
    public DIDUnidController$AjcClosure5(final Object[] state) {
        super(state);
    }

    public Object run(final Object[] array) {
        DIDUnidController.setGuestImpl((DIDUnidController)this.state[0], (JSONObject)this.state[1], (Context)this.state[2], (JoinPoint)this.state[3]);
        return null;
    }
}
