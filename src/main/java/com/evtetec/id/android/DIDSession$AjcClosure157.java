/*
 * State slot 0 here is a SharedPreferences, not a session, so the body receives no session
 * instance. run reads this.state directly and returns getAnonymousSWID_aroundBody156's result.
 */
package com.evtetec.id.android;

import android.content.SharedPreferences;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure157 extends AroundClosure {
    public DIDSession$AjcClosure157(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return DIDSession.getAnonymousSWID_aroundBody156((SharedPreferences) this.state[0], (JoinPoint) this.state[1]);
    }
}
