/*
 * AspectJ around-closure for GCError.setDeveloperMessage: run takes the GCError, the new value and
 * the join point from state slots 0 to 2, calls setDeveloperMessageBody and returns null.
 */
package com.evtetec.id.android.guestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestControllerResponse$GCError$AjcClosure29 extends AroundClosure {
    public GuestControllerResponse$GCError$AjcClosure29(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GuestControllerResponse.GCError.setDeveloperMessageBody((GuestControllerResponse.GCError) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
