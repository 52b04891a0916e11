/*
 * AspectJ around-closure for GCError.getData: run takes the GCError from state[0] and the join
 * point from state[1] and returns the string from getDataBody.
 */
package com.evtetec.id.android.guestcontroller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GuestControllerResponse$GCError$AjcClosure15 extends AroundClosure {
    public GuestControllerResponse$GCError$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return GuestControllerResponse.GCError.getDataBody((GuestControllerResponse.GCError) state[0], (JoinPoint) state[1]);
    }
}
