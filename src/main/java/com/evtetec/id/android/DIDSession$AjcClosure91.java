/*
 * Runs the body of DIDSession's no-argument launchDisplayName for AspectJ around advice, reading
 * the session and join point from the array captured at construction.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure91 extends AroundClosure {
    public DIDSession$AjcClosure91(Object[] args) {
            super(args);
        }
public Object run(Object[] args) {
            Object[] state = this.state; // Get original args
            // The run args parameter is ignored, so proceeding always reuses the captured values.
            DIDSession.launchDisplayName_aroundBody90((DIDSession)state[0],(JoinPoint)state[1]);
            return null;
        }
}
