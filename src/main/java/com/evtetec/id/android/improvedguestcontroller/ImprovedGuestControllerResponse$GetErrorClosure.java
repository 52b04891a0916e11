/*
 * Lets the aspect run getError's body: run ignores its argument and calls getErrorImpl with the
 * instance and join point stored in the first two slots of the closure's state array.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$GetErrorClosure extends AroundClosure {
    public ImprovedGuestControllerResponse$GetErrorClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;

        return ImprovedGuestControllerResponse.getErrorImpl((com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
