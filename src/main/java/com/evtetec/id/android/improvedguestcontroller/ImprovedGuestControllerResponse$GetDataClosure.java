/*
 * Lets the aspect run getData's body: run ignores its argument and calls getDataImpl with the
 * instance and join point stored in the first two slots of the closure's state array.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$GetDataClosure extends AroundClosure {
    public ImprovedGuestControllerResponse$GetDataClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;

        return ImprovedGuestControllerResponse.getDataImpl((com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
