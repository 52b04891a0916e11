/*
 * Closure for the launchNewsletters form without configs. State holds the session, a String and
 * the join point. run calls launchNewsletters_aroundBody134 and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure135 extends AroundClosure {
    public DIDSession$AjcClosure135(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSession.launchNewsletters_aroundBody134((DIDSession) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
