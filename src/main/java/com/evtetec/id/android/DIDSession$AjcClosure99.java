/*
 * Runs the body of DIDSession's launchEmailVerification for AspectJ around advice, forwarding the
 * captured session, Android Context, optional configs, OneIDCallback and join point.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure99 extends AroundClosure {
    public DIDSession$AjcClosure99(Object[] args) {
            super(args);
        }
public Object run(Object[] args) {
            Object[] state = this.state; // Get original args
            // Any result of the body is discarded and null returned, so results arrive only
            // through the callback.
            DIDSession.launchEmailVerification_aroundBody98((DIDSession)state[0],(Context)state[1],(DIDOptionalConfigs)state[2],(OneIDCallback)state[3],(JoinPoint)state[4]);
            return null;
        }
}
