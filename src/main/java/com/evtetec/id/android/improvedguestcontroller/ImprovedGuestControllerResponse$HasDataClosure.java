/*
 * Lets the aspect run hasData's body: run calls hasDataImpl with the instance and join point from
 * state slots 0 and 1, then boxes the boolean with Conversions.booleanObject because run must
 * return an Object.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$HasDataClosure extends AroundClosure {
    public ImprovedGuestControllerResponse$HasDataClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;

        return org.aspectj.runtime.internal.Conversions.booleanObject(ImprovedGuestControllerResponse.hasDataImpl((com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
