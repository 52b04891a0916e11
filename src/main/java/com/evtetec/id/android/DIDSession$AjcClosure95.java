/*
 * Runs the body of DIDSession's getActivityStatus for AspectJ around advice, passing the captured
 * session, String, success callback, failure callback and join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure95 extends AroundClosure {
    public DIDSession$AjcClosure95(Object[] args) {
            super(args);
        }
public Object run(Object[] args) {
            Object[] state = this.state; // Get original args
            // The callbacks come from state, not from run's args, so advice cannot swap them when
            // proceeding; null is returned.
            DIDSession.getActivityStatus_aroundBody94((DIDSession)state[0],(String)state[1],(DIDSession.RequestSuccess)state[2],(DIDSession.RequestFailure)state[3],(JoinPoint)state[4]);
            return null;
        }
}
