/*
 * Lets the aspect run getStatusCode's body: run calls getStatusCodeImpl with the instance and join
 * point from state slots 0 and 1, then boxes the int with Conversions.intObject because run must
 * return an Object.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$GetStatusCodeClosure extends AroundClosure {
    public ImprovedGuestControllerResponse$GetStatusCodeClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;

        return org.aspectj.runtime.internal.Conversions.intObject(ImprovedGuestControllerResponse.getStatusCodeImpl((com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
