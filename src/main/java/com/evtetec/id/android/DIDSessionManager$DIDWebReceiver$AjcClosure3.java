/*
 * Runs a second onReceive closure of DIDWebReceiver when the aspect proceeds. run ignores its
 * argument and passes the receiver, Context, Intent and join point from state[0] through state[3]
 * to onReceive_aroundBody2, then returns null.
 */
package com.evtetec.id.android;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$DIDWebReceiver$AjcClosure3 extends AroundClosure {
    public DIDSessionManager$DIDWebReceiver$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDSessionManager.DIDWebReceiver.onReceive_aroundBody2((DIDSessionManager.DIDWebReceiver) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]);
        return null;
    }
}
