/*
 * Lets the aspect run hasError's body: run calls hasErrorImpl with the instance and join point
 * from state slots 0 and 1, then boxes the boolean with Conversions.booleanObject because run must
 * return an Object.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$HasErrorClosure extends AroundClosure {
    public ImprovedGuestControllerResponse$HasErrorClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;

        return org.aspectj.runtime.internal.Conversions.booleanObject(ImprovedGuestControllerResponse.hasErrorImpl((com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]));
    }
}
