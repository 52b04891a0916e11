/*
 * Lets the aspect run isConnectivityError's body: run calls isConnectivityErrorImpl with the
 * instance and join point from state slots 0 and 1, then boxes the boolean because run must return
 * an Object.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$IsConnectivityErrorClosure extends AroundClosure {
    public ImprovedGuestControllerResponse$IsConnectivityErrorClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;

        return org.aspectj.runtime.internal.Conversions.booleanObject(ImprovedGuestControllerResponse.isConnectivityErrorImpl((com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
