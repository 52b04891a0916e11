/*
 * AspectJ around-closure for GCError.getInputName: run takes the GCError from state[0] and the
 * join point from state[1] and returns the string from getInputNameBody.
 */
package com.evtetec.id.android.guestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestControllerResponse$GCError$AjcClosure11 extends AroundClosure {
    public GuestControllerResponse$GCError$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GuestControllerResponse.GCError.getInputNameBody((GuestControllerResponse.GCError) state[0], (JoinPoint) state[1]);
    }
}
