/*
 * Runs the setDelegate body when the aspect proceeds. run ignores its argument and calls
 * setDelegate_aroundBody2 with the manager, delegate and join point from state[0], state[1] and
 * state[2], then returns null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure3 extends AroundClosure {
    public DIDSessionManager$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionManager.setDelegate_aroundBody2((DIDSessionManager) state[0], (IDIDSessionManager.DIDSessionManagerDelegate) state[1], (JoinPoint) state[2]);
        return null;
    }
}
