/*
 * Runs the body of DIDSession's launchRequestActivity, unpacking the session, optional configs, a
 * String and the join point from the array given to the constructor.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure97 extends AroundClosure {
    public DIDSession$AjcClosure97(Object[] args) {
            super(args);
        }
public Object run(Object[] args) {
            Object[] state = this.state; // Get original args
            // A shorter state array throws ArrayIndexOutOfBoundsException here, before the body
            // runs.
            DIDSession.launchRequestActivity_aroundBody96((DIDSession)state[0],(DIDOptionalConfigs)state[1],(String)state[2],(JoinPoint)state[3]);
            return null;
        }
}
