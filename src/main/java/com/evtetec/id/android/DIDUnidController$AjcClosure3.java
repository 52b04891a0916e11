/*
 * Around-closure for setConfig: running it passes the controller, clientId, env, languagePref and
 * context from slots 0 to 4, with the join point from slot 5, to setConfigImpl and returns null.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDUnidController$AjcClosure3 extends AroundClosure {
    public Object run(final Object[] array) {
        DIDUnidController.setConfigImpl((DIDUnidController)this.state[0], (String)this.state[1], (String)this.state[2], (String)this.state[3], (Context)this.state[4], (JoinPoint)this.state[5]);
        return null;
    }

    public DIDUnidController$AjcClosure3(final Object[] state) {
        super(state);
    }
}
