/*
 * Lets the aspect run getRawResponse's body: run ignores its argument and calls getRawResponseImpl
 * with the instance and join point stored in the first two slots of the closure's state array.
 */
package com.evtetec.id.android.improvedguestcontroller;

import org.aspectj.runtime.internal.AroundClosure;

public class ImprovedGuestControllerResponse$GetRawResponseClosure extends AroundClosure {
    public ImprovedGuestControllerResponse$GetRawResponseClosure(Object[] args) {
        super(args);
    }

    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;

        return ImprovedGuestControllerResponse.getRawResponseImpl((com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    }
}
