/*
 * Runs the body of DIDSession's launchDisplayName variant that takes a String, unpacking the
 * session, string and join point from the captured state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure93 extends AroundClosure {
    public DIDSession$AjcClosure93(Object[] args) {
            super(args);
        }
public Object run(Object[] args) {
            Object[] state = this.state; // Get original args
            // The casts need the array in exactly this order; a different order throws
            // ClassCastException.
            DIDSession.launchDisplayName_aroundBody92((DIDSession)state[0],(String)state[1],(JoinPoint)state[2]);
            return null;
        }
}
